/*
 * Runs numbered messages from GroupTradeNetListener as UI work on GroupTradeActivity. Message 1
 * redraws the position list and total profit, 2 requests quotes for the collected codes, and 3
 * shows the balance note. Any message whose obj is a network event is also passed to the
 * activity's ReceiveData, whatever its what value.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.quote.QuoteRequester;
import com.wellebex.jingyinghui.update.ToastUtil;

class GroupTradeHandler extends Handler{
	
	final GroupTradeActivity activity;
	
	GroupTradeHandler(GroupTradeActivity activity_) {
		activity = activity_;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.adapter.notifyDataSetChanged();
			ToastUtil.setListViewHeight(activity.tradeList);
			activity.updateTotalProfit(activity.positions);
			break;
		case 2:
			QuoteRequester.requestQuotes(-1,
					(short)0, (short)100,-1,(byte)0, 
					activity.sortFieldIds, activity.codeInfos, activity.handler);
			break;
		case 3:
			activity.enableBalanceView.setText(activity.note);
			break;
		}
		// This check runs after the switch, so a message is forwarded here even when its what also
		// matched a case above.
		if (msg.obj instanceof INetworkEvent) {
			INetworkEvent arg0 = (INetworkEvent) msg.obj;
			activity.ReceiveData(arg0);
		}
	}
	
}
