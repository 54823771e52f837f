/*
 * Parses the history entrust query reply (function 848702) for PositionHistoryActivity. Each row
 * becomes a StockQuote with a CodeInfo, and the activity's history list is replaced with the new
 * rows. Messages 1 and 2 then make the handler redraw the list and request quotes for the
 * collected codes. Failed replies and other function ids are ignored.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnStockHistoryEntrustQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;

/**
 * 查询回来的数据
 * 
 *
 */
class PositionHistoryNetworkListener implements BaseRequestListener.Callback {

	final PositionHistoryActivity	activity;

	PositionHistoryNetworkListener(PositionHistoryActivity activity) {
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
			case 848702:// 历史委托查询

				ItnStockHistoryEntrustQueryPacket packet = new ItnStockHistoryEntrustQueryPacket(
						event.getMessageBody());

				// An empty reply shows the toast but continues, so the list is still cleared and
				// both messages are still sent.
				if (packet.getRowCount() == 0) {
					ToastUtil.showToast(activity, "没有历史数据");
				}

				// Rows are built in a local list and swapped into activity.historyStocks at the
				// end, so the adapter's list changes in one step.
				ArrayList<StockQuote> historyStocks = new ArrayList<StockQuote>();
				// codeInfos is cleared first so the later quote request covers only this reply's
				// codes, in the same order as the rows.
				activity.codeInfos.clear();
				while (packet.nextRow()) {
					StockQuote stock = new StockQuote();
					// The exchange type string is turned into a numeric market code by
					// ToastUtil.codeToInt.
					CodeInfo codeInfo = new CodeInfo(packet.getProdCode(),
							ToastUtil.codeToInt(packet
									.getAasexchType()));

					stock.setCodeInfo(codeInfo);
					activity.codeInfos.add(codeInfo);
					stock.setPinyin(packet.getInitDate());		//委托日期
					// StockQuote fields are reused: Tag holds the entrust time, Status the
					// buy/sell direction and TradeStatus the entrust type.
					stock.setTag(packet.getEntrustTime());

					stock.setRemark(packet.getBusinessPrice());	//成交价格
					stock.setNotes(packet.getEntrustAmount());	//委托数量
					stock.setExtra(packet.getBusinessAmount());	//成交数量
					stock.setRank(packet.getEntrustStatus());	//委托状态

					stock.setStatus(packet.getEntrustBs());//委托方向
					stock.setTradeStatus(packet.getEntrustType());// 委托类型

					historyStocks.add(stock);
				}

				activity.historyStocks.clear();
				activity.historyStocks.addAll(historyStocks);
				// Message 1 is queued before 2, so the list is redrawn before the quote request
				// goes out.
				activity.handler.sendEmptyMessage(1);
				activity.handler.sendEmptyMessage(2);
				break;

			}
		}

	}
}
