/*
 * Handles the comment submit button by showing a confirm dialog with confirm and cancel buttons.
 * Confirming hands off to CommentConfirmListener, which sends the comment; cancelling only closes
 * the dialog.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.view.View;

import com.wellebex.jingyinghui.application.view.SimpleDialog.SimpleDialogBuilder;

class CommentButtonClickListener implements View.OnClickListener {
	final LeadWriteCommentActivity activity;

	CommentButtonClickListener(LeadWriteCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		SimpleDialogBuilder builder = new SimpleDialogBuilder(activity);
		builder.setTitle("提示");
		builder.setMessage("确定提交评论?");
		builder.setConfirmButton("确定", new CommentConfirmListener(this));
		builder.setCancelButton("取消", new CommentCancelListener(this));
		builder.create().show();
	}
}
