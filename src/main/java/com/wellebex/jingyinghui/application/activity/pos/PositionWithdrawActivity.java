/*
 * Shows the user's cancellable group orders and single-stock orders in two lists, and asks for
 * confirmation before a stock order is withdrawn. Withdraw queries go out through AuthRequest with
 * responseListener as callback. Quote replies 5009 and 5011 reach ReceiveData, which writes stock
 * names into the items of both lists and then posts messages 1 and 2 to handler. The two lists are
 * the same objects the adapters were built with.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupWithdrawQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnStockWithdrawQueryPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsBlockPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.PosStockWithdrawAdapter;
import com.wellebex.jingyinghui.application.adapter.WithdrawAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.SimpleDialog;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PositionWithdrawActivity extends AbstractBaseActivity implements
		AdapterView.OnItemClickListener {
	@TAInjectView(id = R.id.pos_withdraw_space_line)
	TextView spaceLine;
	@TAInjectView(id = R.id.pos_withdraw_stock_title)
	LinearLayout stockTitle;
	@TAInjectView(id = R.id.pos_withdraw_group)
	ListView groupListView;
	@TAInjectView(id = R.id.pos_withdraw_stock)
	ListView stockListView;

	WithdrawAdapter groupAdapter;
	PosStockWithdrawAdapter stockAdapter;

	/**
	 * These lists are handed to the adapters in onAfterOnCreate, and ReceiveData changes their
	 * items in place.
	 */
	List<ProductDetail> groupList = new ArrayList<ProductDetail>();
	List<StockQuote> stockList = new ArrayList<StockQuote>();
	ArrayList<CodeInfo> selectedCodes = new ArrayList<CodeInfo>();
	byte[] sortFlag = new byte[] { 1 };

	/**
	 * ReceiveData clears both refreshing and pending once a name reply has been applied.
	 */
	boolean refreshing = false;
	boolean pending = false;
	boolean loaded = false;

	/**
	 * Receives the replies to both withdraw queries.
	 */
	BaseRequestListener.Callback responseListener = new PositionWithdrawNetListener(
			this);

	/**
	 * Only 5009 and 5011 are handled; other function ids match no case and leave all state
	 * untouched.
	 */
	@SuppressWarnings("incomplete-switch")
	public void ReceiveData(INetworkEvent event) {
		switch (event.getFunctionId()) {
		case 5009:
		case 5011:

			QuoteMacsSortPacket packet = null;

			if (event.getFunctionId() == 5009) {

				packet = new QuoteMacsSortPacket(event.getMessageBody());

			} else if (event.getFunctionId() == 5011) {

				// The block packet is held in the sort-packet variable, so both replies are read
				// through the same index and field calls.
				packet = new QuoteMacsBlockPacket(event.getMessageBody());

			}

			List<ProductDetail> grouplist = this.groupList;
			// A stock's name is set from field 1 of any reply row whose CodeInfo equals its own.
			// If several rows match, the last one wins, and a stock in both lists gets the same
			// name.
			int tempLength = packet.getDataSize();

			for (int i = 0; i < grouplist.size(); i++) {
				ProductDetail group = grouplist.get(i);
				// The loop condition skips groups whose holdings are null.
				for (int j = 0; group.getHoldings() != null
						&& j < group.getHoldings().size(); j++) {
					StockQuote stock = (StockQuote) group.getHoldings().get(j);
					for (int k = 0; k < tempLength; k++) {
						packet.setIndex(k);
						if (stock.getCodeInfo().equals(packet.getCodeInfo())) {
							stock.setStockName(packet
									.getSortFieldDataToStr((byte) 1));
						}
					}
				}
			}

			List<StockQuote> stocklist = this.stockList;
			for (int i = 0; i < stocklist.size(); i++) {
				StockQuote stock = stocklist.get(i);

				for (int j = 0; j < tempLength; j++) {
					packet.setIndex(j);
					if (stock.getCodeInfo().equals(packet.getCodeInfo())) {
						stock.setStockName(packet
								.getSortFieldDataToStr((byte) 1));
					}
				}
			}

			pending = false;
			refreshing = false;

			// These assignments store the same list objects again, so the adapters keep the lists
			// they already hold.
			this.groupList = grouplist;
			this.stockList = stocklist;
			// Both messages are queued only after every name is written, so their handling sees
			// the filled names.
			handler.sendEmptyMessage(1);
			handler.sendEmptyMessage(2);

			break;
		}
	}

	/**
	 * As a field initializer it exists from construction, before onAfterOnCreate sends the first
	 * query.
	 */
	Handler handler = new PositionWithdrawHandler(this);

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);
		setCustomeTitle("撤单");

		// The query can go out before the adapters are built because both lists already exist as
		// field values.
		this.sendGroupPacket();

		groupAdapter = new WithdrawAdapter(this, this.getTAApplication(),
				groupList);
		groupAdapter
				.setListener(new PositionWithdrawItemClickListener(this));

		groupListView.setAdapter(groupAdapter);
		groupListView.setOnItemClickListener(this);
		ToastUtil.setListViewHeight(groupListView);

		stockAdapter = new PosStockWithdrawAdapter(this, stockList);
		stockListView.setAdapter(stockAdapter);
		stockListView.setOnItemClickListener(this);
		ToastUtil.setListViewHeight(stockListView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only rows in the stock list open the dialog; taps on the group list match no case here.
		switch (parent.getId()) {
		case R.id.pos_withdraw_stock:
			SimpleDialog.SimpleDialogBuilder builder = new SimpleDialog.SimpleDialogBuilder(this);
			builder.setTitle("提示");
			builder.setMessage("确定撤单?");
			// The tapped position is captured now and acted on only if the confirm button is
			// pressed.
			builder.setConfirmButton("确定", new PositionWithdrawStockConfirmListener(this,
					position));
			builder.setCancelButton("取消",
					new PositionWithdrawDismissListener(this));
			builder.create().show();
			break;
		}
	}

	/**
	 * Builds the group withdraw query from the logged-in user's id, token, business system and
	 * account, with responseListener as callback.
	 */
	public void sendGroupPacket() {
		ItnGroupWithdrawQueryPacket packet = new ItnGroupWithdrawQueryPacket();
		packet.setInfoByParam("user_id", JYHApplication.getInstance().getUserInfo()
				.getUserId());
		packet.setUserToken(JYHApplication.getInstance().getUserInfo().getUserToken());
		packet.setBusinsysNo(JYHApplication.getInstance().getUserInfo().getBusinsysNo());
		packet.setBusinAccount(JYHApplication.getInstance().getUserInfo().getBusinAccount());

		AuthRequest request = new AuthRequest(packet);
		request.setCallback(this.responseListener);
		request.execute();
	}

	/**
	 * Sends the same user fields as sendGroupPacket, for single-stock orders, and adds an empty
	 * init date and entrust number.
	 */
	public void sendStockPacket() {
		ItnStockWithdrawQueryPacket packet = new ItnStockWithdrawQueryPacket();
		packet.setInfoByParam("user_id", JYHApplication.getInstance().getUserInfo()
				.getUserId());
		packet.setUserToken(JYHApplication.getInstance().getUserInfo().getUserToken());
		packet.setBusinsysNo(JYHApplication.getInstance().getUserInfo().getBusinsysNo());
		packet.setBusinAccount(JYHApplication.getInstance().getUserInfo().getBusinAccount());
		packet.setInitDate("");

		packet.setEntrustNo("");

		AuthRequest request = new AuthRequest(packet);
		request.setCallback(this.responseListener);
		request.execute();
	}
}
