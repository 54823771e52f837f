/*
 * Parses the today entrust query reply (function 848650) for PositionTodayTradeActivity into
 * StockQuote rows and replaces the activity's todayStocks list with them. It then posts messages 1
 * and 2 so the handler redraws the list and then requests quotes. Failed replies and other
 * function ids are ignored.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnStockEntrustQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;

class PositionTodayTradeNetworkListener implements BaseRequestListener.Callback {

	final PositionTodayTradeActivity	activity;

	PositionTodayTradeNetworkListener(PositionTodayTradeActivity activity) {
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
			case 848650:// 当日委托查询
				ItnStockEntrustQueryPacket packet = new ItnStockEntrustQueryPacket(event.getMessageBody());
				ArrayList<StockQuote> todayStocks = new ArrayList<StockQuote>();
				while (packet.nextRow()) {
					StockQuote stockQuote = new StockQuote();
					
					CodeInfo codeInfo = new CodeInfo(packet.getProdCode(),
							ToastUtil.codeToInt(packet.getAasexchType()));
					stockQuote.setCodeInfo(codeInfo);
					// Unlike the history listener, codeInfos is not cleared before the loop, so
					// each reply adds its codes to those already collected.
					activity.codeInfos.add(codeInfo);

					stockQuote.setPinyin(packet.getInitDate()); //委托日期

					// Fields are reused: Tag holds the entrust time, Status the direction, Remark
					// the business price, Notes the entrust amount, Extra the business amount,
					// Rank the entrust status and TradeStatus the entrust type.
					stockQuote.setTag(packet.getEntrustTime());
					stockQuote.setStatus(packet.getEntrustBs());
					stockQuote.setRemark(packet.getBusinessPrice());
					stockQuote.setNotes(packet.getEntrustAmount());
					stockQuote.setExtra(packet.getBusinessAmount());
					stockQuote.setRank(packet.getEntrustStatus());

				stockQuote.setTradeStatus(packet.getEntrustType());

					todayStocks.add(stockQuote);
				}

				// The new rows replace the old ones only after parsing. An empty reply leaves the
				// list empty, so message 1 shows the no-data text.
				activity.todayStocks.clear();
				activity.todayStocks.addAll(todayStocks);
				activity.handler.sendEmptyMessage(1);
				activity.handler.sendEmptyMessage(2);
				break;

			}

		}
	}
}
