/*
 * When the trade dialog is confirmed, submits the order and then clears the buy/sell form for a
 * new entry.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.content.DialogInterface;

class TradeConfirmListener implements DialogInterface.OnClickListener {
	final PositionBuySellActivity activity;

	TradeConfirmListener(PositionBuySellActivity act) {
		this.activity = act;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// doTrade is called before any field is cleared, so it runs while the entered values are
		// still in place.
		this.activity.doTrade();
		this.activity.stockItem = null;
		this.activity.price = 0.0F;
		this.activity.availableAmount = "0";
		this.activity.selectedAmount = 0;
		this.activity.stockCodeInput.setText("");
		this.activity.priceInput.setText("");
		this.activity.amountInput.setText("");
		if (this.activity.tradeType.equals("buy")) {
			this.activity.tradeAmountText.setText("可买数量:--");
		} else if (this.activity.tradeType.equals("sell")) {
			this.activity.tradeAmountText.setText("可卖数量:--");
		}

		// With fromExternal false, CodeInputWatcher's first check no longer needs a length of 6 or
		// less.
		if (this.activity.fromExternal)
			this.activity.fromExternal = false;
	}
}
