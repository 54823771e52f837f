/*
 * Main-thread handler for the buy screen that applies what the network callback posts, by
 * msg.what: 1 refreshes the list and totals, 2 refreshes the list and requests quotes for
 * codeInfos, 3 shows the balance and then queries components, and 4 copies the current group's
 * value from the positions.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.quote.QuoteRequester;
import com.wellebex.jingyinghui.update.ToastUtil;

class LeadBuyUiHandler extends Handler {
	final LeadBuyActivity activity;

	LeadBuyUiHandler(LeadBuyActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:
			activity.adapter.notifyDataSetChanged();
			ToastUtil.setListViewHeight(activity.stockListView);
			activity.refreshTotal(activity.stocks);
			break;

		case 2:
			activity.adapter.notifyDataSetChanged();
			ToastUtil.setListViewHeight(activity.stockListView);
			QuoteRequester.requestQuotes(-1, (short) 0, (short) 100, -1, (byte) 0,
					activity.sortFields, activity.codeInfos, activity.handler);
			break;
		case 3:// 查询资金列表获取到可用资金
			activity.balanceView.setText(activity.availableFunds);
			activity.sendQueryGroupComponentInfo();
			break;
		case 4:
			// If several entries share the group's code, the last one sets startAmount.
			for (int i = 0; i < activity.groups.size(); i++) {
				if (activity.group.getCode().equals(
						activity.groups.get(i).getCode())) {
					activity.startAmount = activity.groups.get(i).getStrategy();
					activity.marketView.setText(activity.groups.get(i)
							.getStrategy());
				}

			}
			break;
		}

		// This runs for any what value, so a message carrying an INetworkEvent reaches ReceiveData
		// even after a case above has handled it.
		if (msg.obj instanceof INetworkEvent) {
			final INetworkEvent event = (INetworkEvent) msg.obj;
			activity.ReceiveData(event);

		}
	}

}
