/*
 * Handles message 1 from PositionGroupNetworkListener. It shows either the no-data text or the
 * group list with its title, depending on whether PositionGroupTradeActivity's groups list is
 * empty.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.jingyinghui.update.ToastUtil;

class PositionGroupTradeHandler extends Handler {

	final PositionGroupTradeActivity	activity;

	PositionGroupTradeHandler(PositionGroupTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// With no groups, the title and list are hidden. Otherwise the adapter is refreshed
			// first, so ToastUtil.setListViewHeight measures the new rows.
			if (activity.groups.size() == 0) {
				activity.noDataText.setVisibility(View.VISIBLE);
				activity.titleLayout.setVisibility(View.GONE);
				activity.groupListView.setVisibility(View.GONE);
			} else {
				activity.noDataText.setVisibility(View.GONE);
				activity.titleLayout.setVisibility(View.VISIBLE);
				activity.groupListView.setVisibility(View.VISIBLE);
				activity.groupAdapter.notifyDataSetChanged();
				ToastUtil.setListViewHeight(activity.groupListView);
			}
			break;
		}

	}

}
