/*
 * Opens the group trade page for the tapped group row, passing that group from
 * PositionGroupTradeActivity's list under the "group" key.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.jingyinghui.R;

/**
 * 点击组合，查看组合持仓股票
 *
 */
class PositionGroupItemClickListener implements AdapterView.OnItemClickListener {

	final PositionGroupTradeActivity	activity;

	PositionGroupItemClickListener(PositionGroupTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// position indexes groups directly, so the list must stay in the same order as the adapter
		// rows.
		bundle.putSerializable("group", activity.groups.get(position));
		activity.doActivity(R.string.grouptradeactivity, bundle);
	}

}
