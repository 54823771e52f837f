/*
 * Makes sure the trader follows the test group, opens it from the positions' group list and works
 * the group trade screen. rows reads each visible list row into a Row. The test raises the
 * multiple to 2, checks each row's "base×2" label, and checks that the shown amount equals the sum
 * over rows of (2·base − holding)·price within 0.05. It submits, waits for the holdings to reach
 * target, then clears the group and expects every holding at 0 and no backend positions from call
 * 848600.
 */
package com.wellebex.jingyinghui.pos;

import com.wellebex.jingyinghui.ItnClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.pos.GroupTradeActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionGroupTradeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 组合交易：从持仓的组合列表打开跟投的组合；倍数加一时显示调整到新倍数要花的金额，一键调整买入差额（整百股），
 * 清空组合卖出全部持仓。
 */
@RunWith(RobolectricTestRunner.class)
public class GroupTradeTest {

	/** 界面上的一行成分股：代码、现价、持仓、基数 */
	static class Row {
		String code;
		double price;
		int holding, base;
	}

	@Test
	public void adjustThenClear() throws Exception {
		Trader t = Trader.get();
		t.holdGroup();
		Host h = Host.login(t.mobile, Trader.PASSWORD);
		PosSteps.openPositions(h);
		PosSteps.tile(h, 1);
		h.until(PositionGroupTradeActivity.class, 10000);
		h.shows(Trader.GROUP);
		h.item(R.id.pos_group_list, 0);
		h.until(GroupTradeActivity.class, 10000);
		// A price reads as 0 until the row shows a number, so the wait needs all four rows and a
		// real first price before any amount is computed.
		h.until("成分股的现价", 10000, () -> rows(h).size() == 4 && rows(h).get(0).price > 0);

		h.tap(R.id.group_trade_add_btn);
		List<Row> rows = rows(h);
		double cost = 0;
		for (Row r : rows) {
			assertEquals(r.base + "×2", num(h, r.code));
			cost += (2 * r.base - r.holding) * r.price;
		}
		assertEquals(cost, Double.parseDouble(text(h.current.findViewById(R.id.group_trade_input))), 0.05);

		h.tap(R.id.group_trade_btn);
		h.shows("委托确认单");
		PosSteps.confirm(h);
		h.toast("委托成功!");
		// target is given the rows captured before submitting, so it compares the new holdings
		// against the pre-trade values.
		h.until("调整到两倍的持仓", 10000, () -> rows(h).stream().allMatch(r -> r.holding == target(rows, r.code)));

		h.tap(R.id.group_clear_btn);
		h.shows("委托确认单");
		assertTrue(h.texts().contains("卖出"));
		PosSteps.confirm(h);
		h.toast("委托成功!");
		h.until("清空的持仓", 10000, () -> rows(h).stream().allMatch(r -> r.holding == 0));
		h.shows("调入");

		try (ItnClient c = t.client()) {
			assertTrue(c.call(848600).isEmpty());
		}
	}

	/** 一键调整到两倍后的持仓：买入差额的整百股 */
	static int target(List<Row> before, String code) {
		Row r = before.stream().filter(o -> o.code.equals(code)).findFirst().get();
		// Only whole hundreds of the shortfall are bought and nothing is sold: base 350 with
		// holding 100 is 600 short, giving 700, while holding 800 gives a negative shortfall and
		// stays at 800.
		return r.holding + Math.max(0, (2 * r.base - r.holding) / 100 * 100);
	}

	/** 成分股列表的各行 */
	static List<Row> rows(Host h) {
		ListView list = (ListView) h.current.findViewById(R.id.group_trade_list);
		List<Row> rows = new ArrayList<Row>();
		for (int k = 0; k < list.getChildCount(); k++) {
			View v = list.getChildAt(k);
			Row r = new Row();
			r.code = text(v.findViewById(R.id.group_trade_item_code));
			String price = text(v.findViewById(R.id.group_trade_item_price));
			// Non-numeric price text, such as a placeholder before quotes arrive, reads as 0.
			r.price = price.matches("[0-9.]+") ? Double.parseDouble(price) : 0;
			r.holding = Integer.parseInt(text(v.findViewById(R.id.group_trade_item_chicang)));
			// The number cell reads like "300×2", and the part before × is the base.
			r.base = Integer.parseInt(text(v.findViewById(R.id.group_trade_item_num)).split("×")[0]);
			rows.add(r);
		}
		return rows;
	}

	static String num(Host h, String code) {
		ListView list = (ListView) h.current.findViewById(R.id.group_trade_list);
		for (int k = 0; k < list.getChildCount(); k++) {
			View v = list.getChildAt(k);
			if (code.equals(text(v.findViewById(R.id.group_trade_item_code)))) return text(v.findViewById(R.id.group_trade_item_num));
		}
		return null;
	}

	static String text(View v) {
		return ((TextView) v).getText().toString();
	}
}
