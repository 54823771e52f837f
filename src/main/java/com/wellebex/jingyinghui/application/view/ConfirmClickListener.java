/*
 * Relays a click on a SimpleDialog confirm button to the builder's confirmListener, passing the
 * dialog and DialogInterface.BUTTON_POSITIVE as the button.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.DialogInterface;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
	final SimpleDialog dialog;
	final SimpleDialog.SimpleDialogBuilder builder;

	ConfirmClickListener(SimpleDialog.SimpleDialogBuilder builder, SimpleDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The builder field is read on each click, not copied when this object is built.
		this.builder.confirmListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}
}
