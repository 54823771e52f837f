/*
 * Checks the position withdraw screen against the back end. Each test places orders directly
 * through ItnClient, then logs into the app, opens the withdraw tile and cancels one entry through
 * the UI. It then reads the orders back through ItnClient to check their status. The first test
 * uses the shared Trader; the second registers a new user with a large new fund account, so that
 * one oversized group order stays partly open.
 */
package com.wellebex.jingyinghui.pos;

import com.wellebex.jingyinghui.ItnClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.pos.PositionWithdrawActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 撤单：只列出还没成交的委托；撤掉一笔后它不再列出，后台里它已撤销。
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

	/**
	 * 限价32.00买招商银行（低于现价，挂着）可撤；限价13.00买平安银行（高于现价，已成交）和跟投组合的一批委托（按市价，
	 * 已成交）都不在撤单列表里
	 */
	@Test
	public void withdrawOpenStockOrder() throws Exception {
		Trader t = Trader.get();
		t.holdGroup();
		String open;
		// Stays -1 if the open order is not among the rows of 848654; the index assumes the screen
		// lists those rows in the same order.
		int row = -1;
		try (ItnClient c = t.client()) {
			// Its 13.00 price must not appear on screen, which shows that filled orders are left
			// out of the list.
			entrust(c, "A02", "000001", "13.00");
			open = entrust(c, "A01", "600036", "32.00");
			List<Map<String, String>> offered = c.call(848654);
			for (int k = 0; k < offered.size(); k++) {
				if (open.equals(offered.get(k).get("entrust_no"))) row = k;
			}
		}
		// The ItnClient connection is already closed when the app logs in as the same user.
		Host h = Host.login(t.mobile, Trader.PASSWORD);
		PosSteps.openPositions(h);
		// tile(h, 6) is expected to open PositionWithdrawActivity, which the next line waits up to
		// 10 s for.
		PosSteps.tile(h, 6);
		h.until(PositionWithdrawActivity.class, 10000);
		h.shows("招商银行");
		assertTrue(h.texts().contains("32.00"));
		assertFalse(h.texts().contains("13.00"));
		assertFalse(h.texts().contains(Trader.GROUP));

		h.item(R.id.pos_withdraw_stock, row);
		h.shows("确定撤单?");
		PosSteps.confirm(h);
		h.toast("撤单成功!");
		h.until("撤掉的委托不再列出", 10000, () -> !h.texts().contains("32.00"));

		try (ItnClient c = t.client()) {
			for (Map<String, String> o : c.call(848650)) {
				// Only the row of the cancelled order is checked; the whole row is printed if its
				// status is not "6".
				if (open.equals(o.get("entrust_no"))) assertEquals(o.toString(), "6", o.get("entrust_status"));
			}
		}
	}

	/**
	 * 超过盘口五档的一批组合委托（券商新开的十亿元资金账号跟投稳健蓝筹，浦发银行两千万股）只成交了五档的量，其余挂着：
	 * 撤单列表里有这一批，撤掉后它不再列出，后台里这笔委托部撤，没成交的部分不再冻结资金
	 */
	@Test
	public void withdrawPartlyFilledGroupBatch() throws Exception {
		String mobile = Host.newMobile();
		try (ItnClient c = new ItnClient()) {
			c.register(mobile, Trader.PASSWORD, "大户");
			// The 1,000,000,000 yuan account is large enough to pay for the 20,000,000-share line
			// below.
			c.bind("20062", ItnClient.openFundAccount("20062", 1000000000L));
			String combi = Trader.combi(c);
			c.call(848555, "combi_code", combi);
			// One A01 line buying 20,000,000 shares of 600000 with prop U; the test expects only
			// part of it to fill.
			c.call(848652, "businsys_no", "1000", "combi_code", combi, "combi_entrust_type", "0", "entrust_type", "0",
					"entrust_num", "1", "aasexch_type_str", "A01|", "prod_code_str", "600000|",
					"entrust_amount_str", "20000000|", "entrust_bs_str", "1|", "entrust_prop_str", "U|");
		}
		Host h = Host.login(mobile, Trader.PASSWORD);
		PosSteps.openPositions(h);
		PosSteps.tile(h, 6);
		h.until(PositionWithdrawActivity.class, 10000);
		h.shows(Trader.GROUP);
		h.tap(R.id.pos_group_withdraw_btn);
		h.shows("确定撤单?");
		PosSteps.confirm(h);
		h.toast("撤单成功");
		h.until("撤掉的一批不再列出", 10000, () -> !h.texts().contains(Trader.GROUP));

		try (ItnClient c = new ItnClient()) {
			c.login(mobile, Trader.PASSWORD);
			// This user has only the account opened above, so the first bound row is that account.
			c.fundLogin("20062", c.call(848511, "company_id", "", "businsys_no", "").get(0).get("busin_account"));
			// The first row with entrust_type 0 is taken as the group batch; get() throws if there
			// is no such row.
			Map<String, String> o = c.call(848650).stream().filter(r -> "0".equals(r.get("entrust_type")))
					.findFirst().get();
			long filled = Long.parseLong(o.get("business_amount"));
			assertEquals(o.toString(), "5", o.get("entrust_status"));
			// Status "5" together with 0 < filled < 20,000,000 shows a partial fill followed by
			// the cancel.
			assertTrue(o.toString(), filled > 0 && filled < 20000000);
			Map<String, String> cny = c.call(332255, "money_type", "0").get(0);
			// After the cancel nothing stays frozen, so the whole current balance is available
			// again.
			assertEquals("0.00", cny.get("frozen_balance"));
			assertEquals(cny.get("current_balance"), cny.get("enable_balance"));
			assertTrue(c.call(848653).isEmpty());
		}
	}

	/** 一笔100股的限价买入，返回委托号 */
	static String entrust(ItnClient c, String exch, String code, String price) throws Exception {
		// Always 100 shares, buy side, entrust_prop 0 at the given limit price; the first reply
		// row carries the new entrust_no.
		return c.call(848651, "aasexch_type", exch, "prod_code", code, "entrust_amount", "100", "entrust_price", price,
				"entrust_bs", "1", "entrust_prop", "0", "entrust_type", "0").get(0).get("entrust_no");
	}
}
