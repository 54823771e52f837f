/*
 * Edit-group dialog button handler that only dismisses the dialog, so choosing it leaves the group
 * and the screen unchanged.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.content.DialogInterface;

class CloseCancelListener implements DialogInterface.OnClickListener {
	final LeadEditGroupActivity activity;

	CloseCancelListener(LeadEditGroupActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
