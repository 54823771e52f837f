/*
 * Handles button taps inside WithdrawAdapter rows of PositionWithdrawActivity. For the group
 * withdraw button it shows a confirm dialog, and its confirm and cancel handlers receive this
 * listener, with the row position going to the confirm handler.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.view.View;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.WithdrawAdapter;
import com.wellebex.jingyinghui.application.view.SimpleDialog;

class PositionWithdrawItemClickListener implements WithdrawAdapter.ButtonClickListener {

	final PositionWithdrawActivity	activity;

	PositionWithdrawItemClickListener(PositionWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onButtonClick(View view, int position) {

		// Only pos_group_withdraw_btn is handled; taps on other button ids do nothing.
		switch (view.getId()) {

		case R.id.pos_group_withdraw_btn:
			SimpleDialog.SimpleDialogBuilder builder = new SimpleDialog.SimpleDialogBuilder(activity);
			builder.setTitle("提示");
			builder.setMessage("确定撤单?");
			// The row position is captured now, so the confirm handler acts on the row that was
			// tapped when the dialog opened.
			builder.setConfirmButton("确定", new PositionWithdrawGroupConfirmListener(this, position));

			builder.setCancelButton("取消", new PositionWithdrawCancelListener(this));
			builder.create().show();
			break;
		}

	}
}
