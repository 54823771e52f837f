/*
 * Forwards a cancel-button click to the update builder's negativeListener with the dialog and
 * BUTTON_NEGATIVE. create() attaches it only when that listener is non-null; dismissal is left to
 * the listener.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;

import com.wellebex.jingyinghui.application.view.UpdateDialog.UpdateDialogBuilder;

class UpdateDialogCancelListener implements OnClickListener {
	final UpdateDialogBuilder builder;
	final UpdateDialog dialog;

	UpdateDialogCancelListener(UpdateDialogBuilder builder, UpdateDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
