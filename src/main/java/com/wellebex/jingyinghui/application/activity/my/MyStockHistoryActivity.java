/*
 * Shows a portfolio's rebalancing history. processData takes the portfolio from the incoming
 * Bundle and sends the history query; its response goes to StockHistoryNetworkListener.
 * ReceiveData then fills in stock names from a quote sort response and sends message 1 to
 * StockHistoryHandler. items is the same list object that TransPositionAdapter keeps, so it must
 * be changed in place for the list view to see updates.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.HsItnGroupAdjustHistoryPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.TransPositionAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;

import java.util.ArrayList;
import java.util.List;

/***
 * 调仓历史Activity<br>
 * 描述：组合的调仓记录,股票名称由行情排序应答补上
 */
public class MyStockHistoryActivity extends AbstractBaseActivity {

	@TAInjectView(id = R.id.stock_his_list)
	ListView listView;

	TransPositionAdapter adapter;
	/**
	 * Passed by reference to the adapter in onAfterOnCreate; replacing this list would disconnect
	 * it from the screen.
	 */
	List<StockQuote> items = new ArrayList<StockQuote>();
	List<CodeInfo> codes = new ArrayList<CodeInfo>();
	/**
	 * 行情请求的字段(同持仓历史),字段1为股票名称
	 */
	byte[] keyBytes = { 1, 2, 77, 49 };

	/**
	 * Null until processData receives a Bundle that carries one under the "group" key.
	 */
	ProductDetail group;

	BaseRequestListener.Callback responseListener = new StockHistoryNetworkListener(this);
	Handler handler = new StockHistoryHandler(this);

	@Override
	public CharSequence getCustomeTitle() {
		return "调仓历史";
	}

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);
		adapter = new TransPositionAdapter(this, items);
		listView.setAdapter(adapter);
	}

	@Override
	public void processData(TAResponse response) {
		if (response != null && response.getData() != null) {
			Bundle bundle = (Bundle) response.getData();
			group = (ProductDetail) bundle.getSerializable("group");
			if (group != null) {
				// A missing group skips the query, so the list stays empty.
				queryHistory();
			}
		}
	}

	/**
	 * 查询组合的调仓历史,应答由StockHistoryNetworkListener处理
	 */
	final void queryHistory() {
		// Requires group to be non-null, which processData checks before calling.
		HsItnGroupAdjustHistoryPacket packet = new HsItnGroupAdjustHistoryPacket();
		packet.setCombiCode(group.getCode());
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(responseListener);
		request.execute();
	}

	// 用行情排序结果补上列表中对应股票的名称
	public void ReceiveData(INetworkEvent iNetworkEvent) {
		switch (iNetworkEvent.getFunctionId()) {
		case 5009:
			QuoteMacsSortPacket sort = new QuoteMacsSortPacket(iNetworkEvent.getMessageBody());
			// Example: with 3 items and 10 sorted rows, the nested loops make 30 CodeInfo
			// comparisons.
			int count = sort.getDataSize();
			for (int i = 0; i < items.size(); i++) {
				StockQuote quote = items.get(i);
				for (int j = 0; j < count; j++) {
					// setIndex moves the packet's read position, so every getter below reads row
					// j.
					sort.setIndex(j);
					if (quote.getCodeInfo().equals(sort.getCodeInfo()))
						quote.setStockName(sort.getSortFieldDataToStr((byte) 1));
				}
			}
			// Sent even when nothing matched, so the handler refreshes on every sort response;
			// items with no matching row keep their previous name.
			handler.sendEmptyMessage(1);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Both lists are emptied after the activity is torn down.
		items.clear();
		codes.clear();
	}
}
