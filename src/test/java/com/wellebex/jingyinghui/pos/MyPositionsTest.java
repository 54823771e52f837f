/*
 * Checks the my-positions screen. With the seeded account it expects four stock holdings with
 * their amounts and costs, then taps 平安银行. The buy/sell screen must open on the sell tab with the
 * code and sellable amount filled in. Its price must match either the list's current price or a
 * fresh quote fetched through ItnClient.quote. With the trader following the test group, it checks
 * the group row and that tapping the row opens the group trade screen for that group.
 */
package com.wellebex.jingyinghui.pos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.ItnClient;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.pos.GroupTradeActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionBuySellActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionMyActivity;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 我的持仓：组合持仓和股票持仓（数量、成本、现价）；点股票打开股票买卖并设为卖出，点组合打开组合交易。
 */
@RunWith(RobolectricTestRunner.class)
public class MyPositionsTest {

	/** 种子账号310000001的四只股票；点平安银行：卖出，代码、现价和可卖数量已填好 */
	@Test
	public void stockHoldingOpensSell() throws Exception {
		Host h = Host.login("13800000001", "abc12345");
		PosSteps.openPositions(h);
		PosSteps.tile(h, 0);
		h.until(PositionMyActivity.class, 10000);
		h.shows("五粮液");
		List<String> texts = h.texts();
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("股票持仓", "招商银行", "600036", "2000股", "33.20",
				"平安银行", "000001", "3000股", "12.35", "中国平安", "500股", "000858", "200股", "138.60")));
		// The current price is taken as the text right after the cost 12.35, so this relies on
		// screen order; the pattern accepts any value from 11.00 to 12.99.
		String price = texts.get(texts.indexOf("12.35") + 1);
		assertTrue(price, price.matches("1[12]\\.[0-9]{2}"));

		h.item(R.id.pos_stock_list, 1);
		PositionBuySellActivity trade = h.until(PositionBuySellActivity.class, 10000);
		h.shows("可卖数量:3000");
		assertTrue(((RadioButton) trade.findViewById(R.id.pos_sell_tab)).isChecked());
		assertEquals("000001-平安银行", ((TextView) trade.findViewById(R.id.pos_stock_code)).getText().toString());
		// 价格框是这只股票的价格：列表上的，或打开后行情应答里的最新价（其间行情可能走了一步）
		String shown = ((TextView) trade.findViewById(R.id.pos_buy_input)).getText().toString();
		// The quote request asks for this one stock only, so items[0] holds its latest price.
		double now = ItnClient.quote(1201, new JSONObject().put("codes", new JSONArray().put("4609-000001")))
				.getJSONArray("items").getJSONObject(0).getDouble("price");
		assertTrue(shown + " / " + price, shown.equals(price) || shown.equals(String.format("%.2f", now)));
	}

	/** 跟投了稳健蓝筹的用户：组合持仓一行（名称、创建者、盈亏），点它打开这个组合的组合交易 */
	@Test
	public void groupHoldingOpensGroupTrade() throws Exception {
		Trader t = Trader.get();
		t.holdGroup();
		Host h = Host.login(t.mobile, Trader.PASSWORD);
		PosSteps.openPositions(h);
		PosSteps.tile(h, 0);
		h.until(PositionMyActivity.class, 10000);
		h.shows(Trader.GROUP);
		assertTrue(h.texts().toString(), h.texts().containsAll(Arrays.asList("组合持仓", "创建者 王经理")));

		h.item(R.id.pos_group_list, 0);
		h.until(GroupTradeActivity.class, 10000);
		h.shows("招商银行");
		assertTrue(h.texts().toString(), h.texts().containsAll(Arrays.asList(Trader.GROUP, "创建者:王经理", "600036", "601318")));
	}
}
