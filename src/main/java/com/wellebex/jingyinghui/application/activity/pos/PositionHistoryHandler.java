/*
 * Drives PositionHistoryActivity's list from its message queue. Message 1 redraws the history
 * list, and message 2 requests quotes for the codes gathered from the last history reply. Any
 * message carrying an INetworkEvent is also passed to the activity's ReceiveData.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.quote.QuoteRequester;
import com.wellebex.jingyinghui.update.ToastUtil;

class PositionHistoryHandler extends Handler {

	final PositionHistoryActivity	activity;

	PositionHistoryHandler(PositionHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.historyAdapter.notifyDataSetChanged();
			ToastUtil.setListViewHeight(activity.historyListView);
			break;
		case 2:
			// The activity's handler is given as the target for the quote request.
			QuoteRequester.requestQuotes(-1, (short) 0, (short) 100, -1, (byte) 0,
					activity.sortFieldIds, activity.codeInfos, activity.handler);
			break;

		}

		// This check runs after the switch for every message, whatever its what code.
		if (msg.obj instanceof INetworkEvent) {
			INetworkEvent event = (INetworkEvent) msg.obj;
			activity.ReceiveData(event);
		}

	}
}
