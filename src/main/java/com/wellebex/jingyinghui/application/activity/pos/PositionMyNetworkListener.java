/*
 * Handles PositionMyActivity's two position query replies. Function 848600 appends each group row
 * to groupItems as a ProductDetail and posts message 1. Function 848601 rebuilds codeInfos,
 * appends each stock row to stockItems as a StockQuote, and posts messages 2 and 3 so the handler
 * shows the stock list and then requests quotes. A non-zero return code shows the reply's error
 * text as a toast instead.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupPositionQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnStockPositionQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.math.BigDecimal;

class PositionMyNetworkListener implements BaseRequestListener.Callback {

	final PositionMyActivity	activity;

	PositionMyNetworkListener(PositionMyActivity activity) {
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
		if (event.getReturnCode() == 0) {
			switch (event.getFunctionId()) {
			case 848600:// 组合持仓查询
				ItnGroupPositionQueryPacket groupStockInfoPacket = new ItnGroupPositionQueryPacket(
						event.getMessageBody());
				// groupItems is not cleared here, so each reply adds to any rows already present.
				while (groupStockInfoPacket.nextRow()) {
					ProductDetail product = new ProductDetail();
					product.setCode(groupStockInfoPacket.getCombiCode());//基金代码	CombiCode
					product.setName(groupStockInfoPacket.getCombiName());//基金名称	CombiName
					product.setMinInvest(groupStockInfoPacket.getAliasName());//基金简称	AliasName
					product.setStrategy(groupStockInfoPacket.getWorthValue());// 市值
					product.setFee(groupStockInfoPacket.getIncomeBalance());//参考盈亏	IncomeBalance

					// Status holds the profit ratio and Manager the file path, reusing
					// ProductDetail fields.
					product.setStatus(groupStockInfoPacket.getProfitRatio());

					product.setManager(groupStockInfoPacket.getFilePath());
					activity.groupItems.add(product);
				}
				activity.handler.sendEmptyMessage(1);
				break;
			case 848601:// 股票持仓查询
				ItnStockPositionQueryPacket stockInfoPacket = new ItnStockPositionQueryPacket(
						event.getMessageBody());
				// codeInfos is cleared but stockItems is not; the codes are rebuilt for the quote
				// request that message 3 triggers.
				activity.codeInfos.clear();
				while (stockInfoPacket.nextRow()) {
					StockQuote stockQuote = new StockQuote();
					CodeInfo info = new CodeInfo(stockInfoPacket.getProdCode(),
							ToastUtil.codeToInt(stockInfoPacket
									.getAasexchType()));
					activity.codeInfos.add(info);
					stockQuote.setSector(stockInfoPacket.getAasexchType());
								
					stockQuote.setCodeInfo(info);
					// Holding is current share plus real buy amount minus real sell amount, e.g.
					// 1000 + 200 - 300 = 900.0. Float.parseFloat throws on a null, empty or
					// non-numeric field, and that stops the whole reply.
					float cuteShare = Float.parseFloat(stockInfoPacket
							.getCurrentShare())
							+ Float.parseFloat(stockInfoPacket
									.getRealBuyAmount())
							- Float.parseFloat(stockInfoPacket
									.getRealSellAmount());// 当前持股数量
					// new BigDecimal(float) widens to double and prints its exact binary value:
					// 900.0 prints as "900", but 0.1 prints as a long decimal expansion.
					stockQuote.setShortName("" + new BigDecimal(cuteShare));//当前持股数量
					stockQuote.setPriceTag(stockInfoPacket.getIncomeBalance());
					stockQuote.setOpenPrice(stockInfoPacket.getProfitRatio());
					// LastTradeTime holds the fixed text "sell". TimeStamp, SellLevel and BuyLevel
					// hold the cost price, last price and worth value, read by parameter name.
					stockQuote.setLastTradeTime("sell");
					stockQuote.setTimeStamp(stockInfoPacket
							.getInfoByParam("cost_price"));
					stockQuote.setSellLevel(stockInfoPacket
							.getInfoByParam("last_price"));
					stockQuote.setBuyLevel(stockInfoPacket
							.getInfoByParam("worth_value"));

					activity.stockItems.add(stockQuote);
				}
				// Message 2 is queued before 3, so the stock list is shown before quotes are
				// requested.
				activity.handler.sendEmptyMessage(2);
				activity.handler.sendEmptyMessage(3);
				break;
			}

		} else {
			// On failure of either query, the error text is shown and no handler message is sent,
			// so the lists stay as they were.
			ToastUtil.showToast(activity, event.getErrorInfo());
		}
	}

}
