/*
 * Forwards a confirm-button click to the user builder's positiveListener with the dialog and
 * BUTTON_POSITIVE. create() attaches it only when that listener is non-null; dismissal is left to
 * the listener.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;

import com.wellebex.jingyinghui.application.view.UserDialog.UserDialogBuilder;

class UserDialogConfirmListener implements OnClickListener {
	final UserDialogBuilder builder;
	final UserDialog dialog;

	UserDialogConfirmListener(UserDialogBuilder builder, UserDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}
}
