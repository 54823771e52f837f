/*
 * Lists stock entrust history for a date range and lets the user change the start or end date.
 * Creation takes the range from ToastUtil's week-ago and today dates, shows both in text views and
 * sends an entrust history query through AuthRequest, with replies going to
 * PositionHistoryNetworkListener. Tapping either date layout opens a DatePickerDialog whose result
 * goes to PositionHistoryDateSetListener, while beginPicked or endPicked records which side was
 * tapped. ReceiveData copies stock names from quote sort replies into historyStocks and signals
 * the handler with message 1.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnStockHistoryEntrustQueryPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsBlockPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteMacsSortPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.HistoryStockAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PositionHistoryActivity extends AbstractBaseActivity implements View.OnClickListener {
	@TAInjectView(id = R.id.pos_his_list)
	ListView historyListView;

	@TAInjectView(id = R.id.pos_his_begin_tv)
	TextView beginDateText;
	@TAInjectView(id = R.id.pos_his_begin)
	LinearLayout beginDateLayout;
	@TAInjectView(id = R.id.pos_his_end_tv)
	TextView endDateText;
	@TAInjectView(id = R.id.pos_his_end)
	LinearLayout endDateLayout;

	HistoryStockAdapter historyAdapter;
	List<StockQuote> historyStocks = new ArrayList<StockQuote>();

	/**
	 * Sent unchanged as the query range by queryHistory; they are empty until onAfterOnCreate sets
	 * them.
	 */
	String beginDate = "";
	String endDate = "";

	ArrayList<CodeInfo> codeInfos = new ArrayList<CodeInfo>();
	/**
	 * Field ids 1, 2, 77 and 49; ReceiveData reads only field 1.
	 */
	byte[] sortFieldIds = { 1, 2, 77, 49 };

	/**
	 * Set to true in onClick depending on which layout was tapped; this class never sets them back
	 * to false.
	 */
	boolean beginPicked = false;
	boolean endPicked = false;

	private DatePickerDialog.OnDateSetListener dateSetListener = new PositionHistoryDateSetListener(this);
	BaseRequestListener queryListener = new PositionHistoryNetworkListener(this);

	@Override
	protected void onAfterOnCreate(Bundle arg) {
		super.onAfterOnCreate(arg);
		setCustomeTitle("历史详情");

		endDate = ToastUtil.getTodayDate();
		beginDate = ToastUtil.getDateWeekAgo();
		beginDateText.setText(beginDate);
		endDateText.setText(endDate);
		queryHistory();
		historyAdapter = new HistoryStockAdapter(this, historyStocks);
		historyListView.setAdapter(historyAdapter);
		ToastUtil.setListViewHeight(historyListView);
		beginDateLayout.setOnClickListener(this);
		endDateLayout.setOnClickListener(this);
	}

	// 用行情排序结果更新列表中对应股票的数据
	public void ReceiveData(INetworkEvent iNetworkEvent) {
		switch (iNetworkEvent.getFunctionId()) {
		// Only function id 5009 is handled; any other id leaves the list unchanged and sends no
		// message.
		case 5009:
			QuoteMacsSortPacket sort = null;
			if (iNetworkEvent.getFunctionId() == 5009) {
				sort = new QuoteMacsSortPacket(iNetworkEvent.getMessageBody());
			}
			else {
				sort = new QuoteMacsBlockPacket(iNetworkEvent.getMessageBody());
			}
			int count = sort.getDataSize();
			// Each stock is compared with every row, so 3 stocks and 4 rows give 12 setIndex
			// calls, and when several rows match a stock the last row's name wins.
			for (int i = 0; i < historyStocks.size(); i++) {
				StockQuote quote = historyStocks.get(i);
				for (int j = 0; j < count; j++) {
					sort.setIndex(j);
					if (quote.getCodeInfo().equals(sort.getCodeInfo()))
						quote.setStockName(sort.getSortFieldDataToStr((byte) 1));
				}
			}
			// Message 1 is sent after the scan even when nothing matched.
			handler.sendEmptyMessage(1);
			break;
		default:
			break;
		}
	}

	Handler handler = new PositionHistoryHandler(this);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		historyStocks.clear();
		codeInfos.clear();
	}

	@Override
	public void onClick(View arg0) {
		// The picker always opens on today's date, not on the current begin or end date;
		// Calendar.MONTH is zero-based (March is 2), which is also what DatePickerDialog expects.
		Calendar c = Calendar.getInstance();
		int year = c.get(Calendar.YEAR);
		int moth = c.get(Calendar.MONTH);
		int day = c.get(Calendar.DAY_OF_MONTH);
		DatePickerDialog dialog = new DatePickerDialog(this, dateSetListener, year, moth, day);
		dialog.show();
		switch (arg0.getId()) {
		case R.id.pos_his_begin:
			beginPicked = true;
			break;
		case R.id.pos_his_end:
			endPicked = true;
			break;
		default:
			break;
		}
	}

	/**
	 * Uses whatever beginDate and endDate hold at call time, so they must be set before this runs.
	 */
	final void queryHistory() {
		ItnStockHistoryEntrustQueryPacket request = new ItnStockHistoryEntrustQueryPacket();
		request.setCompanyId("111130");
		request.setBusinAccount(JYHApplication.getInstance().getUserInfo().getBusinAccount());
		request.setBeginDate(beginDate);
		request.setEndDate(endDate);
		AuthRequest authRequest = new AuthRequest(request);
		authRequest.setCallback(queryListener);
		authRequest.execute();
	}
}
