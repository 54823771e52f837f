/*
 * Drives the group trade screen. processData takes the group passed in a Bundle, fills the header
 * and queries the group's positions, while onAfterOnCreate queries fund info and binds the
 * buttons. Network replies go to networkListener, and quote packets go to ReceiveData, which
 * writes prices into positions and signals handler. The add and reduce buttons change multiplier,
 * copy it into every position's lot size and recompute the total. The trade and clear buttons
 * build adjustment or sell orders from positions for a StockDialog confirmation.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupModifyPositionQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnAccountFundInfoQueryPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsBlockPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.TradeStockAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.CircularImage;
import com.wellebex.jingyinghui.application.view.StockDialog;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupTradeActivity extends AbstractBaseActivity implements View.OnClickListener {

	@TAInjectView(id = R.id.pos_group_name)
	TextView nameView;

	@TAInjectView(id = R.id.pos_group_creator)
	TextView creatorView;

	@TAInjectView(id = R.id.pos_group_profit)
	TextView profitView;

	@TAInjectView(id = R.id.pos_group_profit_rate)
	TextView profitRateView;

	@TAInjectView(id = R.id.group_trade_list)
	ListView tradeList;

	@TAInjectView(id = R.id.group_trade_reduce_btn)
	ImageButton reduceButton;

	@TAInjectView(id = R.id.group_trade_add_btn)
	ImageButton addButton;

	@TAInjectView(id = R.id.group_trade_input)
	TextView inputView;

	@TAInjectView(id = R.id.group_trade_market)
	TextView marketView;

	@TAInjectView(id = R.id.group_trade_enable_balance)
	TextView enableBalanceView;

	@TAInjectView(id = R.id.group_trade_btn)
	Button tradeButton;

	@TAInjectView(id = R.id.group_clear_btn)
	Button clearButton;

	/**
	 * 组合头像
	 */
	@TAInjectView(id = R.id.pos_group_icon)
	private CircularImage iconImage;

	// 头部
	ProductDetail group;
	// 数据
	TradeStockAdapter adapter;
	/**
	 * The adapter is built on this same list object, so changes made in place show after
	 * notifyDataSetChanged; the order builders also write remark, notes and status into these same
	 * quotes.
	 */
	List<StockQuote> positions = new ArrayList<StockQuote>();

	// 关键字段
	String tradeType = "0";// 操作
	private String query = "";
	String note = "";
	double totalProfit = 0;
	/**
	 * Scales each position's sortKey into a target amount; the reduce button never takes it below
	 * 1, and the add button has no upper bound.
	 */
	int multiplier = 1;// 操作倍数

	ArrayList<CodeInfo> codeInfos = new ArrayList<CodeInfo>();

	// 行情排序字段
	byte[] sortFieldIds = new byte[] { 1, 118, 2, 77, 49 };

	BaseRequestListener.Callback networkListener = new GroupTradeNetListener(this);

	Handler handler = new GroupTradeHandler(this);

	/**
	 * 查询资金信息
	 */
	final void queryFundInfo() {
		ItnAccountFundInfoQueryPacket packet = new ItnAccountFundInfoQueryPacket();
		packet.setOpBranchNo("0");
		packet.setOpEntrustWay("6");
		packet.setOpStation("1");
		packet.setBranchNo("1000");
		// Client id and account come from the application's user info, which has to be loaded
		// before this screen is created.
		packet.setClientId(JYHApplication.getInstance().getUserInfo().getClientId());
		packet.setFundAccount(JYHApplication.getInstance().getUserInfo().getBusinAccount());
		packet.setPassword("");
		packet.setPasswordType("2");
		packet.setMoneyType("");
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(networkListener);
		request.execute();
	}

	/**
	 * Type 1 builds adjustment orders and type 2 sell orders. An empty list only shows a toast;
	 * otherwise the dialog lists the orders, and its confirm button hands that same list to
	 * GroupEntrustListener.
	 */
	private void showConfirmDialog(int type) {
		List<StockQuote> quotes = null;
		if (type == 1) {
			quotes = buildBuyOrders();

		} else if (type == 2) {
			quotes = buildSellOrders();
		}
		if (quotes.size() == 0) {
			ToastUtil.showMessage(this, "您没有进行任何调整");
		} else {
			StockDialog.Builder builder = new StockDialog.Builder(GroupTradeActivity.this);
			builder.setTitle("委托确认单");
			builder.setMessage("资金账号:" + JYHApplication.getInstance().getUserInfo().getBusinAccount());
			builder.setItems(quotes, type);
			builder.setPositiveButton(R.string.confirm, new GroupEntrustListener(this, quotes));
			builder.setNegativeButton(R.string.cancel, new GroupTradeCancelListener(this));
			builder.create().show();
		}

	}

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);
		setCustomeTitle("组合交易");
		queryFundInfo();
		reduceButton.setOnClickListener(this);
		addButton.setOnClickListener(this);
		tradeButton.setOnClickListener(this);
		clearButton.setOnClickListener(this);

		adapter = new TradeStockAdapter(this, positions);
		tradeList.setAdapter(adapter);
		ToastUtil.setListViewHeight(tradeList);
	}

	/**
	 * 计算总资金
	 */
	void updateTotalProfit(List<StockQuote> quotes) {
		// Sums (sortKey * multiplier - holding) * latest price over all positions, the holding being
		// market + securityType - exchange as in the list and the orders. For example, sortKey 300,
		// multiplier 2, holding 400 and price 10.5 give (600 - 400) * 10.5 = 2100.
		// Non-numeric strings throw NumberFormatException.
		totalProfit = 0;
		for (int i = 0; i < quotes.size(); i++) {
			StockQuote bean = quotes.get(i);
			int sortKey = Integer.parseInt(bean.getSortKey());
			totalProfit += (sortKey * multiplier - (Integer.parseInt(bean.getMarket())
					+ Integer.parseInt(bean.getSecurityType()) - Integer.parseInt(bean.getExchange())))
					* bean.getLatestPrice();
		}
		// The sum is shown in inputView formatted to two decimal places.
		inputView.setText(ToastUtil.formatDecimalPlaces(2, totalProfit + ""));
	}

	/**
	 * 构建调整委托
	 */
	private List<StockQuote> buildBuyOrders() {
		// Only positions whose shortCode equals "0" give orders. With sortKey 300, multiplier 2
		// and cur 450, the change is 150, rounded down to a 100 lot buy with status "1"; a change
		// of 50 rounds to 0 and is skipped. With cur 700 the change is -100, a sell with status
		// "2" capped by the sellable amount in shortName, so shortName 60 sells 60 and shortName 0
		// drops the quote.
		List<StockQuote> quotes = new ArrayList<StockQuote>();
		for (int i = 0; i < positions.size(); i++) {
			StockQuote quote = positions.get(i);
			quote.setRemark(quote.getFormattedLatestPrice());
			quote.setNotes((Integer.parseInt(quote.getSortKey()) * multiplier) + "");
			// cur is the same market + securityType - exchange value updateTotalProfit uses, so
			// each order's change agrees with the shown total.
			int cur = Integer.parseInt(quote.getMarket()) + Integer.parseInt(quote.getSecurityType())
					- Integer.parseInt(quote.getExchange());
			int chagneAmount = Integer.parseInt(quote.getSortKey()) * multiplier - cur;
			if ("0".equals(quote.getShortCode())) {
				if (chagneAmount < 0) {
					quote.setStatus("2");// 卖出
					if (Integer.parseInt(quote.getShortName()) < Math.abs(chagneAmount)) {
						quote.setNotes(quote.getShortName());
						if (quote.getNotes().equals("0")) {
							continue;// 可卖为0
						}
					} else {
						quote.setNotes(Math.abs(chagneAmount) + "");
					}
					quotes.add(quote);
				} else if (chagneAmount > 0) {
					if (chagneAmount / 100 * 100 > 0) {
						quote.setStatus("1");
						quote.setNotes(Math.abs(chagneAmount / 100 * 100) + "");
						quotes.add(quote);
					}
				}
			}
		}

		return quotes;
	}

	/**
	 * 构建卖出委托
	 */
	private List<StockQuote> buildSellOrders() {
		// Every position whose shortCode is "0" and whose sellable amount in shortName is not 0
		// becomes a sell order for that whole amount: shortName "500" sells 500, "0" is skipped,
		// and a non-numeric value throws NumberFormatException.
		List<StockQuote> quotes = new ArrayList<StockQuote>();
		for (int i = 0; i < positions.size(); i++) {
			StockQuote quote = positions.get(i);
			int cur = Integer.parseInt(quote.getMarket()) + Integer.parseInt(quote.getSecurityType())
					- Integer.parseInt(quote.getExchange());
			if ("0".equals(quote.getShortCode())) {
				quote.setRemark(quote.getFormattedLatestPrice());
				quote.setNotes(quote.getShortName());
				quote.setStatus("2");

				if (Integer.parseInt(quote.getShortName()) != 0) {
					quotes.add(quote);
				}
			}
		}
		return quotes;
	}

	/**
	 * 查询组合成分股
	 */
	final void queryGroupPositions() {
		// group must already be set; processData calls this only after its null check.
		ItnGroupModifyPositionQueryPacket packet = new ItnGroupModifyPositionQueryPacket();
		packet.setBusinsysNo("1000");
		packet.setBusinAccount(JYHApplication.getInstance().getUserInfo().getBusinAccount());
		packet.setCombiCode(group.getCode());
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(networkListener);
		request.execute();
	}

	/**
	 * Matches each position against every row of the quote packet by CodeInfo, so the work grows
	 * with positions times rows. On a match it copies the name, shortCode and previous close, and
	 * divides the latest price by 1000, so a raw 10500 becomes 10.5. Other function ids are
	 * ignored.
	 */
	public void ReceiveData(INetworkEvent event) {
		switch (event.getFunctionId()) {
			case 5009:
			case 5011:
				QuoteMacsSortPacket packet = null;
				if (event.getFunctionId() == 5009) {
					packet = new QuoteMacsSortPacket(event.getMessageBody());
				} else {
					// QuoteMacsBlockPacket is held in a QuoteMacsSortPacket variable, so both
					// replies are read through the same sort-field calls.
					packet = new QuoteMacsBlockPacket(event.getMessageBody());
				}
				int count = packet.getDataSize();
				// 记录报价
				for (int i = 0; i < positions.size(); i++) {
					StockQuote quote = positions.get(i);
					for (int j = 0; j < count; j++) {
						packet.setIndex(j);
						if (quote.getCodeInfo().equals(packet.getCodeInfo())) {
							quote.setStockName(packet.getSortFieldDataToStr((byte) 1));
							quote.setShortCode(packet.getSortFieldDataToStr((byte) 118));
							quote.setPreviousClose(Float.parseFloat(packet
									.getSortFieldDataToStr((byte) 2)));
							quote.setLatestPrice(Float.parseFloat(packet
									.getSortFieldDataToStr((byte) 49))
									/ 1000.0F);
						}
					}
				}
				// Sent after the scan whether or not any position matched.
				handler.sendEmptyMessage(1);
				break;
		}
	}

	@Override
	public void onClick(View v) {
		// Trade and clear open their dialog only when isRapidClick reports no repeat; reduce at
		// multiplier 1 leaves it at 1 but still refreshes the list and the total.
		switch (v.getId()) {
			case R.id.group_trade_btn:
				if (!ToastUtil.isRapidClick()) {
					tradeType = "1";
					showConfirmDialog(1);
				}

				break;
			case R.id.group_clear_btn:
				if (!ToastUtil.isRapidClick()) {
					tradeType = "2";
					showConfirmDialog(2);
				}

				break;
			case R.id.group_trade_reduce_btn:
				if (multiplier > 1) {
					multiplier--;
					for (int i = 0; i < positions.size(); i++) {
						StockQuote quote = positions.get(i);
						quote.setLotSize(multiplier);
					}
				}
				adapter.notifyDataSetChanged();
				updateTotalProfit(positions);
				break;
			case R.id.group_trade_add_btn:
				multiplier++;
				for (int i = 0; i < positions.size(); i++) {
					StockQuote quote = positions.get(i);
					quote.setLotSize(multiplier);
				}
				adapter.notifyDataSetChanged();
				updateTotalProfit(positions);
				break;
		}
	}

	@Override
	public void processData(TAResponse result) {
		// Expects the response data to be a Bundle holding the group under "group"; without one,
		// nothing is shown or queried.
		if (result != null) {
			if (result.getData() != null) {
				Bundle bundle = (Bundle) result.getData();
				group = (ProductDetail) bundle.getSerializable("group");
				if (group != null) {
					nameView.setText(group.getName());
					// The header reads getMinInvest as the creator, getFee as the profit and
					// getStatus as the profit rate; getStatus must parse as a number or
					// Double.parseDouble throws.
					creatorView.setText("创建者:" + group.getMinInvest());
					profitView.setText(group.getFee());
					ToastUtil.loadUserImage(this, getTAApplication(), group.getManager(), iconImage);
					profitRateView.setText(ToastUtil.formatPercent(Double.parseDouble(group.getStatus())));

					// A status starting with "-" colours profit and rate green and any other
					// status red, so "-0.05" is green and "0.05" red.
					if (group.getStatus().startsWith("-")) {
						profitView.setTextColor(getResources().getColor(R.color.green));
						profitRateView.setTextColor(getResources().getColor(R.color.green));
					} else {
						profitView.setTextColor(getResources().getColor(R.color.red));
						profitRateView.setTextColor(getResources().getColor(R.color.red));
					}

					marketView.setText(group.getStrategy());

					queryGroupPositions();
				}
			}
		}
	}
}
