/*
 * Dialog button handler for PositionWithdrawActivity that only closes the dialog it is attached
 * to.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.content.DialogInterface;

class PositionWithdrawDismissListener implements DialogInterface.OnClickListener {

	final PositionWithdrawActivity	activity;

	PositionWithdrawDismissListener(PositionWithdrawActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
