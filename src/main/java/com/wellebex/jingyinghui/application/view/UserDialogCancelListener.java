/*
 * Forwards a cancel-button click to the user builder's negativeListener with the dialog and
 * BUTTON_NEGATIVE. create() attaches it only when that listener is non-null; dismissal is left to
 * the listener.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;

import com.wellebex.jingyinghui.application.view.UserDialog.UserDialogBuilder;

class UserDialogCancelListener implements OnClickListener {
	final UserDialogBuilder builder;
	final UserDialog dialog;

	UserDialogCancelListener(UserDialogBuilder builder, UserDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
