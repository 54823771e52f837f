/*
 * Shows the live detail of one stock, which arrives through processData as the serialized
 * StockQuote under "stock". While the screen is resumed it is subscribed to AutoPushManager;
 * pushes for this stock reach ReceiveAuto, which scales the raw values, derives volume, value and
 * profit figures, hands them to TrendRefreshTask on the UI thread and forwards the packet to
 * detailView. Buy and sell taps record the side on the model and then either query account binding
 * or open the trade screen. The follow button keeps the stock's key in the comma-separated
 * "self_stock" preference list.
 */
package com.wellebex.jingyinghui.application.activity.self;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.realtime.RealTimeData;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindQueryPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;
import com.wellebex.armo.sdk.common.busi.tool.QuoteTool;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.autopush.AutoPushManager;
import com.wellebex.jingyinghui.autopush.Subscriber;
import com.wellebex.jingyinghui.application.activity.self.view.StockDetailView;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.quote.QuoteRequester;
import com.wellebex.jingyinghui.model.NamedCount;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;
import com.wellebex.jingyinghui.update.ProfitCalculator;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 自选股 - 股票详细信息
 */
public class SelfStockDetailActivity extends AbstractBaseActivity implements View.OnClickListener, Subscriber{

	/**
	 * Holds the "codeType-code" key that processData builds, for example "1-600000"; it is the
	 * entry added to or removed from "self_stock", and it is null until a stock has arrived.
	 */
	String stockCode;

	@TAInjectView(id = R.id.stock_detail_view)
	StockDetailView detailView;
	@TAInjectView(id = R.id.stock_detail_view_row)
	LinearLayout detailRow;

	@TAInjectView(id = R.id.self_stock_price)
	TextView priceView;
	@TAInjectView(id = R.id.self_stock_zhangdie)
	TextView changeView;
	@TAInjectView(id = R.id.self_stock_zhangdie_rate)
	TextView changeRateView;
	@TAInjectView(id = R.id.self_stock_dataView01)
	TextView dataField1;
	@TAInjectView(id = R.id.self_stock_dataView02)
	TextView dataField2;
	@TAInjectView(id = R.id.self_stock_dataView03)
	TextView dataField3;
	@TAInjectView(id = R.id.self_stock_dataView04)
	TextView dataField4;
	@TAInjectView(id = R.id.self_stock_dataView05)
	TextView dataField5;
	@TAInjectView(id = R.id.self_stock_dataView06)
	TextView dataField6;
	@TAInjectView(id = R.id.self_stock_dataView07)
	TextView dataField7;
	@TAInjectView(id = R.id.self_stock_dataView08)
	TextView dataField8;
	@TAInjectView(id = R.id.self_stock_dataView09)
	TextView dataField9;
	@TAInjectView(id = R.id.self_stock_dataView10)
	TextView dataField10;
	@TAInjectView(id = R.id.self_stock_dataView11)
	TextView dataField11;
	@TAInjectView(id = R.id.self_stock_dataView12)
	TextView dataField12;
	
	@TAInjectView(id = R.id.self_stock_buy_btn)
	Button buyButton;
	@TAInjectView(id = R.id.self_stock_sell_btn)
	Button sellButton;
	
	boolean initialized = false;
	/**
	 * Starts as an empty StockQuote and is replaced by processData. Its CodeInfo drives requests,
	 * push filtering and getCodeInfos.
	 */
	StockQuote stockModel = new StockQuote();
	/**
	 * These values feed the derived figures in ReceiveAuto (profit, turnover rate, changed hand
	 * and total value).
	 */
	float prevClose = 0;
	float rate = 0;
	float baseValue = 0;
	float unusedAmount = 0;
	float turnoverBase = 0;
	float costPrice = 0;
	float costAmount = 0;
	
	/**
	 * Decides whether the next tap on the follow button adds the stock to "self_stock" or removes
	 * it.
	 */
	boolean attented = false;
	/**
	 * Passed to getLiangBi as the reference volume for the ratio string.
	 */
	long lastVolume = 0;
	
	String tradeType = "buy";
	/**
	 * 构造代码界面展示的字段列表
	 */
	private List<Byte> buildFieldList(CodeInfo codeInfo) {

		// Builds the quote field ids to request. The first eighteen are fixed, with 46 and 98 each
		// added twice. One more id depends on kind, and more follow unless the code is both market
		// 4096 and kind 3.
		List<Byte> fieldList = new ArrayList<Byte>();
		fieldList.add((byte) 2);
		fieldList.add((byte) 3);
		fieldList.add((byte) 4);
		fieldList.add((byte) 5);
		fieldList.add((byte) 8);
		fieldList.add((byte) 41);
		fieldList.add((byte) 1);
		fieldList.add((byte) 77);
		fieldList.add((byte) 50);
		fieldList.add((byte) 51);
		fieldList.add((byte) 47);
		fieldList.add((byte) 48);
		fieldList.add((byte) 46);
		fieldList.add((byte) 98);
		fieldList.add((byte) 84);
		fieldList.add((byte) 72);
		fieldList.add((byte) 46);
		fieldList.add((byte) 98);
		if (codeInfo.getKind() == 2) {
			fieldList.add((byte) 12);
		} else {
			fieldList.add((byte) 14);
		}

		// The extra ids are skipped only when market is 4096 and kind is 3 together. For example,
		// a kind-2 code outside 4096 that is not a special type gets 18 + 1 + 2 = 21 ids.
		if (codeInfo.getMarket() != 4096
				|| codeInfo.getKind() != 3) {
			if(ToastUtil.isSpecialCodeType(codeInfo)){
				fieldList.add((byte) 117);
			}else{
				fieldList.add((byte) 40);
				fieldList.add((byte) 7);
			}
		}
		return fieldList;
	}

	/**
	 * 请求行情
	 */
	final void requestQuote() {
		// The reply goes to mHandler, so the model must already hold a CodeInfo.
		final CodeInfo ci = stockModel.getCodeInfo();
		QuoteRequester.requestRealtime(ci, buildFieldList(ci), null, mHandler);
	}

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);
		
		// Both trade buttons share onClick, which tells them apart by view id.
		buyButton.setOnClickListener(this);
		sellButton.setOnClickListener(this);
		
		// 调整标题字体大小
		setCustomeTitleSize(18);
	}

	@Override
	protected void onAfterSetContentView() {
		super.onAfterSetContentView();

		// Paints the title bar red once the content view exists, because the title views come from
		// it.
		setCustomeTitleLineBackground(R.color.title_red_color);
		setCustomeTitleBackground(R.color.red);
	}

	@Override
	public void onClick(View v) {
		// The chosen side is stored on the model, so it travels with the serialized StockQuote.
		// Any other id leaves the side unchanged.
		switch (v.getId()) {
		case R.id.self_stock_buy_btn:
			stockModel.setLastTradeTime("buy");
			
			break;
		case R.id.self_stock_sell_btn:
			stockModel.setLastTradeTime("sell");
			break;
		}
		
		// With no business account (null or empty) or no sub-accounts, an account-binding query is
		// sent instead of opening trading. AccountBindCallback handles the answer, and the return
		// stops the trade screen from opening. getUserInfo() must not be null here.
		if (JYHApplication.getInstance().getUserInfo().getBusinAccount() == null ||
				JYHApplication.getInstance().getUserInfo().getBusinAccount().length() == 0 ||
				JYHApplication.getInstance().getUserInfo().getSubAccounts().size() == 0) {

			ItnAccountBindQueryPacket abqp = new ItnAccountBindQueryPacket();
			abqp.setCompanyId("");
			abqp.setBusinsysNo("");
			
			AuthRequest request = new AuthRequest(abqp);
			request.setCallback(requestCallback);
			
			request.execute();
			return;
		}

		// The model goes out under the same "stock" key that processData reads.
		Bundle bundle = new Bundle();
		bundle.putSerializable("stock", stockModel);
        doActivity(R.string.positionbuysellactivity, bundle);
	}

	/**
	 * Handler for handling data message.
	 */
	public Handler mHandler = new StockDetailHandler(this);
	
	/**
	 * Created with this activity, it receives the result of the binding query sent from onClick.
	 */
	private BaseRequestListener.Callback requestCallback = new AccountBindCallback(this);
	
	// 进入页面时，默认实时跟新
	@Override
	protected void onResume() {
		super.onResume();
		// Subscribing on resume and cancelling on pause means pushes reach ReceiveAuto only while
		// the screen is visible. getCodeInfos names the code that is followed.
		AutoPushManager.subscribe(this);
	}

	// 退出页面时，取消实时更新
	@Override
	protected void onPause() {
		AutoPushManager.cancel(this);
		super.onPause();
	}
	
	
	@Override
	public void processData(TAResponse data) {
		// A response without data leaves the current model in place.
		if(data != null && data.getData() != null) {
			Bundle b = (Bundle) data.getData();
			stockModel = (StockQuote) b.getSerializable("stock");
			if(stockModel != null){
				// Type 1 with code 600000 gives "1-600000", the format used by the "self_stock"
				// list.
				stockCode = stockModel.getCodeType() + "-" + stockModel.getCode();
				QuoteRequester.requestByCode(this.mHandler, 4, stockModel.getCodeInfo().getCode());
			}
		}
	}

	@Override
	public boolean isNeedAttent() {
		return true;
	}

	/**
	 * Keeps the flag and the button text in step.
	 */
	public void setAttent(boolean isAttented){
		this.attented = isAttented;
		setAttentText(this.attented);
	}
	
	@Override
	public void handleRightAttentButton() {
		if (attented) {
			attented = false;
			
			setAttentText(this.attented);
			
			// "self_stock" holds "type-code" keys each followed by a comma. For example, removing
			// "1-000001" from "1-600000,1-000001," leaves "1-600000,".
			SharedPreferences stockDate = getSharedPreferences("jingyinghui", 0);
			SharedPreferences.Editor editor = stockDate.edit();
			
			
			// When the stored list is missing it reads as empty, and nothing is written unless the
			// key is found.
			String stocks = stockDate.getString("self_stock", "");
			if(ToastUtil.hasListEntry(stocks, stockCode)){
				editor.putString("self_stock", ToastUtil.removeListEntry(stocks, stockCode));
				editor.commit();
			}
			
			// This message shows even when the key was not in the list.
			Toast.makeText(this, "取消关注成功", Toast.LENGTH_LONG).show();
		} else {
			attented = true;
			
			setAttentText(this.attented);
			
			SharedPreferences stockDate = getSharedPreferences("jingyinghui", 0);
			SharedPreferences.Editor editor = stockDate.edit();
			
			
			String stocks = stockDate.getString("self_stock", "");
			// Appending only missing keys keeps the list free of duplicates. For example,
			// "1-600000," gains "1-000001," and becomes "1-600000,1-000001,".
			if(!ToastUtil.hasListEntry(stocks, stockCode)){
				stocks += stockCode + ",";
				editor.putString("self_stock", stocks);
				editor.commit();
			}
			
			Toast.makeText(this, "关注成功", Toast.LENGTH_LONG).show();
		}
		
	}

	/** {@inheritDoc} */
	@Override
	public void ReceiveAuto(QuoteRtdAutoPacket aPacket) {
		/** 将 请求的codeinfo赋值给此推送包 **/
		if (!aPacket.setAnsCodeInfo(stockModel.getCodeInfo())) {// 设置失败则不是推送的自己的码
			// The push is dropped when its code does not match this stock.
			return;
		}

		RealTimeData realTimeData = aPacket.getRealTimeData(stockModel
				.getCodeInfo());
		
		// A push that lacks either the main data or the other data is ignored.
		if(realTimeData.getData() == null || realTimeData.getOtherData() == null){
			return;
		}
		// Raw prices are divided by the type's priceUnit, or by 1000 when the type is unknown. A
		// raw 12340 with unit 1000 gives 12.34.
		float unit = 1000;
		SimpleSecuType simpleSecuType = QuoteSimpleInitPacket.getInstance().getSecuType(stockModel.getCodeInfo().getCodeType());
		if(simpleSecuType != null){
			unit = simpleSecuType.priceUnit;
		}

		stockModel.setLatestPrice(realTimeData.getData().getNewPrice() / unit);
		// 每手数据参数
		int hand = QuoteTool.getDefaultHand(stockModel.getCodeInfo());
		
		// For code type 9729 or market 8192, the lot size comes from the packet instead of the
		// default.
		if (stockModel.getCodeType() == 9729
				|| stockModel.getCodeInfo().getMarket() == 8192) {
			hand = aPacket.getHand();
		}
		// A zero lot size would make the long division below throw ArithmeticException, so it is
		// replaced by 1.
		if (hand == 0) {
			hand = 1;
		}


		// Gives the volume in lots, and integer division truncates: 12,550 with a lot of 100 gives
		// 125.
		long volume = realTimeData.getData().getTotal()/hand ;
		
		
		float open = realTimeData.getData().getOpen() / unit;
		float high = realTimeData.getData().getMaxPrice() / unit;
		float low = realTimeData.getData().getMinPrice() / unit;
		
		// Turnover is taken raw, without dividing by unit.
		float turnover = realTimeData.getData().getTotalAmount();

		BigDecimal b = new BigDecimal(baseValue);
		String flowValue = aPacket.getChangedHand(b.floatValue());
		String hand_rate = aPacket.getLiangBi(lastVolume);
		float turnoverRate = stockModel.getLatestPrice() / turnoverBase;

		// Profit is computed from the cost price and amount together with the high, previous close
		// and latest price.
		NamedCount lot = ProfitCalculator.calculate(stockModel.getCodeInfo(), costPrice, costAmount, high
				, prevClose, stockModel.getLatestPrice());

		// The scaled new price times baseValue: 12.34 × 1,000,000 gives 12,340,000.
		float totalValue = realTimeData.getData().getNewPrice() / unit * baseValue;
		
		// runOnUiThread runs the refresh at once when already on the UI thread; otherwise it posts
		// the refresh there, so the views are touched only on that thread.
		runOnUiThread(new TrendRefreshTask(this, open, high, low, lot, turnoverRate, flowValue, turnover, volume, totalValue, hand_rate));
		
		stockModel.setChangeRate(null);
		
		// The cast requires the push packet to also be a QuoteRealTimePacket, or it throws
		// ClassCastException.
		detailView.onRealTimePacket((QuoteRealTimePacket) aPacket);
		detailView.onAutoPush(aPacket);
	}
	
	/**
	 * 返回自动推送的数据列表
	 */
	@Override
	public List<CodeInfo> getCodeInfos( ) {
		// A one-element list holding the current stock's CodeInfo.
		List<CodeInfo> autoList = new ArrayList<CodeInfo>();
		autoList.add(stockModel.getCodeInfo());	
		return autoList;
	}
    
}
