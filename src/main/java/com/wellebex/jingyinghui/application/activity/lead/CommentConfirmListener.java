/*
 * Confirm button of the comment submit dialog: it closes the dialog, then builds an add-comment
 * packet and sends it through AuthRequest. The packet holds the activity's current comment text,
 * the logged-in user's name and the group code.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.content.DialogInterface;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnAddCommentPacket;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.AuthRequest;

class CommentConfirmListener implements
		DialogInterface.OnClickListener {
	final CommentButtonClickListener clickListener;

	CommentConfirmListener(CommentButtonClickListener clickListener) {
		this.clickListener = clickListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();

		ItnAddCommentPacket packet = new ItnAddCommentPacket();
		packet.setCommentContent(clickListener.activity.commentText.getText()
				.toString());
		packet.setAliasName(JYHApplication.getInstance().getUserInfo().getUserName());
		packet.setComeFrom("1");
		packet.setCommentObject(clickListener.activity.group.getCode());

		AuthRequest request = new AuthRequest(packet);
		// The reply goes to the activity's submitListener, so this method returns before any
		// result arrives.
		request.setCallback(clickListener.activity.submitListener);
		request.execute();
	}

}
