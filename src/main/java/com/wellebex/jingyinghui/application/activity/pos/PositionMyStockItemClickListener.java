/*
 * Opens the buy/sell page for the tapped stock row of PositionMyActivity, passing the StockQuote
 * under "stock" and its latest price under "price".
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.jingyinghui.R;

//股票项的点击事件
class PositionMyStockItemClickListener implements AdapterView.OnItemClickListener {

	final PositionMyActivity activity;

	PositionMyStockItemClickListener(PositionMyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// position indexes stockItems directly, so the list must stay in adapter order.
		bundle.putSerializable("stock", activity.stockItems.get(position));
		bundle.putFloat("price", activity.stockItems.get(position).getLatestPrice());
		activity.doActivity(R.string.positionbuysellactivity, bundle);
	}

}
