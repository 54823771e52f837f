/*
 * Handles a tap on a stock search result: it moves mStockQueryResult's cursor to the tapped
 * position, builds a new StockQuote from that row, makes its code the single entry of
 * codeInfoList, posts message 3 to stockHandler, then fills in the stock name, exchange type and
 * code input.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.jingyinghui.model.StockQuote;

class StockItemClickListener implements AdapterView.OnItemClickListener {

	final PositionBuySellActivity activity;

	StockItemClickListener(PositionBuySellActivity activity) {this.activity = activity;}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Taps before any search result exists do nothing.
		if (activity.mStockQueryResult != null) {
			activity.codeSelected = true;	//标志位
			// Every getter below reads the row selected here, so setIndex must come first.
			activity.mStockQueryResult.setIndex(position);
			activity.stockItem = new StockQuote();
			// The boxed stock type is unboxed to int and then narrowed to short, as CodeInfo
			// expects.
			activity.stockItem.setCodeInfo(new CodeInfo(activity.mStockQueryResult.getStockCode(), (short) (int) activity.mStockQueryResult.getStockType()));
			activity.codeInfoList.clear();
			activity.codeInfoList.add(activity.stockItem.getCodeInfo());
			activity.stockHandler.sendEmptyMessage(3);
			activity.stockItem.setStockName(activity.mStockQueryResult.getStockName());
			activity.mExchangeType = activity.mStockQueryResult.getExchangeType();
			// The input shows code and name joined by a dash, e.g. code "X1" and name "Y" give
			// "X1-Y".
			activity.stockCodeInput.setText(activity.mStockQueryResult.getStockCode() + "-" + activity.mStockQueryResult.getStockName());
			if (activity.mStockQueryResult.getStockName().trim().length() > 0 && activity.mExchangeType.trim().length() > 0) {
			}
		}
	}
}
