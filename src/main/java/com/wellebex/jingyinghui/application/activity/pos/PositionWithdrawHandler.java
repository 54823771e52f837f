/*
 * Runs numbered messages from PositionWithdrawNetListener as UI work on PositionWithdrawActivity.
 * Message 1 shows or hides and redraws the batch list, 2 does the same for the standalone stock
 * list and its title and divider, and 3 requests quotes for selectedCodes. A message carrying an
 * INetworkEvent is also passed to ReceiveData.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.quote.QuoteRequester;
import com.wellebex.jingyinghui.update.ToastUtil;

class PositionWithdrawHandler extends Handler{

	final PositionWithdrawActivity activity;
	
	PositionWithdrawHandler(PositionWithdrawActivity activity_) {
		activity = activity_;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 刷新组合
		case 1:
			// An empty list is hidden rather than drawn empty; ToastUtil.setListViewHeight is
			// called only when the list has rows.
			if(activity.groupList.size() == 0) {
				activity.groupListView.setVisibility(View.GONE);
			} else {
				activity.groupListView.setVisibility(View.VISIBLE);
				activity.groupAdapter.notifyDataSetChanged();
				ToastUtil.setListViewHeight(activity.groupListView);
			}
			// The batch reply sets refreshing and the stock reply sets pending, so this runs only
			// once both lists have arrived. With both lists empty it shows a no-data message and
			// clears both flags so the message does not repeat; otherwise it asks for quotes.
			if(activity.refreshing && activity.pending) {
				if(activity.groupList.size() == 0 && activity.stockList.size() == 0) {
					ToastUtil.showMessage(activity, "没有撤单数据!");
					activity.refreshing = false;
					activity.pending = false;
				} else {
					activity.handler.sendEmptyMessage(3);
				}
			}
			break;
		case 2:
			if(activity.stockList.size() == 0) {
				activity.spaceLine.setVisibility(View.GONE);
				activity.stockTitle.setVisibility(View.GONE);
				activity.stockListView.setVisibility(View.GONE);
			} else {
				activity.spaceLine.setVisibility(View.VISIBLE);
				activity.stockTitle.setVisibility(View.VISIBLE);
				activity.stockListView.setVisibility(View.VISIBLE);
				activity.stockAdapter.notifyDataSetChanged();
				ToastUtil.setListViewHeight(activity.stockListView);
			}
			if(activity.refreshing && activity.pending) {
				if(activity.groupList.size() == 0 && activity.stockList.size() == 0) {
					ToastUtil.showMessage(activity, "没有撤单数据!");
					activity.refreshing = false;
					activity.pending = false;
				} else {
					activity.handler.sendEmptyMessage(3);
				}
			}
			// While loaded is true, quotes are requested after every stock-list update, whatever
			// the flags above hold. The withdrawal replies set loaded back to false.
			if(activity.loaded) {
				activity.handler.sendEmptyMessage(3);
			}
			break;
		case 3:
			QuoteRequester.requestQuotes(-1,(short)0, 
					(short)100,-1,(byte)0,activity.sortFlag,activity.selectedCodes, activity.handler);
			break;
		}

		// Quote replies come back as messages with an INetworkEvent obj, and this check passes
		// them on after any numbered case.
		if (msg.obj instanceof INetworkEvent) {
			INetworkEvent arg0 = (INetworkEvent) msg.obj;
			activity.ReceiveData(arg0);
		}

	}
	
}
