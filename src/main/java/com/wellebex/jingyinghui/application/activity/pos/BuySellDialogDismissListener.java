/*
 * Dialog button handler for the buy/sell screen that dismisses the dialog and leaves the
 * activity's order state unchanged.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.content.DialogInterface;

class BuySellDialogDismissListener implements DialogInterface.OnClickListener {

	final PositionBuySellActivity activity;

	BuySellDialogDismissListener(PositionBuySellActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
