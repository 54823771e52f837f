/*
 * Receives network replies for PositionGroupTradeActivity. On a successful group position query
 * (function 848600), each packet row becomes a ProductDetail appended to the activity's groups
 * list. It then posts message 1 to the activity's handler, which redraws the list. The start, log
 * and end callbacks do nothing.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupPositionQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.net.BaseRequestListener;

class PositionGroupNetworkListener implements BaseRequestListener.Callback {

	final PositionGroupTradeActivity	activity;

	PositionGroupNetworkListener(PositionGroupTradeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(String id) {

	}

	@Override
	public void onLog(String content) {

	}

	@Override
	public void onEnd(String message) {

	}

	@Override
	public void onEvent(INetworkEvent event) {
		// A non-zero return code or another function id is ignored, and the handler gets no
		// message.
		if (event.getReturnCode() == 0) {
			switch (event.getFunctionId()) {
			case 848600:// 组合持仓查询
				ItnGroupPositionQueryPacket groupStockInfoPacket = new ItnGroupPositionQueryPacket(
						event.getMessageBody());
				// groups is not cleared here, so each reply appends its rows to whatever the list
				// already holds.
				while (groupStockInfoPacket.nextRow()) {
					ProductDetail product = new ProductDetail();

					product.setCode(groupStockInfoPacket.getCombiCode());//基金代码	CombiCode

					product.setName(groupStockInfoPacket.getCombiName());//基金名称	CombiName
					// ProductDetail fields are reused for other data: MinInvest holds the alias
					// name, Fee the income balance, Status the profit ratio, Manager the file path
					// and Strategy the worth value.
					product.setMinInvest(groupStockInfoPacket.getAliasName());//基金简称	AliasName
					product.setFee(groupStockInfoPacket.getIncomeBalance());
					product.setStatus(groupStockInfoPacket.getProfitRatio());
					product.setManager(groupStockInfoPacket.getFilePath());
					product.setStrategy(groupStockInfoPacket.getWorthValue());
					activity.groups.add(product);
				}
				activity.handler.sendEmptyMessage(1);
				break;

			}

		}
	}
}
