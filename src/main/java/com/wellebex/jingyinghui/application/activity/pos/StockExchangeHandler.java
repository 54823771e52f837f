/*
 * Handler that takes an INetworkEvent from msg.obj and, for a successful function 217 reply, reads
 * exchange-type rows into activity.mExchangeType; the last row wins and any other reply is
 * ignored.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.macs.MacsStockExQuery;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

class StockExchangeHandler extends Handler {

	final PositionBuySellActivity activity;

	StockExchangeHandler(PositionBuySellActivity activity) {this.activity = activity;}

	@Override
	public void handleMessage(Message msg) {
		// msg.obj must be an INetworkEvent, or the cast throws.
		INetworkEvent event = (INetworkEvent) msg.obj;
		if (event.getReturnCode() == 0 && event.getFunctionId() == 217) {
			MacsStockExQuery query = new MacsStockExQuery(event.getMessageBody());
			while (query.nextRow()) {
				activity.mExchangeType = query.getExchangeType();
			}
		}
	}
}
