/*
 * Opens the stock detail screen for the tapped row, passing that stock under the key "stock".
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.jingyinghui.R;

class StockItemClickListener implements AdapterView.OnItemClickListener {

	final LeadGroupDetailFlowedActivity activity;

	StockItemClickListener(LeadGroupDetailFlowedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle b = new Bundle();
		// position indexes shownStocks directly, so that list must stay in the adapter's order.
		b.putSerializable("stock", activity.shownStocks.get(position));
		activity.doActivity(R.string.selfstockdetailactivity, b);
	}
}
