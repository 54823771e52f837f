/*
 * Main-thread handler of the stock-history screen. Message 1 refreshes the list adapter and
 * recomputes the list view height. Message 2 requests quote pushes for the activity's current
 * codes, with this same handler as the receiver. After the switch, any message whose obj is an
 * INetworkEvent is passed to the activity's ReceiveData, whatever its what value.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.quote.QuoteRequester;
import com.wellebex.jingyinghui.update.ToastUtil;

class StockHistoryHandler extends Handler {

    final MyStockHistoryActivity activity;

    StockHistoryHandler(MyStockHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {

            case 1:
                activity.adapter.notifyDataSetChanged();
                ToastUtil.setListViewHeight(activity.listView);
                break;

            case 2:
                QuoteRequester.requestQuotePush(-1,
                        (short) 0,
                        (short) 100, -1, (byte) 0,
                        activity.keyBytes, activity.codes, activity.handler);
                break;
        }
        if (msg.obj instanceof INetworkEvent) {
            INetworkEvent event = (INetworkEvent) msg.obj;
            activity.ReceiveData(event);
        }
    }
}
