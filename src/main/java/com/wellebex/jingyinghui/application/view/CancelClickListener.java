/*
 * Relays a click on a SimpleDialog cancel button to the builder's cancelListener, passing the
 * dialog and DialogInterface.BUTTON_NEGATIVE as the button.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.DialogInterface;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
	final SimpleDialog dialog;
	final SimpleDialog.SimpleDialogBuilder builder;

	CancelClickListener(SimpleDialog.SimpleDialogBuilder builder, SimpleDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// The builder field is read on each click, not copied when this object is built.
		this.builder.cancelListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
