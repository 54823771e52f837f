/*
 * Opens the group trade page for the tapped row of PositionMyActivity's group list, passing that
 * ProductDetail under the "group" key.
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
class PositionMyGroupItemClickListener implements AdapterView.OnItemClickListener {

	final PositionMyActivity activity;

	PositionMyGroupItemClickListener(PositionMyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Bundle bundle = new Bundle();
		// position must index groupItems in the same order the adapter shows them.
		bundle.putSerializable("group", activity.groupItems.get(position));
		activity.doActivity(R.string.grouptradeactivity, bundle);
	}

}
