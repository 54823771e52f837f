/*
 * Handles network replies for the buy/sell screen, writing results into the activity and posting
 * messages to activity.stockHandler for UI work. 333001 sets the buyable amount (message 5),
 * 848601 sets the sellable amount (message 7), 331300 stores the stock account and then calls
 * queryBuyAmount, and 848651 reports a placed order and clears the order fields (message 8).
 * Failures show the server error text, except error 9010001 on 333001 or 331300, which is ignored.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnStockEntrustPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnStockPositionQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnBuyAmountQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnStockAccountQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

//网络请求监听类
class BuySellResponseListener implements BaseRequestListener.Callback {

	final PositionBuySellActivity activity;

	BuySellResponseListener(PositionBuySellActivity activity) {this.activity = activity;}

	@Override
	public void onStart(String functionId) {
	}

	@Override
	public void onLog(String message) {
	}

	@Override
	public void onEnd(String functionId) {
	}

	@Override
	public void onEvent(INetworkEvent event) {
		if (event.getReturnCode() == 0) {
			switch (event.getFunctionId()) {
				case 333001:
					ItnBuyAmountQueryPacket packet = new ItnBuyAmountQueryPacket(event.getMessageBody());
					// Message 5 is posted once per row, so zero rows post nothing and
					// availableAmount keeps its old value.
					while (packet.nextRow()) {
						activity.availableAmount = packet.getEnableAmount();//可买入数量
						activity.stockHandler.sendEmptyMessage(5);
					}
					break;
				case 848601:
					//获取可卖数量返回
					ItnStockPositionQueryPacket posPacket = new ItnStockPositionQueryPacket(event.getMessageBody());
					// codeInfoList is emptied on this reply even though only availableAmount is
					// filled from it.
					activity.codeInfoList.clear();
					//遍历所有股票信息
					while (posPacket.nextRow()) {
						// The last row's enable share wins; message 7 is sent even when there were
						// no rows.
						activity.availableAmount = posPacket.getEnableShare();
					}
					activity.stockHandler.sendEmptyMessage(7);
					break;
				case 331300:
					//账号查询
					ItnStockAccountQueryPacket accountPacket = new ItnStockAccountQueryPacket(event.getMessageBody());
					while (accountPacket.nextRow()) {
						JYHApplication.getInstance().getUserInfo().setStockAccount(accountPacket.getStockAccount());
					}
					// The buy-amount query is chained after the account query so that it runs once
					// the stock account has been stored.
					activity.queryBuyAmount();
					break;
				case 848651:
					ItnStockEntrustPacket entrustPacket = new ItnStockEntrustPacket(event.getMessageBody());
					// The reset runs per row: stockItem null, price 0.0F, availableAmount "0" and
					// selectedAmount 0 clear the order state before message 8; zero rows means no
					// toast and no reset.
					while (entrustPacket.nextRow()) {
						ToastUtil.showToast(activity, "委托成功!");
						activity.stockItem = null;
						activity.price = 0.0F;
						activity.availableAmount = "0";
						activity.selectedAmount = 0;
						activity.stockHandler.sendEmptyMessage(8);
					}
					break;
			}
		} else {
			if ((event.getFunctionId() == 333001 || event.getFunctionId() == 331300) && event.getErrorNo().equals("9010001")) {
			} else {
				ToastUtil.showToast(activity, event.getErrorInfo());
			}
		}
	}
};
