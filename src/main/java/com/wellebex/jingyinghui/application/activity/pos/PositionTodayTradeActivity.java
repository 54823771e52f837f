/*
 * Lists the current day's stock entrusts. Creation sends an entrust query for the user's business
 * account through AuthRequest, answered through PositionTodayTradeNetworkListener, and binds
 * todayStocks to a PosHistoryAdapter. ReceiveData handles quote replies with ids 5009 and 5011,
 * copies the stock name into each matching entry and signals the handler with message 1. Both
 * lists are cleared when the activity is destroyed.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnStockEntrustQueryPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsBlockPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.PosHistoryAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PositionTodayTradeActivity extends AbstractBaseActivity {

	@TAInjectView(id = R.id.pos_today_list)
	ListView todayListView;
	@TAInjectView(id = R.id.pos_today_no_data)
	TextView noDataText;

	PosHistoryAdapter todayAdapter;
	List<StockQuote> todayStocks = new ArrayList<StockQuote>();

	ArrayList<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
	/**
	 * Only field 1, the one ReceiveData reads as the stock name.
	 */
	byte[] sortFieldIds = { 1 };

	BaseRequestListener queryListener = new PositionTodayTradeNetworkListener(this);

	@Override
	protected void onAfterOnCreate(Bundle arg) {
		super.onAfterOnCreate(arg);
		setCustomeTitle("当日委托");
		// Sent before the adapter is attached; the list height is then set from the current
		// contents.
		queryTodayEntrusts();
		todayAdapter = new PosHistoryAdapter(this, todayStocks);
		todayListView.setAdapter(todayAdapter);
		ToastUtil.setListViewHeight(todayListView);
	}

	private void queryTodayEntrusts() {
		ItnStockEntrustQueryPacket request = new ItnStockEntrustQueryPacket();
		request.setBusinAccount(JYHApplication.getInstance().getUserInfo().getBusinAccount());
		AuthRequest authRequest = new AuthRequest(request);
		authRequest.setCallback(queryListener);
		authRequest.execute();
	}

	// 用行情排序结果更新当日委托中对应股票的数据
	public void ReceiveData(INetworkEvent iNetworkEvent) {
		switch (iNetworkEvent.getFunctionId()) {
		case 5009:
		case 5011:
			QuoteMacsSortPacket sort = null;
			if (iNetworkEvent.getFunctionId() == 5009) {
				sort = new QuoteMacsSortPacket(iNetworkEvent.getMessageBody());
			}
			else {
				sort = new QuoteMacsBlockPacket(iNetworkEvent.getMessageBody());
			}
			int count = sort.getDataSize();
			// Every entry is checked against every row, so when several rows match, the last row's
			// name stays.
			for (int i = 0; i < todayStocks.size(); i++) {
				StockQuote quote = todayStocks.get(i);
				for (int j = 0; j < count; j++) {
					sort.setIndex(j);
					if (quote.getCodeInfo().equals(sort.getCodeInfo())) {
						quote.setStockName(sort.getSortFieldDataToStr((byte) 1));
					}
				}
			}
			// Sent after each handled reply even when no entry matched.
			handler.sendEmptyMessage(1);
			break;
		default:
			break;
		}
	}

	Handler handler = new PositionTodayTradeHandler(this);

	@Override
	protected void onDestroy() {
		// Both lists are emptied after super.onDestroy returns.
		super.onDestroy();
		todayStocks.clear();
		codeInfos.clear();
	}
}
