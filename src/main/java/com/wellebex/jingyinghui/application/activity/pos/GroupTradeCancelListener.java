/*
 * Cancel button for a dialog shown from GroupTradeActivity; clicking it only dismisses the dialog
 * and sends nothing.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.content.DialogInterface;

class GroupTradeCancelListener implements DialogInterface.OnClickListener{
	final GroupTradeActivity activity;
	GroupTradeCancelListener(GroupTradeActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
