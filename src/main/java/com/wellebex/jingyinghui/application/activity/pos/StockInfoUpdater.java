/*
 * Points the quote list at the current stock, shows the query result as "code-name" in the code
 * field, then sends message 3 so quotes are requested for that single code.
 */
package com.wellebex.jingyinghui.application.activity.pos;

class StockInfoUpdater implements Runnable {
	final PositionBuySellActivity activity;

	StockInfoUpdater(PositionBuySellActivity act) {
		this.activity = act;
	}

	@Override
	public void run() {
		this.activity.codeInfoList.clear();
		this.activity.codeInfoList.add(this.activity.stockItem.getCodeInfo());
		this.activity.stockCodeInput
				.setText(this.activity.mStockQueryResult.getStockCode() + "-"
						+ this.activity.mStockQueryResult.getStockName());
		this.activity.stockHandler.sendEmptyMessage(3);
	}
}
