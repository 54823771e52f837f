/*
 * Relays a click on a CustomDialog confirm button to the builder's confirmListener, passing the
 * dialog and DialogInterface.BUTTON_POSITIVE as the button.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.DialogInterface;
import android.view.View;

class CustomConfirmListener implements View.OnClickListener {
	final CustomDialog dialog;
	final CustomDialog.CustomDialogBuilder builder;

	CustomConfirmListener(CustomDialog.CustomDialogBuilder builder, CustomDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The builder field is read on each click, not copied when this object is built.
		this.builder.confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}
}
