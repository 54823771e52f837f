/*
 * Refreshes the other-group list on message 1, which LeadOtherGroupListNetListener sends after
 * refilling groups. It notifies and re-binds the adapter, then calls ToastUtil.setListViewHeight
 * on the list. Other messages are ignored.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.update.ToastUtil;

class LeadOtherGroupListHandler extends Handler {
	final LeadOtherGroupListActivity activity;
	
	LeadOtherGroupListHandler(LeadOtherGroupListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.adapter.notifyDataSetChanged();
			activity.stockList.setAdapter(activity.adapter);
			ToastUtil.setListViewHeight(activity.stockList);
			break;
		}
	}
}
