/*
 * Dialog button listener that closes the dialog it is attached to, ignoring which button was
 * pressed.
 */
package com.wellebex.jingyinghui.update;

import android.content.DialogInterface;

class DismissClickListener2 implements DialogInterface.OnClickListener {
	final MessageDialogTask task;

	DismissClickListener2(MessageDialogTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
