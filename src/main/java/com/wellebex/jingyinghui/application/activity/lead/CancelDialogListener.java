/*
 * Buy-screen dialog button handler that only dismisses the clicked dialog, whatever button was
 * pressed.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final LeadBuyActivity activity;

	CancelDialogListener(LeadBuyActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
