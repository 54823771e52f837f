/*
 * Replaces the code field's suggestion adapter with one built from the given stocks and opens its
 * drop-down.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import com.wellebex.jingyinghui.application.adapter.StockSearchAdapter;

import java.util.List;

class DropDownShower implements Runnable {
	final PositionBuySellActivity activity;
	final List stocks;

	DropDownShower(PositionBuySellActivity act, List stocks) {
		this.activity = act;
		this.stocks = stocks;
	}

	@Override
	public void run() {
		StockSearchAdapter ss = new StockSearchAdapter(
				this.activity.getApplicationContext(), this.stocks);
		this.activity.stockCodeInput.setAdapter(ss);
		// Any exception from showDropDown is swallowed; the new adapter stays set even if the list
		// does not open.
		try {
			this.activity.stockCodeInput.showDropDown();
		} catch (Exception e) {
		}
	}
}
