/*
 * Confirm button of the group withdraw dialog. It closes the dialog and sends a group withdraw
 * request for the row at position, and replies go to the activity's responseListener.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.content.DialogInterface;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupWithdrawPacket;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.update.ToastUtil;

class PositionWithdrawGroupConfirmListener implements DialogInterface.OnClickListener {

	final PositionWithdrawItemClickListener	listener;
	final int								position;

	PositionWithdrawGroupConfirmListener(
			PositionWithdrawItemClickListener listener,
			final int position) {
		this.listener = listener;
		this.position = position;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		ItnGroupWithdrawPacket packet = new ItnGroupWithdrawPacket();
		// The init date is today's date, and the batch number comes from the group row's Category
		// field. position must still index groupList when the button is pressed.
		packet.setInitDate(ToastUtil.getTodayDate());
		packet.setBatchNo(listener.activity.groupList.get(position)
				.getCategory());
		AuthRequest authRequest = new AuthRequest(packet);
		authRequest.setListener(listener.activity.responseListener);
		authRequest.send();
	}

}
