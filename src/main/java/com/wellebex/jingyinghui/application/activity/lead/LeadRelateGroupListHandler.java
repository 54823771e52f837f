/*
 * On message 1 from LeadRelateGroupListNetListener, it builds a new StockGroupAdapter over the
 * activity's groups, binds it to the list and sets the row click listener. Other messages are
 * ignored.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.application.adapter.StockGroupAdapter;

class LeadRelateGroupListHandler extends Handler {
	final LeadRelateGroupListActivity activity;

	LeadRelateGroupListHandler(LeadRelateGroupListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.adapter=new StockGroupAdapter(activity, activity.stockList, activity.groups);
			activity.stockList.setAdapter(activity.adapter);
			activity.stockList.setOnItemClickListener(new RelateGroupItemClickListener(this));
			break;
		}
	}
}
