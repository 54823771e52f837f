/*
 * Forwards a cancel-button click to the builder's negativeListener with the dialog and
 * BUTTON_NEGATIVE; create() attaches it only when that listener is non-null, and dismissal is left
 * to it.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;

class StockDialogCancelListener implements OnClickListener {
    final StockDialog.Builder builder;
    final StockDialog dialog;

	StockDialogCancelListener(StockDialog.Builder builder, StockDialog dialog) {
		this.builder = builder;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
        builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);			
	}
}
