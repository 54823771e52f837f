/*
 * Handler for the description screen. On message 1 it refreshes the description list, reattaches
 * its adapter and resizes the list to fit its items; other codes are ignored.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.update.ToastUtil;

class LeadDescHandler extends Handler {
	final LeadDescGroupActivity activity;

	LeadDescHandler(LeadDescGroupActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.descAdapter.notifyDataSetChanged();
			activity.descList.setAdapter(activity.descAdapter);
			ToastUtil.setListViewHeight(activity.descList);
			break;
		}
	}

}
