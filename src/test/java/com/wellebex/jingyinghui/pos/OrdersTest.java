/*
 * Tests the today's-orders and history screens. The first test uses the trader's backend client to
 * place a buy of 100 shares of 000002 at 8.00 and read back the newest order's business_price,
 * then expects the app to list that order first. The second test uses the seeded account's
 * history, changes the date range through the date picker dialog, and expects the dates shown as
 * eight digits.
 */
package com.wellebex.jingyinghui.pos;

import com.wellebex.jingyinghui.ItnClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.pos.PositionHistoryActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionTodayTradeActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * 当日委托和按日期段查询的历史委托。
 */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

	/** 刚成交的一笔买入排在当日委托的最前面：名称、价格、数量、已成、买入 */
	@Test
	public void todaysOrdersShowLatestFirst() throws Exception {
		Trader t = Trader.get();
		String price;
		try (ItnClient c = t.client()) {
			c.call(848651, "aasexch_type", "A02", "prod_code", "000002", "entrust_amount", "100", "entrust_price", "8.00",
					"entrust_bs", "1", "entrust_prop", "0", "entrust_type", "0");
			// Index 0 of call 848650 is taken as the order just placed, and its fill price is what
			// the row must show.
			price = c.call(848650).get(0).get("business_price");
		}
		Host h = Host.login(t.mobile, Trader.PASSWORD);
		PosSteps.openPositions(h);
		PosSteps.tile(h, 3);
		h.until(PositionTodayTradeActivity.class, 10000);
		h.shows("万科A");
		List<String> texts = h.texts();
		int row = texts.indexOf("万科A");
		assertEquals(texts.toString(), "当日委托", texts.get(row - 1));
		// The row is located by its name: the heading must come just before it, the text right
		// after the name is skipped, and the next four texts must be price, amount, status and
		// side.
		assertEquals(texts.toString(), Arrays.asList(price, "100", "已成", "买入"), texts.subList(row + 2, row + 6));
	}

	/** 种子账号310000001：默认一周内有3天前的五粮液和7天前的中国平安，从21天前起有招商银行；
	 * 选一个没有委托的日期段（20到15天前）时提示没有历史数据 */
	@Test
	public void historyByDateRange() throws Exception {
		Host h = Host.login("13800000001", "abc12345");
		PosSteps.openPositions(h);
		PosSteps.tile(h, 4);
		h.until(PositionHistoryActivity.class, 10000);
		h.shows("中国平安");
		LocalDate today = LocalDate.now();
		List<String> texts = h.texts();
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList(day(today.minusDays(7)), day(today), "五粮液",
				"中国平安", "138.60", "50.10", "已成", "买入")));
		assertFalse(texts.contains("招商银行"));

		pickDate(h, R.id.pos_his_begin, today.minusDays(21));
		h.shows("招商银行");
		pickDate(h, R.id.pos_his_begin, today.minusDays(20));
		pickDate(h, R.id.pos_his_end, today.minusDays(15));
		h.toast("没有历史数据");
		h.run(500);
		assertFalse(h.texts().contains("招商银行"));
		assertTrue(h.texts().containsAll(Arrays.asList(day(today.minusDays(20)), day(today.minusDays(15)))));
	}

	static String day(LocalDate d) {
		// BASIC_ISO_DATE gives eight digits, year, month and day, with no separators.
		return d.format(DateTimeFormatter.BASIC_ISO_DATE);
	}

	/** 点开始或结束日期，在日期对话框里选这一天 */
	static void pickDate(Host h, int id, LocalDate d) throws Exception {
		h.tap(id);
		DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
		// DatePickerDialog months start at 0 while LocalDate months start at 1, hence the minus
		// one; the positive button then applies the chosen day.
		dialog.updateDate(d.getYear(), d.getMonthValue() - 1, d.getDayOfMonth());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.run(500);
	}
}
