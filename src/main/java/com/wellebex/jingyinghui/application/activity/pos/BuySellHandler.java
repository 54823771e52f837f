/*
 * Runs the buy/sell screen's UI updates, chosen by message code. Code 1 syncs the tabs with
 * tradeType and fills the code and price fields, 2 starts a code search, 3 requests quotes, 4
 * applies the latest price, 5 and 7 show the available quantity, 6 fills the amount and 8 resets
 * the form. Any other code carries a network event that goes back to the activity. Most codes read
 * or write fields that the activity and its listeners share.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.quote.QuoteRequester;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.math.BigDecimal;

class BuySellHandler extends Handler {
	final PositionBuySellActivity activity;

	BuySellHandler(PositionBuySellActivity act) {
		this.activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			// Only "buy" and "sell" move the tabs; any other tradeType leaves them as they are and
			// starts no query.
			if (this.activity.tradeType.equals("buy")) {
				this.activity.buyTab.setChecked(true);
				this.activity.sellTab.setChecked(false);
				this.activity.queryStockAccount();
			} else if (this.activity.tradeType.equals("sell")) {
				this.activity.sellTab.setChecked(true);
				this.activity.buyTab.setChecked(false);
				this.activity.queryPosition();
			}
			if ((this.activity.stockCodeInput != null)
					&& (this.activity.stockItem != null)) {
				// The watcher is removed while the "code-name" text is set and added back
				// afterwards, so codeWatcher does not treat this programmatic text as user input.
				this.activity.stockCodeInput
						.removeTextChangedListener(this.activity.codeWatcher);
				this.activity.stockCodeInput
						.setText(this.activity.stockItem.getCodeInfo().getCode()
								+ "-" + this.activity.stockItem.getStockName());
				this.activity.stockCodeInput
						.addTextChangedListener(this.activity.codeWatcher);
			}

			if (this.activity.priceInput != null) {
				// The stored price is shown formatted to 2 decimal places.
				this.activity.priceInput.setText(ToastUtil.formatDecimalPlaces(2,
						"" + this.activity.price));
			}
		} else if (msg.what == 2)
			this.activity.requestCode(msg.obj.toString());
		else if (msg.what == 3) {
			this.activity.amountInput.requestFocus();
			// StockInfoUpdater fills codeInfoList and sends this message; the quote replies go to
			// stockHandler.
			QuoteRequester.requestQuotes(this.activity.codeInfoList,
					PositionBuySellActivity.FIELDS, null,
					this.activity.stockHandler);
		} else if (msg.what == 4) {
			// Takes the latest quote as both the shown and the stored price, then refreshes buying
			// power for "buy" or holdings for any other type.
			this.activity.priceInput
					.setText(this.activity.stockItem.getFormattedLatestPrice());
			this.activity.price = this.activity.stockItem.getLatestPrice();
			if (this.activity.tradeType.equals("buy")) {
				this.activity.queryStockAccount();
			} else {
				this.activity.queryPosition();
			}
		} else if (msg.what == 5) {
			// An empty string would make the BigDecimal constructor throw, so it is skipped;
			// otherwise the value is shown with 0 decimal places.
			if (this.activity.availableAmount.length() > 0) {
				BigDecimal t = new BigDecimal(this.activity.availableAmount);
				this.activity.availableAmount = ToastUtil.formatDecimalPlaces(0, t.toString());
				this.activity.tradeAmountText.setText("可买数量:"
						+ this.activity.availableAmount);
			}
		} else if (msg.what == 6) {
			this.activity.amountInput.setText(this.activity.selectedAmount + "");
		} else if (msg.what == 7) {
			// "0" is shown as it is; any other value is parsed and shown with 0 decimal places.
			if (this.activity.availableAmount.equals("0")) {
				this.activity.tradeAmountText.setText("可卖数量:"
						+ this.activity.availableAmount);
			} else {
				BigDecimal t = new BigDecimal(this.activity.availableAmount);
				this.activity.availableAmount = ToastUtil.formatDecimalPlaces(0, t.toString());
				this.activity.tradeAmountText.setText("可卖数量:"
						+ this.activity.availableAmount);
			}
		} else if (msg.what == 8) {
			// Resets the form and sets amountMode to 0. Clearing the code field this way does not
			// send message 8 again, because CodeInputWatcher only sends it while amountMode is
			// nonzero.
			this.activity.amountMode = 0;
			this.activity.stockCodeInput.setText("");
			this.activity.priceInput.setText("");
			this.activity.amountInput.setText("");
			this.activity.availableAmount = "0";
			if (this.activity.tradeType.equals("buy")) {
				this.activity.tradeAmountText.setText("可买数量:--");
			} else if (this.activity.tradeType.equals("sell")) {
				this.activity.tradeAmountText.setText("可卖数量:--");
			}

			if (this.activity.tradeType.equals("buy")) {
				this.activity.buyTab.setChecked(true);
				this.activity.sellTab.setChecked(false);
			} else if (this.activity.tradeType.equals("sell")) {
				this.activity.sellTab.setChecked(true);
				this.activity.buyTab.setChecked(false);
			}

		} else {
			// A non-zero return code drops the event silently. Function 217 goes to
			// handleQueryResult and everything else goes to ReceiveData.
			INetworkEvent event = (INetworkEvent) msg.obj;
			if (event.getReturnCode() != 0)
				return;

			if (event.getFunctionId() == 217) {
				this.activity.handleQueryResult(event);
				return;
			}
			if ((msg.obj instanceof INetworkEvent))
				this.activity.ReceiveData(event);
		}
	}
}
