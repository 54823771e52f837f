/*
 * Keyboard click callback for the buy/sell screen: when the pos_trade_num_test key is pressed
 * while the amount came from a position choice, it clears that radio selection, resets
 * fromPositionSelect and empties the amount field.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.view.View;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.StockKeyboard.KeyboardCallback;

class BuySellClearCheckListener implements KeyboardCallback {

	final PositionBuySellActivity activity;

	BuySellClearCheckListener(PositionBuySellActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onViewClicked(View v) {
		if (v.getId() == R.id.pos_trade_num_test) {
			// The flag makes this a one-time reset; later presses leave the field alone until
			// fromPositionSelect is set again.
			if (activity.fromPositionSelect) {
				activity.fromPositionSelect = false;
				activity.positionGroup.clearCheck();
				activity.amountInput.setText("");
			}
		}

	}

}
