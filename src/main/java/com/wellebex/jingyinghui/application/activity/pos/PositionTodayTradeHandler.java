/*
 * Drives PositionTodayTradeActivity's list. Message 1 shows the no-data text or redraws the today
 * list. Message 2 requests quotes for the collected codes, with the handler as target. Any message
 * carrying an INetworkEvent goes to the activity's ReceiveData.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.quote.QuoteRequester;
import com.wellebex.jingyinghui.update.ToastUtil;

class PositionTodayTradeHandler extends Handler {

	final PositionTodayTradeActivity activity;

	PositionTodayTradeHandler(PositionTodayTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// In the non-empty branch noDataText is left untouched, so it keeps whatever
			// visibility it already had.
			if (activity.todayStocks.size() == 0) {
				activity.noDataText.setVisibility(View.VISIBLE);
				activity.todayListView.setVisibility(View.GONE);
			} else {
				activity.todayListView.setVisibility(View.VISIBLE);
				activity.todayAdapter.notifyDataSetChanged();
				ToastUtil.setListViewHeight(activity.todayListView);
			}
			break;
		case 2:
			QuoteRequester.requestQuotes(-1, (short) 0, (short) 100,
					-1, (byte) 0, activity.sortFieldIds,
					activity.codeInfos, activity.handler);
			break;
		}

		// Checked for every message after the switch, whatever its what code.
		if (msg.obj instanceof INetworkEvent) {
			INetworkEvent event = (INetworkEvent) msg.obj;
			activity.ReceiveData(event);
		}

	}
}
