/*
 * Forwards a confirm-button click to the builder's positiveListener with the dialog and
 * BUTTON_POSITIVE; create() attaches it only when that listener is non-null, and dismissal is left
 * to it.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.DialogInterface;
import android.view.View;
import android.view.View.OnClickListener;

class StockDialogConfirmListener implements OnClickListener {
    final StockDialog.Builder builder;
    final StockDialog dialog;

	StockDialogConfirmListener(StockDialog.Builder builder, StockDialog dialog) {
		this.builder = builder;
		this.dialog=dialog;
	}

	@Override
	public void onClick(View v) {
        builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);			
	}
}
