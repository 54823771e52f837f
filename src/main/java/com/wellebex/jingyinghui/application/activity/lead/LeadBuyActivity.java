/*
 * A screen for buying into a lead's group of stocks. processData reads the group from the response
 * bundle, shows the user's name, avatar and masked account, then sends a fund query and a position
 * query that both report to queryListener. Quote replies reach ReceiveData, which copies names,
 * codes and prices into the matching entries of stocks and then signals handler. The plus and
 * minus buttons change a shared lot multiplier on every adapter item, and refreshTotal recomputes
 * the total cost. The trade button compares that total with availableFunds before submitOrder
 * opens a confirmation dialog. processData must run first, since group and the queries depend on
 * it.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupComponentInfoQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupPositionQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnAccountFundInfoQueryPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsBlockPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.StockTradeAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.CircularImage;
import com.wellebex.jingyinghui.application.view.CustomDialog;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LeadBuyActivity extends AbstractBaseActivity implements View.OnClickListener {
	@TAInjectView(id = R.id.lead_buy_icon)
	CircularImage avatar;

	@TAInjectView(id = R.id.lead_buy_name)
	TextView nameView;

	@TAInjectView(id = R.id.lead_buy_account)
	TextView accountView;
	@TAInjectView(id = R.id.lead_buy_reduce_btn)
	ImageButton reduceButton;
	@TAInjectView(id = R.id.lead_buy_add_btn)
	ImageButton addButton;
	@TAInjectView(id = R.id.lead_buy_input)
	TextView inputView;

	@TAInjectView(id = R.id.lead_buy_market)
	TextView marketView;

	@TAInjectView(id = R.id.lead_buy_enable_balance)
	TextView balanceView;
	@TAInjectView(id = R.id.group_stock_trade)
	Button tradeButton;

	@TAInjectView(id = R.id.lead_trade_stock_list)
	ListView stockListView;

	StockTradeAdapter adapter;

	ProductDetail group;

	List<StockQuote> stocks = new ArrayList<StockQuote>();
	ArrayList<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
	byte[] sortFields = { 1, 118, 2, 77, 49 };

	/**
	 * Recomputed from scratch by refreshTotal and compared with availableFunds when trading.
	 */
	double totalAmount = 0;
	String startAmount = "";
	/**
	 * Kept as a string. An empty value is replaced with "0" before parsing, both here and in
	 * refreshTotal.
	 */
	String availableFunds = "";

	List<ProductDetail> groups = new ArrayList<ProductDetail>();

	/**
	 * The lot multiplier applied to every stock. The minus button never lowers it below 1.
	 */
	int quantity = 1;

	/**
	 * One callback instance is shared by the fund, position and component queries.
	 */
	BaseRequestListener.Callback queryListener = new LeadBuyNetworkCallback(this);

	Handler handler = new LeadBuyUiHandler(this);

	public void ReceiveData(INetworkEvent data) {
		switch (data.getFunctionId()) {
		// 5009 answers with a sort packet, 5011 with a block packet
		case 5009:
		case 5011:
			QuoteMacsSortPacket result;
			// 定义返回的行情包
			if (data.getFunctionId() == 5009) {
				result = new QuoteMacsSortPacket(data.getMessageBody());
			} else {
				result = new QuoteMacsBlockPacket(data.getMessageBody());
			}

			// For every stock, each row of the packet is visited. setIndex moves the packet to row
			// i before the code comparison and field reads, so stocks with no matching row keep
			// their earlier values.
			int codeSize = result.getDataSize();
			for (int j = 0; j < stocks.size(); j++) {
				StockQuote orderStock = stocks.get(j);
				for (int i = 0; i < codeSize; i++) {
					String sName;
					result.setIndex(i);
					if (orderStock.getCodeInfo().equals(result.getCodeInfo())) {
						sName = result.getSortFieldDataToStr((byte) 1);
						orderStock.setStockName(sName);
						String sCode = result.getSortFieldDataToStr((byte) 118);
						orderStock.setShortCode(sCode);
						orderStock.setPreviousClose(Float.parseFloat(result.getSortFieldDataToStr((byte) 2)));
						// Field 49 arrives scaled by 1000, so a raw "12340" becomes a latest price
						// of 12.34.
						orderStock.setLatestPrice(Float.parseFloat(result.getSortFieldDataToStr((byte) 49)) / 1000f);
					}
				}

			}
			// The handler is signalled with what=1 after every reply, even one that matched no
			// stock.
			handler.sendEmptyMessage(1);
			break;
		}
	}

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);
		reduceButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		tradeButton.setOnClickListener(this);
		adapter = new StockTradeAdapter(this, stocks);
		stockListView.setAdapter(adapter);
		ToastUtil.setListViewHeight(stockListView);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.lead_buy_add_btn:
			quantity++;
			for (int i = 0; i < adapter.items.size(); i++) {
				adapter.items.get(i).setLotSize(quantity);
			}
			adapter.notifyDataSetChanged();
			refreshTotal(adapter.items);
			break;
		case R.id.lead_buy_reduce_btn:
			// The decrement happens only while quantity is above 1. At 1, a press changes nothing
			// and does not refresh.
			if (quantity - 1 > 0) {
				quantity--;
				for (int i = 0; i < adapter.items.size(); i++) {
					adapter.items.get(i).setLotSize(quantity);
				}
				adapter.notifyDataSetChanged();
				refreshTotal(adapter.items);
			}
			break;
		case R.id.group_stock_trade:
			if (ToastUtil.isRapidClick()) {
				return;
			} else {
				// availableFunds must be numeric here. An empty value is turned into "0", as
				// refreshTotal does.
				if (availableFunds.length() == 0) {
					availableFunds = "0";
				}
				// For example, funds "5000" against a total of 6200.5 shows the warning toast and
				// no order is submitted.
				if (Double.parseDouble(availableFunds) < totalAmount) {
					ToastUtil.showToast(this, "目标金额大于可用资金!");
				} else {
					submitOrder();
				}
			}
			break;

		}

	}

	@Override
	public void processData(TAResponse response) {
		// Returns quietly when there is no response or data. Otherwise the data must be a Bundle
		// with a serializable "group" entry.
		if (response == null || response.getData() == null) {
			return;
		}
		Bundle bundle = (Bundle) response.getData();
		group = (ProductDetail) bundle.getSerializable("group");
		setCustomeTitle(group.getName());
		nameView.setText(JYHApplication.getInstance().getUserInfo().getUserName());
		ToastUtil.loadUserImage(getApplication(), getTAApplication(), JYHApplication.getInstance().getUserInfo().getUserFilePath(), avatar);
		String userAccount = JYHApplication.getInstance().getUserInfo().getBusinAccount();
		accountView.setText(ToastUtil.maskAccount(userAccount));
		queryFundInfo();
		queryPosition();
	}

	/**
	 * group must be set before this runs, because its code becomes the combination code of the
	 * query.
	 */
	public void sendQueryGroupComponentInfo() {
		ItnGroupComponentInfoQueryPacket packet = new ItnGroupComponentInfoQueryPacket();
		packet.setCombiCode(group.getCode());
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(queryListener);
		request.execute();
	}

	/**
	 * The fixed branch, entrust-way, station and type values are sent as they stand, and only the
	 * client id and fund account come from the logged-in user.
	 */
	final void queryFundInfo() {
		ItnAccountFundInfoQueryPacket packet = new ItnAccountFundInfoQueryPacket();
		packet.setOpBranchNo("0");
		packet.setOpEntrustWay("6");
		packet.setOpStation("1");
		packet.setBranchNo("1000");
		packet.setClientId(JYHApplication.getInstance().getUserInfo().getClientId());
		packet.setFundAccount(JYHApplication.getInstance().getUserInfo().getBusinAccount());
		packet.setPassword("");
		packet.setPasswordType("2");
		packet.setMoneyType("");
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(queryListener);
		request.execute();

	}

	final void refreshTotal(List<StockQuote> items) {
		totalAmount = 0;
		for (int i = 0; i < items.size(); i++) {
			StockQuote orderStock = items.get(i);
			// A stock adds to the total only when both its sort key and latest price are positive,
			// and a non-numeric sort key throws. For example, sort key "100", quantity 2 and price
			// 12.34 add 2468.
			if (Double.parseDouble(orderStock.getSortKey()) > 0 && orderStock.getLatestPrice() > 0) {
				totalAmount += Double.parseDouble(orderStock.getSortKey()) * quantity * orderStock.getLatestPrice();
			}
		}
		// The "#.#" pattern keeps at most one decimal digit and drops trailing zeros, so 2468.0
		// formats as "2468" before it is formatted again to two places.
		DecimalFormat format = new DecimalFormat("#.#");
		String result = format.format(totalAmount);
		inputView.setText(ToastUtil.formatDecimalPlaces(2, result));
		if (startAmount.length() == 0) {
			startAmount = "0";
		}
		if (availableFunds.length() == 0) {
			availableFunds = "0";
		}
		if (Double.parseDouble(availableFunds) < totalAmount) {
			ToastUtil.showToast(this, "您的可用资金小于起投金额，请追加资金!");
		}
	}

	private void submitOrder() {
		List<StockQuote> bakStocks = new ArrayList<StockQuote>();
		for (int i = 0; i < stocks.size(); i++) {
			StockQuote stock = stocks.get(i);
			// Every stock gets its formatted price as a remark, but only those whose short code is
			// "0" are collected for the order.
			stock.setRemark(stock.getFormattedLatestPrice());
			if ("0".equals(stock.getShortCode())) {
				// The sort key is rounded to an integer and multiplied by quantity. For example,
				// "100" with quantity 3 gives notes of "300".
				stock.setNotes("" + Integer.parseInt(ToastUtil.formatDecimalPlaces(0, stock.getSortKey())) * quantity);
				stock.setStatus("1");
				bakStocks.add(stock);
			}
		}
		if (bakStocks.size() == 0) {
			ToastUtil.showToast(LeadBuyActivity.this, "您没有进行任何调整");
		} else {
			CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder(LeadBuyActivity.this);
			builder.setTitle("委托确认单");
			builder.setMessage("资金账号:" + JYHApplication.getInstance().getUserInfo().getBusinAccount());
			builder.setItems(bakStocks);
			// The confirm listener receives only the collected stocks, not the full list.
			builder.setConfirmButton(R.string.confirm, new EntrustConfirmListener(LeadBuyActivity.this, bakStocks));
			builder.setCancelButton(R.string.cancel, new CancelDialogListener(LeadBuyActivity.this));
			builder.create().show();
		}
	}

	private void queryPosition() {
		ItnGroupPositionQueryPacket packet = new ItnGroupPositionQueryPacket();
		packet.setBusinAccount(JYHApplication.getInstance().getUserInfo().getBusinAccount());
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(queryListener);
		request.execute();
	}

}
