/*
 * Shows a stock order screen where the user sets a security code, a price and a quantity, and then
 * sends a buy or sell order after a confirmation dialog. Typed code text passes through a
 * length-limited watcher into a code lookup. handleQueryResult turns the answer into either one
 * chosen stock or a drop-down list. Account, position, buy-amount and order requests go out as
 * AuthRequest objects that share one callback, while quotes come back through ReceiveData and the
 * handlers. The request builders read the shared fields stockItem, mExchangeType, tradeType and
 * price, so these must hold the chosen stock first. Entry from another screen goes through
 * processData, which sets fromExternal so that later clears keep the stock and price it passed in.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.StockInfo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnStockEntrustPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnStockPositionQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnBuyAmountQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnStockAccountQueryPacket;
import com.wellebex.armo.sdk.common.busi.macs.MacsStockExQuery;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.StockKeyboard;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.watcher.LimitInputWatcher;
import com.wellebex.jingyinghui.application.view.SimpleDialog;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.quote.QuoteRequester;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the click listener for the price minus and plus buttons and the trade button. It is
 * also the checked-change listener for both the buy/sell tab group and the quantity ratio group,
 * so each callback switches on the view or group id.
 */
public class PositionBuySellActivity extends AbstractBaseActivity implements
        View.OnClickListener, RadioGroup.OnCheckedChangeListener {

	public static byte[] fileds = { 1, 2, 77, 49 };

	public static byte[] FIELDS = { 1, 2, 77, 49, 14, 12 };

	/** 买卖Tab */
	@TAInjectView(id = R.id.pos_radiogroup)
	RadioGroup positionRadioGroup;

	/** 买卖Tab */
	@TAInjectView(id = R.id.pos_buy_tab)
	RadioButton buyTab;

	/** 买卖Tab */
	@TAInjectView(id = R.id.pos_sell_tab)
	RadioButton sellTab;

	/** 股票代码输入框 */
	@TAInjectView(id = R.id.pos_stock_code)
	AutoCompleteTextView stockCodeInput;

	@TAInjectView(id = R.id.pos_buy_reduce_btn)
	ImageButton reduceBtn;

	@TAInjectView(id = R.id.pos_buy_add_btn)
	ImageButton addBtn;

	@TAInjectView(id = R.id.pos_buy_input)
	EditText priceInput;

	@TAInjectView(id = R.id.pos_trade_amount)
	TextView tradeAmountText;

	@TAInjectView(id = R.id.pos_trade_num_test)
	EditText amountInput;

	@TAInjectView(id = R.id.pos_chicang)
	RadioGroup positionGroup;

	@TAInjectView(id = R.id.pos_buy_all)
	RadioButton buyAllBtn;

	@TAInjectView(id = R.id.pos_buy_half)
	RadioButton buyHalfBtn;

	@TAInjectView(id = R.id.pos_buy_three)
	RadioButton buyThreeBtn;

	@TAInjectView(id = R.id.pos_buy_four)
	RadioButton buyFourBtn;

	/** 交易Button */
	@TAInjectView(id = R.id.pos_buy_sell_trade)
	Button tradeButton;

	/**
	 * Latest code lookup result. handleQueryResult rebuilds it from every response, and its row
	 * cursor is moved by the type search and by showStockList.
	 */
	MacsStockExQuery mStockQueryResult;

	/**
	 * Stock the order refers to. It is replaced by single-row lookups, by the mType search and by
	 * processData, and clearData resets it only while fromExternal is false.
	 */
	StockQuote stockItem = new StockQuote();

	/** 本地记录的交易市场 */
	protected String mExchangeType;

	/**
	 * Stock type to look for when a pending code lookup returns more than one row. It is compared
	 * as a string with "" + getStockType(), so a type of 3 matches "3".
	 */
	protected String mType;

	/**
	 * When true, the next lookup result is handled as the answer to a code request. It is cleared
	 * at the end of that branch, but the fromExternal early return leaves it set.
	 */
	private boolean pendingCodeQuery = false;

	boolean codeSelected = false;

	boolean skipNextChange = false;

	/**
	 * Holds "buy" or "sell". Comparisons use equals, so any other value sets neither label in
	 * clearData and no side in doTrade, and queryBuyAmount treats it as a sale.
	 */
	String tradeType = "buy";

	/**
	 * Order price as a float. The minus and plus buttons round it to two decimals, and
	 * queryBuyAmount formats it to two places.
	 */
	float price = 0;

	// 可买数量或者可卖数量
	String availableAmount = "0";

	/**
	 * Quantity taken from a ratio button. It is whole shares because the integer division drops
	 * the remainder.
	 */
	int selectedAmount = 0;

	int amountMode = 0;

	/**
	 * Set to true just before a ratio button writes amountInput, so code reacting to that text
	 * change can tell it was not typed.
	 */
	boolean fromPositionSelect = false;

	/**
	 * Filled by processData from stockItem.getSector().
	 */
	String stockNameCache = "";

	/**
	 * True while the stock came in through processData. It stops clearData from wiping stockItem
	 * and price, and it changes how single-row lookups are handled.
	 */
	boolean fromExternal = false;

	/**
	 * Screen size is read in onAfterOnCreate. The height sets the code drop-down to a quarter of
	 * the screen.
	 */
	int screenWidth;
	int screenHeight;
	boolean enabled;

	/**
	 * Watches the code input. setupListeners wires its overflow listener and its result listener.
	 */
	LimitInputWatcher codeWatcher = new LimitInputWatcher(3, 100);

	/**
	 * Codes whose quote replies ReceiveData accepts. Each entry is offered to
	 * QuoteFieldsPacket.setAnsCodeInfo in turn.
	 */
	ArrayList<CodeInfo> codeInfoList = new ArrayList<CodeInfo>();

	/**
	 * Called last from onAfterOnCreate, after the injected views exist. The watcher gets both
	 * listeners before it is attached, so the first keystroke already reaches them.
	 */
	private void setupListeners() {

		codeWatcher.setOverflowListener(new SignInputWatcher(this));
		codeWatcher.setResultListener(new CodeInputWatcher(this));
		stockCodeInput.addTextChangedListener(codeWatcher);
	}

	/**
	 * 展示匹配的代码列表
	 * @param stockExQuery
	 */
	private void showStockList(MacsStockExQuery stockExQuery) {
		HashMap<String, StockInfo> stockInfoHashMap = new HashMap<String, StockInfo>(
				stockExQuery.getRowCount());
		// 展现匹配的代码
		String[] names = new String[stockExQuery.getRowCount()];
		int index = 0;
		// 股票
		List<StockInfo> dataBeans = new ArrayList<StockInfo>();
		// Rewinds the cursor so every row is listed, even if handleQueryResult has already moved
		// it.
		stockExQuery.beforeFirst();
		while (stockExQuery.nextRow()) {
			// 生成stockInfo对象
			StockInfo stockInfo = new StockInfo(stockExQuery.getStockCode(),
					(short) stockExQuery.getStockType());
			stockInfo.setStockName(stockExQuery.getStockName());
			stockInfoHashMap.put(stockInfo.getCode(), stockInfo);
			// 显示的下拉列表数据
			names[index] = stockExQuery.getStockCode() + "-"
					+ ToastUtil.toHalfWidth(stockExQuery.getStockName().trim());
			dataBeans.add(stockInfo);
			index++;
		}
		// 在UI线程更新下拉列表
		runOnUiThread(new DropDownShower(this, dataBeans));
	}

	/**
	 * 处理股票查询返回的结果
	 */
	void handleQueryResult(INetworkEvent message) {
		// Wraps the raw message body. All later reads come from this cursor and from the shared
		// fields it updates.
		mStockQueryResult = new MacsStockExQuery(message.getMessageBody());

		if (mStockQueryResult != null
				&& mStockQueryResult.getAnsDataObj() != null) {

			int rows = mStockQueryResult.getRowCount();

			// In a pending code lookup, one row selects the stock directly. More rows with mType
			// set select the first row of that type. More rows without mType show a list, and no
			// rows show a "not found" toast.
			if (pendingCodeQuery) {
				if (rows == 1) {
					stockItem = new StockQuote();
					stockItem.setCodeInfo(new CodeInfo(mStockQueryResult
							.getStockCode(), (short)mStockQueryResult.getStockType()));
					stockItem.setStockName(mStockQueryResult.getStockName());
					mExchangeType = mStockQueryResult.getExchangeType();
					// processData has already shown this stock, so the method stops without a
					// toast or UI update, leaving pendingCodeQuery true.
					if (fromExternal) {
						fromExternal = false;
						return;
					}
					// An empty name or exchange type means no usable security came back, so a
					// toast is shown instead of the stock details.
					if (mStockQueryResult.getStockName().trim().length() <= 0
							|| mExchangeType.trim().length() <= 0) {
						showToast("无此证券代码");
					} else {
						runOnUiThread(new StockInfoUpdater(this));
					}
				} else if (mType != null) {
					// 定位到与mType相同类型的记录
					mStockQueryResult.beforeFirst();
					// The loop body is empty. The condition itself advances the cursor until the
					// stock type string equals mType, so the reads below use that row.
					while (mStockQueryResult.nextRow() && ! ((""+mStockQueryResult.getStockType()).equals(mType))) {
					}

					stockItem = new StockQuote();
					stockItem.setCodeInfo(new CodeInfo(mStockQueryResult
							.getStockCode(), (short)mStockQueryResult.getStockType()));
					stockItem.setStockName(mStockQueryResult.getStockName());
					mExchangeType = mStockQueryResult.getExchangeType();
					if (mStockQueryResult.getStockName().trim().length() <= 0
							|| mExchangeType.trim().length() <= 0) {
						showToast("无此证券代码");
					} else {
						// Writes "code-name" into the input rather than opening a list, because
						// the row is already chosen.
						stockCodeInput.setText(mStockQueryResult.getStockCode()
								+ "-" + mStockQueryResult.getStockName());
					}

				} else {
					if (rows > 1) {
						// Resets the drop-down to a quarter of the screen before the list is
						// built; for example, 1920 px gives 480 px.
						stockCodeInput.setDropDownHeight(this.screenHeight / 4);
						showStockList(mStockQueryResult);
					} else {
						if (mStockQueryResult.getRowCount() > 0) {
							return;
						} else {
							showToast("输入的代码不存在！");
						}
					}
				}

				pendingCodeQuery = false;

			} else {
				// Outside a pending lookup, one row with fromExternal stores the stock and sends
				// message 3. One row without fromExternal is checked for a name and then listed.
				// Several rows are always listed, and zero rows are ignored without a message.
				if (rows > 0) {
					if (rows == 1) {
						if (fromExternal) {
							stockItem = new StockQuote();
							stockItem
									.setCodeInfo(new CodeInfo(mStockQueryResult
											.getStockCode(), (short)mStockQueryResult.getStockType()));
							stockItem.setStockName(mStockQueryResult
									.getStockName());
							mExchangeType = mStockQueryResult.getExchangeType();
							stockHandler.sendEmptyMessage(3);
						} else {
							if (mStockQueryResult.getStockName() == null
									|| mStockQueryResult.getStockName().length() == 0) {
								showToast("无此证券代码");
							} else {
								showStockList(mStockQueryResult);
							}
						}
					}

					else {
						showStockList(mStockQueryResult);
					}
				}
			}
		}
	}

	/**
	 * 证券账户查询
	 */
	final void queryStockAccount() {
		// Builds an account query for the current user and mExchangeType, with the reply going to
		// networkCallback. The minus and plus buttons call it in buy mode after the price changes.
		ItnStockAccountQueryPacket accountQueryPacket = new ItnStockAccountQueryPacket();
		accountQueryPacket.setBranchNo("8002");
		accountQueryPacket.setClientId(JYHApplication.getInstance().getUserInfo()
				.getClientId());
		accountQueryPacket.setExchangeType(mExchangeType);
		accountQueryPacket.setFundAccount(JYHApplication.getInstance().getUserInfo()
				.getBusinAccount());
		accountQueryPacket.setOpBranchNo("0");
		accountQueryPacket.setOpEntrustWay(6 + "");
		accountQueryPacket.setPassword("2");
		accountQueryPacket.setOpStation("1");

		AuthRequest request = new AuthRequest(accountQueryPacket);
		request.setCallback(networkCallback);
		request.execute();
	}

	/**
	 * 检验输入
	 * 
	 * @return
	 */
	private boolean checkInput() {
		// Checks code, price and amount in that order and stops at the first failure, so only one
		// toast is shown. The zero check matches only the exact text "0".
		boolean flag = true;
		if (stockCodeInput.getText().toString().length() == 0) {
			flag = false;
			ToastUtil.showToast(this, "请输入证券代码");
		} else if (priceInput.getText().toString().length() == 0) {
			flag = false;
			ToastUtil.showToast(this, "请输入价格");
		} else if (amountInput.getText().toString().length() == 0) {
			flag = false;
			ToastUtil.showToast(this, "请输入委托数量");
		} else if (amountInput.getText().toString().equals("0")) {
			flag = false;
			ToastUtil.showToast(this, "委托数量应大于0");
		}
		return flag;
	}

	/**
	 * 持仓查询
	 */
	final void queryPosition() {
		// Asks for the user's holding of the current stock, so stockItem must already have a
		// CodeInfo set.
		ItnStockPositionQueryPacket queryPosition = new ItnStockPositionQueryPacket();
		queryPosition.setBusinAccount(JYHApplication.getInstance().getUserInfo()
				.getBusinAccount());
		queryPosition.setProdCode(stockItem.getCodeInfo().getCode());

		AuthRequest request = new AuthRequest(queryPosition);
		request.setCallback(networkCallback);
		request.execute();
	}

	/**
	 * One listener receives the replies to every AuthRequest built here: account, position,
	 * buy-amount and order.
	 */
	BaseRequestListener.Callback networkCallback = new BuySellResponseListener(
			this);

	/**
	 * For function id 1039, parses the quote fields and offers each code in codeInfoList. Each
	 * code that is accepted copies the previous close and latest price into stockItem and sends
	 * message 4, so two matches send two messages.
	 */
	public void ReceiveData(INetworkEvent message) {

		switch (message.getFunctionId()) {
		case 1039:
			QuoteFieldsPacket quotePacket = new QuoteFieldsPacket(message
					.getMessageBody());
			for (int i = 0; i < codeInfoList.size(); i++) {
				if (quotePacket.setAnsCodeInfo(codeInfoList.get(i))) {
					stockItem.setPreviousClose(quotePacket.getPreClosePrice());
					stockItem.setLatestPrice(quotePacket.getNewPrice());
					this.stockHandler.sendEmptyMessage(4);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 清空数据
	 */
	public void clearData() {
		// requestCode calls this right after processData sets the stock and price. Checking
		// fromExternal keeps those values and clears only the quantity fields.
		if (!fromExternal) {
			stockItem = new StockQuote();
			price = 0.0f;
			priceInput.setText("");
		}
		availableAmount = "0";
		amountInput.setText("");
		// The quantity label is reset to "--" in the wording that matches the current side.
		if (tradeType.equals("buy")) {
			tradeAmountText.setText("可买数量:--");
		} else if (tradeType.equals("sell")) {
			tradeAmountText.setText("可卖数量:--");
		}
	}

	/**
	 * 委托
	 */
	protected void doTrade() {
		// Stops with a toast when no stock with a name has been chosen, before any packet is
		// built.
		if (stockItem == null || stockItem.getStockName() == null) {
			ToastUtil.showToast(this, "证券代码不存在");
			return;
		}

		// 股票委托
		ItnStockEntrustPacket entrustPacket = new ItnStockEntrustPacket();
		entrustPacket.setBusinsysNo("1000");
		entrustPacket.setCompanyId("11130");
		entrustPacket.setBusinAccount(JYHApplication.getInstance().getUserInfo()
				.getBusinAccount());
		// The exchange type kept from the lookup or processData is converted with
		// ToastUtil.intToCode before it is sent.
		entrustPacket.setAasexchType(ToastUtil.intToCode(mExchangeType));
		entrustPacket.setSdcAccount("");
		if (stockItem.getCodeInfo() != null
				&& stockItem.getCodeInfo().getCode() != null) {
			entrustPacket.setProdCode(stockItem.getCodeInfo().getCode());
		}
		// Amount and price are sent as the raw text of the inputs, which checkInput has already
		// checked for presence.
		entrustPacket.setEntrustAmount(amountInput.getText().toString());
		entrustPacket.setEntrustPrice(priceInput.getText().toString());
		// The side code is "1" for buy and "2" for sell, taken from tradeType.
		if (tradeType.equals("buy")) {
			entrustPacket.setEntrustBs(1 + "");
		} else if (tradeType.equals("sell")) {
			entrustPacket.setEntrustBs(2 + "");
		}
		entrustPacket.setEntrustProp(0 + "");
		entrustPacket.setEntrustType("0");
		AuthRequest request = new AuthRequest(entrustPacket);
		request.setCallback(networkCallback);
		request.execute();

	}

	private Handler uiHandler = new StockExchangeHandler(this);

	/** 股票消息处理类 */
	Handler stockHandler = new BuySellHandler(this);

	protected int getCodeWatcherLength() {
		return 6;
	}

	/**
	 * Attaches the custom keyboard to all three inputs, then reads the screen size. The size must
	 * be known before the drop-down height is set below.
	 */
	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);
		ScrollView scrollView = (ScrollView) this.findViewById(R.id.sv);
		mSoftKeyBoardForEditText = new StockKeyboard(this, 0);
		mSoftKeyBoardForEditText.setScrollView(scrollView);
		mSoftKeyBoardForEditText.attachToEditText(stockCodeInput);
		mSoftKeyBoardForEditText.attachToEditText(priceInput);
		mSoftKeyBoardForEditText.attachToEditText(amountInput);
		mSoftKeyBoardForEditText.setCallback(new BuySellClearCheckListener(
				this));

		Display display = getWindowManager().getDefaultDisplay();
		screenWidth = display.getWidth();
		screenHeight = display.getHeight();

		setCustomeTitle("股票买卖");
		positionRadioGroup.setOnCheckedChangeListener(this);
		positionGroup.setOnCheckedChangeListener(this);

		// 增加减少
		reduceBtn.setOnClickListener(this);
		addBtn.setOnClickListener(this);

		// 价格输入
		PriceWatcher priceWatcher = new PriceWatcher(this);
		priceInput.addTextChangedListener(priceWatcher);
		stockCodeInput
				.setOnItemClickListener(new StockItemClickListener(this));
		// A threshold of 1 lets suggestions appear after the first typed character.
		stockCodeInput.setThreshold(1);
		stockCodeInput.setDropDownHeight(this.screenHeight / 4);
		setupListeners();
		tradeButton.setOnClickListener(this);
	}

	/**
	 * Both radio groups share this callback and are told apart by group id.
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int id) {
		switch (group.getId()) {
		case R.id.pos_radiogroup:
			switch (id) {
			// Switching to buy resets price, quantities and the text fields, and clears
			// fromExternal, so a stock passed in from outside is dropped.
			case R.id.pos_buy_tab:
				price = 0.0f;
				availableAmount = "0";
				selectedAmount = 0;
				tradeType = "buy";
				fromExternal = false;
				buyTab.setChecked(true);
				tradeButton.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.stock_buy_bg));
				buyAllBtn.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.pos_buy_all_selector));
				buyHalfBtn.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.pos_buy_half_selector));
				buyThreeBtn.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.pos_buy_three_selector));
				buyFourBtn.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.pos_buy_four_selector));
				stockCodeInput.setText("");
				priceInput.setText("");
				amountInput.setText("");
				tradeAmountText.setText("可买数量:--");
				break;
			// Switching to sell keeps price and fromExternal while fromExternal is set, resets the
			// quantities, and swaps the button backgrounds to their sell forms.
			case R.id.pos_sell_tab:
				if(!fromExternal){
				price = 0.0f;
				priceInput.setText("");
				}
				availableAmount = "0";
				selectedAmount = 0;
				tradeType = "sell";
				sellTab.setChecked(true);
				tradeButton.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.stock_sell_bg));
				buyAllBtn.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.pos_sell_all_selector));
				buyHalfBtn.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.pos_sell_half_selector));
				buyThreeBtn.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.pos_sell_three_selector));
				buyFourBtn.setBackgroundDrawable(this.getResources()
						.getDrawable(R.drawable.pos_sell_four_selector));
				stockCodeInput.setText("");
				priceInput.setText("");
				amountInput.setText("");
				tradeAmountText.setText("可卖数量:--");
				break;
			}
			break;
		// Ratio buttons divide availableAmount with integer division; for example, "1000" gives
		// 1000, 500, 333 or 250. Text that is not a number makes parseInt throw
		// NumberFormatException.
		case R.id.pos_chicang:
			switch (id) {
			case R.id.pos_buy_all:
				selectedAmount = Integer.parseInt(availableAmount);
				break;
			case R.id.pos_buy_half:
				selectedAmount = Integer.parseInt(availableAmount) / 2;
				break;
			case R.id.pos_buy_three:
				selectedAmount = Integer.parseInt(availableAmount) / 3;
				break;
			case R.id.pos_buy_four:
				selectedAmount = Integer.parseInt(availableAmount) / 4;
				break;
			default:
				;
				break;
			}
			// The flag is set before setText, so listeners fired by that text change see it.
			fromPositionSelect = true;
			amountInput.setText("" + selectedAmount);
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Lowers the price only while it is above 0.01. For example, 10.00 becomes 9.99, while
		// 0.01 gives 0, which fails the check and shows the toast. Rounding price * 100 removes
		// float drift such as 9.990001.
		case R.id.pos_buy_reduce_btn:

			if (priceInput.getText().toString().length() > 0) {
				price = Float.parseFloat(priceInput.getText().toString()
						.toString());
				if (price - 0.01 > 0) {
					price -= 0.01F;
					price = (float) (Math.round(price * 100) / 100.0f);
					if (tradeType.equals("buy")) {
						queryStockAccount();
					}
					// The amount is cleared because a quantity chosen at the old price may no
					// longer fit.
					amountInput.setText("");
					priceInput.setText(ToastUtil.formatDecimalPlaces(2, price + ""));
				} else {
					ToastUtil.showToast(this, "价格不能为负值");
				}

			}
			break;

		// Raises the price by 0.01 with the same rounding, with no upper limit. In buy mode it
		// also re-queries the account.
		case R.id.pos_buy_add_btn:
			if (priceInput.getText().toString().length() > 0) {
				price = Float.parseFloat(priceInput.getText().toString()
						.toString());
				price += 0.01F;
				price = (float) (Math.round(price * 100) / 100.0f);
				if (tradeType.equals("buy")) {
					queryStockAccount();
				}
				amountInput.setText("");
				priceInput.setText(ToastUtil.formatDecimalPlaces(2, price + ""));

			}
			break;

		// Runs the rapid-click, network and input checks first. It then shows a confirmation
		// dialog listing account, side, code, name, price and amount, and this branch sends no
		// order itself.
		case R.id.pos_buy_sell_trade:
			// 双击屏蔽
			if (ToastUtil.isRapidClick()) {
				return;
			}
			// 检查网络
			if (!ToastUtil.isNetworkConnected(this)) {
				ToastUtil.showToast(this, "网络断开，请连接网络");
				return;
			}
			if (!checkInput()) {
				return;
			}

			String str = "资金账号:" + JYHApplication.getInstance().getUserInfo().getBusinAccount();
			if (tradeType.equals("buy")) {
				str += "\n买入 ";
			} else if (tradeType.equals("sell")) {
				str += "\n卖出 ";
			}

			if (stockItem.getCodeInfo() != null
					&& stockItem.getCodeInfo().getCode() != null) {
				str += stockItem.getCodeInfo().getCode() + " ";
			}
			if (stockItem.getStockName() != null) {
				str += stockItem.getStockName();
			}
			str += "\n委托价格:" + priceInput.getText().toString();
			str += "\n委托数量:" + amountInput.getText().toString();
			SimpleDialog.SimpleDialogBuilder builder = new SimpleDialog.SimpleDialogBuilder(
					this);
			builder.setTitle("交易确认");
			builder.setMessage(str);
			builder.setConfirmButton(R.string.confirm,
					new TradeConfirmListener(this));
			builder.setCancelButton(R.string.cancel,
					new BuySellDialogDismissListener(this));
			builder.create().show();
			break;


		}
	}

	/**
	 * Returns without change if the response, its data or the "stock" entry is null, or if
	 * ToastUtil.isMarket4096Sub0 accepts the code type.
	 */
	@Override
	public void processData(TAResponse response) {
		if (response == null) {
			return;
		}

		if (response.getData() == null) {
			return;
		}

		Bundle bundle = (Bundle) response.getData();
		if (bundle.getSerializable("stock") == null) {
			return;
		}

		stockItem = (StockQuote) bundle.getSerializable("stock");
		if ( ToastUtil.isMarket4096Sub0(stockItem.getCodeType())) {
			return;
		}
		// Side, exchange type and cached name are copied as they stand from getLastTradeTime,
		// getCategory and getSector of the passed stock.
		tradeType = stockItem.getLastTradeTime();

		price = stockItem.getLatestPrice();

		// 设置本地的交易所信息
		mExchangeType = stockItem.getCategory();

		// Must be set before requestCode, because requestCode calls clearData, which would
		// otherwise reset stockItem and price.
		fromExternal = true;

		stockNameCache = stockItem.getSector();

		stockItem.setLatestPrice(price);
		stockHandler.sendEmptyMessage(1);

		requestCode(stockItem.getCodeInfo().getCode());

	}

	/**
	 * 可买数量查询
	 */
	public void queryBuyAmount() {
		// Builds a buy-amount query for the current stock at the price formatted to two decimals.
		// The entrust prop is 0 for buy and 1 for anything else, and the reply goes to
		// networkCallback.
		ItnBuyAmountQueryPacket queryBuyPacket = new ItnBuyAmountQueryPacket();
		queryBuyPacket.setClientId(JYHApplication.getInstance().getUserInfo()
				.getClientId());
		queryBuyPacket.setFundAccount(JYHApplication.getInstance().getUserInfo()
				.getBusinAccount());
		queryBuyPacket.setPassword("");
		queryBuyPacket.setOpBranchNo("0");
		queryBuyPacket.setBranchNo("8002");
		queryBuyPacket.setPasswordType(2 + "");
		queryBuyPacket.setExchangeType(mExchangeType);
		queryBuyPacket.setStockAccount(JYHApplication.getInstance().getUserInfo()
				.getStockAccount());
		queryBuyPacket.setStockCode(stockItem.getCodeInfo().getCode());
		queryBuyPacket.setEntrustPrice(ToastUtil
				.formatDecimalPlaces(2, price + ""));
		if (tradeType.equals("buy")) {
			queryBuyPacket.setEntrustProp(0 + "");
		} else {
			queryBuyPacket.setEntrustProp(1 + "");
		}
		queryBuyPacket
				.setBkEnableBalance("");
		AuthRequest request = new AuthRequest(queryBuyPacket);
		request.setCallback(networkCallback);
		request.execute();
	}

	/**
	 * 查询股票报价
	 * 
	 * @param text
	 * 
	 */
	protected void requestCode(CharSequence text) {
		// Clears the order fields first, then asks QuoteRequester for the code's quote with
		// stockHandler and message 4, the same message ReceiveData sends after a quote update.
		this.clearData();

		QuoteRequester.requestQuote(stockHandler, 4,
				text.toString());
	}
}
