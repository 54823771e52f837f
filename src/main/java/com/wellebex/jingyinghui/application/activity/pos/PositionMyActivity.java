/*
 * Shows the user's positions in two lists, one of groups and one of single stocks. On creation it
 * sends a group position query and a stock position query for the same business account, both
 * answered through the single PositionMyNetworkListener. It then binds each list to its adapter
 * and its own item-click listener. ReceiveData takes quote replies, copies name and latest price
 * into matching stockItems entries and signals the handler with message 2.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupPositionQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnStockPositionQueryPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsBlockPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.PosStockAdapter;
import com.wellebex.jingyinghui.application.adapter.PositionGroupAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PositionMyActivity extends AbstractBaseActivity {

	@TAInjectView(id = R.id.pos_my_group_title)
	LinearLayout groupTitleLayout;
	@TAInjectView(id = R.id.pos_my_stock_title)
	LinearLayout stockTitleLayout;
	@TAInjectView(id = R.id.pos_group_list)
	ListView groupListView;
	@TAInjectView(id = R.id.pos_stock_list)
	ListView stockListView;
	@TAInjectView(id = R.id.pos_my_no_data)
	TextView noDataText;

	PositionGroupAdapter groupAdapter;
	PosStockAdapter stockAdapter;
	List<ProductDetail> groupItems = new ArrayList<ProductDetail>();
	ArrayList<StockQuote> stockItems = new ArrayList<StockQuote>();

	boolean groupVisible = false;
	boolean stockVisible = false;
	ArrayList<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
	/**
	 * The two field ids read back in ReceiveData: 1 for the name and 49 for the price.
	 */
	byte[] sortFieldIds = new byte[] { 1, 49 };

	/**
	 * Set as the callback of both position queries, so it receives replies of both packet types.
	 */
	BaseRequestListener queryListener = new PositionMyNetworkListener(this);

	@Override
	protected void onAfterOnCreate(Bundle arg) {
		super.onAfterOnCreate(arg);
		setCustomeTitle("我的持仓");
		// Both requests go out before the adapters exist; each list's height is then set from its
		// current contents.
		queryGroupPositions();
		queryStockPositions();
		groupAdapter = new PositionGroupAdapter(this, getTAApplication(), groupItems);
		groupListView.setAdapter(groupAdapter);
		ToastUtil.setListViewHeight(groupListView);
		stockAdapter = new PosStockAdapter(this, stockItems);
		stockListView.setAdapter(stockAdapter);
		ToastUtil.setListViewHeight(stockListView);

		groupListView.setOnItemClickListener(new PositionMyGroupItemClickListener(this));
		stockListView.setOnItemClickListener(new PositionMyStockItemClickListener(this));
	}

	private void queryStockPositions() {
		ItnStockPositionQueryPacket request = new ItnStockPositionQueryPacket();
		request.setBusinAccount(JYHApplication.getInstance().getUserInfo().getBusinAccount());
		AuthRequest authRequest = new AuthRequest(request);
		authRequest.setCallback(queryListener);
		authRequest.execute();
	}

	private void queryGroupPositions() {
		ItnGroupPositionQueryPacket request = new ItnGroupPositionQueryPacket();
		request.setBusinAccount(JYHApplication.getInstance().getUserInfo().getBusinAccount());
		AuthRequest authRequest = new AuthRequest(request);
		authRequest.setCallback(queryListener);
		authRequest.execute();
	}

	// 用行情排序结果更新持仓股票的数据
	public void ReceiveData(INetworkEvent iNetworkEvent) {
		switch (iNetworkEvent.getFunctionId()) {
		case 5009:
		// 5009 is parsed as QuoteMacsSortPacket and 5011 as QuoteMacsBlockPacket, which the
		// assignment shows is a subtype, so both are read through the same calls.
		case 5011:
			QuoteMacsSortPacket sort = null;
			if (iNetworkEvent.getFunctionId() == 5009) {
				sort = new QuoteMacsSortPacket(iNetworkEvent.getMessageBody());
			}
			else {
				sort = new QuoteMacsBlockPacket(iNetworkEvent.getMessageBody());
			}
			int count = sort.getDataSize();
			for (int i = 0; i < stockItems.size(); i++) {
				StockQuote quote = stockItems.get(i);
				for (int j = 0; j < count; j++) {
					sort.setIndex(j);
					if (quote.getCodeInfo().equals(sort.getCodeInfo())) {
						quote.setStockName(sort.getSortFieldDataToStr((byte) 1));
						// Field 49 is parsed as a float and divided by 1000, so "12340" gives
						// 12.34; text that is not a number throws NumberFormatException, and the
						// message below is then not sent.
						quote.setLatestPrice(Float.parseFloat(sort.getSortFieldDataToStr((byte) 49)) / 1000);
					}
				}
			}
			// Message 2 follows every handled reply, whether or not any stock matched.
			handler.sendEmptyMessage(2);
			break;
		default:
			break;
		}
	}

	/**
	 * Created during construction, before onAfterOnCreate sends any request.
	 */
	Handler handler = new PositionMyHandler(this);

}
