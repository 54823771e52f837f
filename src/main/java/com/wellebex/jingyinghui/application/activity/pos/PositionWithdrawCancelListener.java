/*
 * Cancel button of the withdraw confirmation dialog built by PositionWithdrawItemClickListener; it
 * only dismisses the dialog and sends no request.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.content.DialogInterface;

class PositionWithdrawCancelListener implements DialogInterface.OnClickListener {

	final PositionWithdrawItemClickListener	listener;

	PositionWithdrawCancelListener(PositionWithdrawItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
