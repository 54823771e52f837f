/*
 * Handles network replies for StockDetailView on the thread whose Looper it was created with.
 * Messages whose obj is not an INetworkEvent are ignored, and a reply with function id 1539 has
 * its body parsed into a QuoteLimitTickPacket; no other function id has a case.
 */
package com.wellebex.jingyinghui.application.activity.self.view;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.quote.QuoteLimitTickPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * The type Limit tick handler.
 */
class LimitTickHandler extends Handler {
    /**
     * The View.
     */
    final StockDetailView view;

    /**
     * Instantiates a new Limit tick handler.
     *
     * @param stockDetailView the stock detail view
     */
    LimitTickHandler(StockDetailView stockDetailView) {
        view = stockDetailView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.obj != null && msg.obj instanceof INetworkEvent) {
            final INetworkEvent net = (INetworkEvent) msg.obj;
            switch (net.getFunctionId()) {
                case 1539:
                    QuoteLimitTickPacket pkt = new QuoteLimitTickPacket(
                            net.getMessageBody());
                    break;
            }
        }
    }
}
