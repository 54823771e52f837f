/*
 * On message 1 from ProfitNetListener, it notifies and re-binds the fragment's adapter and calls
 * ToastUtil.setListViewHeight on the list. This runs on the handler's thread, and other messages
 * are ignored.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.update.ToastUtil;

class ProfitHandler extends Handler {
	final LeadProfitFragment fragment;

	ProfitHandler(LeadProfitFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			fragment.adapter.notifyDataSetChanged();
			fragment.listView.setAdapter(fragment.adapter);
			ToastUtil.setListViewHeight(fragment.listView);
			break;
		}
	}
}
