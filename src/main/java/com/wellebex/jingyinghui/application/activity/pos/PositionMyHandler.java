/*
 * Updates PositionMyActivity's group and stock lists as its two position queries return. Message 1
 * follows the group reply, message 2 follows the stock reply, and message 3 requests quotes for
 * the stock codes. Messages 1 and 2 set stockVisible and groupVisible respectively, and the
 * no-data text appears only once both have arrived with both lists empty. Any message carrying an
 * INetworkEvent is also handed to the activity's ReceiveData.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.quote.QuoteRequester;
import com.wellebex.jingyinghui.update.ToastUtil;

class PositionMyHandler extends Handler {

	final PositionMyActivity	activity;

	PositionMyHandler(PositionMyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:
			// Message 1 is posted after the group reply but sets stockVisible, while message 2
			// sets groupVisible. The all-empty check passes only after both messages have been
			// handled.
			activity.stockVisible = true;
			if (activity.stockVisible && activity.groupVisible
					&& activity.stockItems.size() == 0
					&& activity.groupItems.size() == 0) {
				activity.noDataText.setVisibility(View.VISIBLE);
				activity.stockTitleLayout.setVisibility(View.GONE);
				activity.stockListView.setVisibility(View.GONE);
				activity.groupTitleLayout.setVisibility(View.GONE);
				activity.groupListView.setVisibility(View.GONE);
			}
			// Message 1 decides only the group section's visibility; the stock section is left to
			// message 2.
			if (activity.groupItems.size() == 0) {
				activity.groupTitleLayout.setVisibility(View.GONE);
				activity.groupListView.setVisibility(View.GONE);
			} else {
				activity.groupTitleLayout.setVisibility(View.VISIBLE);
				activity.groupListView.setVisibility(View.VISIBLE);

				activity.groupAdapter.notifyDataSetChanged();
				ToastUtil.setListViewHeight(activity.groupListView);

				// After the refresh, the group list is made focusable and asked for focus.
				activity.groupListView.setFocusable(true);
				activity.groupListView.setFocusableInTouchMode(true);
				activity.groupListView.requestFocus();
			}

			break;
		case 2:
			activity.groupVisible = true;
			if (activity.stockVisible && activity.groupVisible
					&& activity.stockItems.size() == 0
					&& activity.groupItems.size() == 0) {
				activity.noDataText.setVisibility(View.VISIBLE);
				activity.stockTitleLayout.setVisibility(View.GONE);
				activity.stockListView.setVisibility(View.GONE);
				activity.groupTitleLayout.setVisibility(View.GONE);
				activity.groupListView.setVisibility(View.GONE);
			}
			// Message 2 decides only the stock section's visibility; the group section was set by
			// message 1.
			if (activity.stockItems.size() == 0) {

				activity.stockTitleLayout.setVisibility(View.GONE);
				activity.stockListView.setVisibility(View.GONE);

			} else {
				activity.stockTitleLayout.setVisibility(View.VISIBLE);
				activity.stockListView.setVisibility(View.VISIBLE);
				activity.stockAdapter.notifyDataSetChanged();
				ToastUtil.setListViewHeight(activity.stockListView);

				activity.groupListView.setFocusable(true);
				activity.groupListView.setFocusableInTouchMode(true);
				activity.groupListView.requestFocus();

			}
			break;

		case 3:
			// Queued right after message 2, so codeInfos already holds the stock reply's codes.
			// The handler is passed as the target for the quote request.
			QuoteRequester.requestQuotes(-1, (short) 0, (short) 100,
					-1, (byte) 0, activity.sortFieldIds,
					activity.codeInfos, activity.handler);
			break;

		}

		// Runs for every message after the switch, so quote replies delivered as INetworkEvent
		// objects reach ReceiveData.
		if (msg.obj instanceof INetworkEvent) {
			INetworkEvent event = (INetworkEvent) msg.obj;
			activity.ReceiveData(event);
		}

	}
}
