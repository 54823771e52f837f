/*
 * Drives the stock buy/sell screen reached from the positions tab. pick types a code prefix, waits
 * for the autocomplete popup, selects the row whose StockInfo code matches, and waits for the
 * price field to fill. available parses the buyable or sellable amount, and order fills in price
 * and amount and opens the confirmation dialog. buyThenSell checks the fraction buttons and the
 * price step buttons, buys and then sells 100 shares, and finds both orders on the backend.
 * buyBeyondCashIsRefused expects the backend's insufficient-funds toast.
 */
package com.wellebex.jingyinghui.pos;

import com.wellebex.jingyinghui.ItnClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.wellebex.armo.quote.StockInfo;
import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.pos.PositionBuySellActivity;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 股票买卖：输入代码从下拉里选股票，现价填入，显示可买（可卖）数量；全仓到1/4和价格加减；确认后下单，表单清空。
 */
@RunWith(RobolectricTestRunner.class)
public class BuySellTest {

	/** 买入100股浦发银行（限价高于现价，即时成交），再卖出100股（限价低于现价）；两笔都在后台的当日委托里成交 */
	@Test
	public void buyThenSell() throws Exception {
		Trader t = Trader.get();
		Host h = open(t);
		pick(h, "6000", "600000");
		int buyable = available(h, "可买数量:");
		assertTrue("可买数量 " + buyable, buyable > 0);
		checkChoices(h, buyable);

		String price = text(h, R.id.pos_buy_input);
		h.tap(R.id.pos_buy_add_btn);
		assertEquals(step(price, 1), text(h, R.id.pos_buy_input));
		h.tap(R.id.pos_buy_reduce_btn);
		assertEquals(price, text(h, R.id.pos_buy_input));

		order(h, "100", "11.00");
		PosSteps.showsPart(h, "买入 600000 浦发银行\n委托价格:11.00\n委托数量:100");
		PosSteps.confirm(h);
		h.toast("委托成功!");
		assertEquals("", text(h, R.id.pos_stock_code));
		assertEquals("", text(h, R.id.pos_buy_input));
		h.shows("可买数量:--");

		h.tap(R.id.pos_sell_tab);
		pick(h, "600000", "600000");
		assertTrue(available(h, "可卖数量:") >= 100);
		order(h, "100", "10.00");
		PosSteps.showsPart(h, "卖出 600000 浦发银行\n委托价格:10.00\n委托数量:100");
		PosSteps.confirm(h);
		h.toast("委托成功!");
		h.shows("可卖数量:--");

		try (ItnClient c = t.client()) {
			List<Map<String, String>> orders = c.call(848650);
			// The checks expect the newest order first: index 0 is the sell (entrust_bs 2) at
			// 10.00 and index 1 is the buy (entrust_bs 1) at 11.00.
			assertOrder(orders.get(0), "2", "10.00");
			assertOrder(orders.get(1), "1", "11.00");
		}
	}

	/** 买入超过可用资金：后台拒绝，应用提示后台的说明 */
	@Test
	public void buyBeyondCashIsRefused() throws Exception {
		Host h = open(Trader.get());
		pick(h, "600036", "600036");
		int buyable = available(h, "可买数量:");
		// Asking for 10000 more shares than the buyable count, at the filled current price, makes
		// sure the order exceeds the available cash.
		order(h, String.valueOf(buyable + 10000), text(h, R.id.pos_buy_input));
		PosSteps.confirm(h);
		h.until("资金不足的提示", 10000, () -> {
			String toast = org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
			return toast != null && toast.startsWith("可用资金不足，可用 ");
		});
	}

	/**
	 * Each assertion message carries the whole row; business_amount 100 and entrust_status 8 are
	 * the values that both filled orders are expected to carry.
	 */
	static void assertOrder(Map<String, String> o, String bs, String price) {
		assertEquals(o.toString(), "600000", o.get("prod_code"));
		assertEquals(o.toString(), bs, o.get("entrust_bs"));
		assertEquals(o.toString(), price, o.get("entrust_price"));
		assertEquals(o.toString(), "100", o.get("business_amount"));
		assertEquals(o.toString(), "8", o.get("entrust_status"));
	}

	/** 登录后从持仓页进股票买卖 */
	static Host open(Trader t) throws Exception {
		Host h = Host.login(t.mobile, Trader.PASSWORD);
		PosSteps.openPositions(h);
		PosSteps.tile(h, 2);
		h.until(PositionBuySellActivity.class, 10000);
		return h;
	}

	/** 输入代码，从下拉列表选这只股票，等现价填入 */
	static void pick(Host h, String typed, String code) throws Exception {
		h.type(R.id.pos_stock_code, typed);
		AutoCompleteTextView input = (AutoCompleteTextView) h.view(R.id.pos_stock_code);
		h.until("下拉列表", 10000, () -> input.isPopupShowing() && input.getAdapter() != null);
		int row = -1;
		// The loop keeps the last matching row, and the assertion below fails when the popup does
		// not list the code.
		for (int k = 0; k < input.getAdapter().getCount(); k++) {
			if (code.equals(((StockInfo) input.getAdapter().getItem(k)).getCode())) row = k;
		}
		assertTrue("下拉列表里没有" + code, row >= 0);
		h.run(300);
		input.setListSelection(row);
		input.performCompletion();
		// The completion must rewrite the code field as code, "-" and name, e.g. 600000-浦发银行, and
		// must fill the price; callers read both right after this returns.
		h.until("现价", 10000, () -> text(h, R.id.pos_buy_input).length() > 0 && text(h, R.id.pos_stock_code).startsWith(code + "-"));
	}

	/** 可买或可卖数量 */
	static int available(Host h, String label) throws Exception {
		h.until(label, 10000, () -> text(h, R.id.pos_trade_amount).matches(label + "[0-9]+"));
		// The wait only passes once the label is followed by digits, so a placeholder such as
		// 可买数量:-- is never parsed.
		return Integer.parseInt(text(h, R.id.pos_trade_amount).substring(label.length()));
	}

	/** 全仓、1/2、1/3、1/4按可买数量填入委托数量 */
	static void checkChoices(Host h, int buyable) throws Exception {
		int[] ids = { R.id.pos_buy_all, R.id.pos_buy_half, R.id.pos_buy_three, R.id.pos_buy_four };
		for (int k = 0; k < ids.length; k++) {
			h.tap(ids[k]);
			// This uses integer division, so with 1001 buyable the four buttons must fill 1001,
			// 500, 333 and 250.
			assertEquals(String.valueOf(buyable / (k + 1)), text(h, R.id.pos_trade_num_test));
		}
	}

	/** 填数量和价格，点交易 */
	static void order(Host h, String amount, String price) throws Exception {
		h.type(R.id.pos_buy_input, price);
		h.type(R.id.pos_trade_num_test, amount);
		h.tap(R.id.pos_buy_sell_trade);
		h.shows("交易确认");
	}

	static String step(String price, int cents) {
		// Working in whole cents keeps the step exact, e.g. price 10.35 with cents 1 gives
		// round(1035.0) + 1 = 1036, printed as 10.36; Locale.ROOT keeps "." as the decimal
		// separator.
		return String.format(Locale.ROOT, "%.2f", (Math.round(Double.parseDouble(price) * 100) + cents) / 100.0);
	}

	static String text(Host h, int id) {
		return ((TextView) h.current.findViewById(id)).getText().toString();
	}
}
