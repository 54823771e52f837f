/*
 * Drives the self-selected stock tab of the app under Robolectric as a seeded user. Each test
 * first opens the tab and waits until every row has a name and a non-zero price. It then reads the
 * list from the ListView's laid-out child rows and compares it with the quote service and with the
 * self_stock preference. Sorting, the swipe menu and a round trip through the detail screen are
 * checked the same way, and the Host is left after every test.
 */
package com.wellebex.jingyinghui.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.activity.self.SelfStockAlertActivity;
import com.wellebex.jingyinghui.application.activity.self.SelfStockDetailActivity;
import com.wellebex.jingyinghui.ItnClient;
import com.wellebex.jingyinghui.main.Keys;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 自选页签：默认和保存的自选股(首选项 self_stock)，名称、最新价、涨跌幅来自后台(1039)，打开时随主推(101)刷新；
 * 按涨跌幅或最新价排序(升、降、不排)；左滑一行置顶、删除或打开股价提醒，顺序存回首选项
 */
@RunWith(RobolectricTestRunner.class)
public class SelfStockListTest {
	private Host h;

	/**
	 * Runs even when a test fails; it is skipped when the login threw before h was set.
	 */
	@After
	public void leave() throws Exception {
		if (h != null) h.leave();
	}

	/** 默认的上证指数、深证成指和搜索加入的招商银行，名称和涨跌幅与后台的行情一致，价格随主推变动；列表开着时加入的五粮液也一样 */
	@Test
	public void defaultAndSavedCodesWithLivePrices() throws Exception {
		h = Host.login("13800000002", "abc12345");
		Keys.follow(h, "600036");
		openList(h);
		// The default codes come first, in saved order, and the searched 600036 follows them.
		assertEquals(Arrays.asList("1A0001", "2A01", "600036"), column(h, R.id.my_stock_item_code));
		assertEquals(Arrays.asList("上证指数", "深证成指", "招商银行"), column(h, R.id.my_stock_item_name));
		// The keys prefix each code with its quote type, and the test pairs items[i] with row i.
		JSONArray items = ItnClient.quote(1039, new JSONObject().put("codes", new JSONArray(Arrays.asList("4352-1A0001", "4608-2A01", "4353-600036")))
				.put("fields", new JSONArray())).getJSONArray("items");
		for (int i = 0; i < 3; i++) {
			double preClose = items.getJSONObject(i).getDouble("pre_close");
			double price = Double.parseDouble(column(h, R.id.my_stock_item_price).get(i));
			// The rate is recomputed from the shown price and the back end's pre_close, e.g. a
			// price of 10.50 over 10.00 must read "5.00%".
			assertEquals(String.format("%.2f%%", (price / preClose - 1) * 100), column(h, R.id.my_stock_item_rate).get(i));
		}

		List<String> before = column(h, R.id.my_stock_item_price);
		// The prices are copied once, so the wait ends only after a push changes some price; it
		// fails after 15 s.
		h.until("主推的新价格", 15000, () -> !column(h, R.id.my_stock_item_price).equals(before));

		// 列表开着时再加一只：它的价格也随主推变动
		Keys.follow(h, "000858");
		// The new row must appear while the list is open, without the tab being reopened.
		h.until("五粮液的行情", 10000, () -> column(h, R.id.my_stock_item_name).equals(Arrays.asList("上证指数", "深证成指", "招商银行", "五粮液")));
		String price = column(h, R.id.my_stock_item_price).get(3);
		h.until("五粮液的新价格", 15000, () -> !column(h, R.id.my_stock_item_price).get(3).equals(price));
	}

	/** 涨跌幅表头：升序、降序、不排，顺序存回首选项；最新价表头同样 */
	@Test
	public void sortByChangeOrPriceCyclesUpDownNone() throws Exception {
		h = Host.login("13800000002", "abc12345");
		Keys.follow(h, "600036");
		Keys.follow(h, "000858");
		openList(h);

		// Each click cycles ascending, descending, then unsorted, and the header text carries the
		// arrow.
		h.click(R.id.self_up_down);
		assertEquals("涨跌幅↑", text(h, R.id.self_up_down));
		h.until("涨跌幅升序", 10000, () -> sorted(rates(h), 1));
		// After each sort the preference holds the codes in the displayed order.
		assertEquals(saved(), column(h, R.id.my_stock_item_code));
		h.click(R.id.self_up_down);
		assertEquals("涨跌幅↓", text(h, R.id.self_up_down));
		h.until("涨跌幅降序", 10000, () -> sorted(rates(h), -1));
		assertEquals(saved(), column(h, R.id.my_stock_item_code));
		// The descending order is kept so the third click can show that unsorting leaves the rows
		// where they are instead of restoring an earlier order.
		List<String> order = column(h, R.id.my_stock_item_code);
		h.click(R.id.self_up_down);
		assertEquals("涨跌幅", text(h, R.id.self_up_down));
		// Gives the app one second to reorder, in case it would.
		h.run(1000);
		assertEquals(order, column(h, R.id.my_stock_item_code));

		h.click(R.id.self_new_price);
		assertEquals("最新价↑", text(h, R.id.self_new_price));
		// The expected order depends on the seeded prices: 600036 lowest, then 000858, then the
		// two indexes.
		h.until("最新价升序", 10000, () -> column(h, R.id.my_stock_item_code).equals(Arrays.asList("600036", "000858", "1A0001", "2A01")));
		assertEquals(saved(), column(h, R.id.my_stock_item_code));
		h.click(R.id.self_new_price);
		assertEquals("最新价↓", text(h, R.id.self_new_price));
		h.until("最新价降序", 10000, () -> column(h, R.id.my_stock_item_code).equals(Arrays.asList("2A01", "1A0001", "000858", "600036")));
		assertEquals(saved(), column(h, R.id.my_stock_item_code));
	}

	/** 左滑一行点置顶、点删除；新的顺序存回首选项，主界面重新打开时照此列出 */
	@Test
	public void pinToTopAndDeleteAreSaved() throws Exception {
		h = Host.login("13800000002", "abc12345");
		Keys.follow(h, "600036");
		openList(h);

		// Row 2 is 600036; pinning it moves it to the top.
		swipe(h, 2).findViewById(R.id.stock_top).performClick();
		h.run(200);
		assertEquals("置顶成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("600036", "1A0001", "2A01"), column(h, R.id.my_stock_item_code));
		// After the pin, row 1 is 1A0001, which this delete removes.
		swipe(h, 1).findViewById(R.id.stock_del).performClick();
		h.run(200);
		assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
		assertEquals(Arrays.asList("600036", "2A01"), column(h, R.id.my_stock_item_code));
		assertEquals(Arrays.asList("600036", "2A01"), saved());

		// 进个股详情再返回：主界面重新建立，自选从首选项读出
		ListView list = (ListView) h.view(R.id.self_group_list);
		// Opens the detail of row 1 (2A01); going back rebuilds the main screen, which must read
		// the list again from the preference.
		list.performItemClick(list.getChildAt(1), 1, 1);
		h.until(SelfStockDetailActivity.class, 10000);
		h.back();
		h.until(TradeMainActivity.class, 10000);
		h.until("重新列出", 10000, () -> column(h, R.id.my_stock_item_name).equals(Arrays.asList("招商银行", "深证成指")));
	}

	/** 左滑一行点提醒：打开股价提醒界面 */
	@Test
	public void alertButtonOpensPriceAlert() throws Exception {
		h = Host.login("13800000002", "abc12345");
		openList(h);
		swipe(h, 0).findViewById(R.id.stock_alert).performClick();
		h.until(SelfStockAlertActivity.class, 10000);
		assertEquals("股价提醒", text(h, R.id.title_text));
		assertEquals("股价涨到", text(h, R.id.self_alert_high_textview));
		assertEquals("股价跌到", text(h, R.id.self_alert_low_textview));
	}

	/** 点自选页签，等各行的价格来了 */
	static void openList(Host h) throws Exception {
		h.tap(R.id.main_buttom_self_btn);
		// A price of "0.00" or an empty name means that the quotes have not arrived yet.
		h.until("自选行情", 10000, () -> {
			List<String> prices = column(h, R.id.my_stock_item_price);
			return !prices.isEmpty() && !prices.contains("0.00") && !column(h, R.id.my_stock_item_name).contains("");
		});
	}

	/** 列表各行某一列的文字 */
	static List<String> column(Host h, int id) {
		// Only child views are read, so only rows currently laid out are included and rows
		// scrolled off screen are missing.
		ListView list = (ListView) h.view(R.id.self_group_list);
		List<String> out = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			out.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
		}
		return out;
	}

	/** 手指在一行上从右向左划过，露出置顶、提醒、删除 */
	static View swipe(Host h, int row) throws Exception {
		ListView list = (ListView) h.view(R.id.self_group_list);
		View item = list.getChildAt(row);
		// The touch y is the vertical centre of the row in list coordinates.
		float y = item.getTop() + item.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		// x falls from 150 to 20 over four events 20 ms apart: down, two moves, then up.
		float[] xs = { 150, 120, 60, 20 };
		for (int i = 0; i < xs.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, action, xs[i], y, 0));
		}
		// Lets the menu settle before checking that the row has scrolled sideways.
		h.run(300);
		assertTrue("菜单没有划开", item.getScrollX() > 0);
		return item;
	}

	private static List<Float> rates(Host h) {
		List<Float> out = new ArrayList<>();
		// "-1.23%" becomes -1.23.
		for (String s : column(h, R.id.my_stock_item_rate)) out.add(Float.parseFloat(s.replace("%", "")));
		return out;
	}

	private static boolean sorted(List<Float> values, int sign) {
		for (int i = 1; i < values.size(); i++) {
			// sign 1 checks non-decreasing and -1 non-increasing; [1, 3, 2] with sign 1 fails at 2
			// because compare(2, 3) * 1 < 0. Empty and one-element lists count as sorted.
			if (Float.compare(values.get(i), values.get(i - 1)) * sign < 0) return false;
		}
		return true;
	}

	/** 首选项里自选股的代码，按存的顺序 */
	private static List<String> saved() {
		// Mode 0 is MODE_PRIVATE on the app's "jingyinghui" preferences.
		SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("jingyinghui", 0);
		List<String> out = new ArrayList<>();
		// Each entry is type-code, and the part after the first '-' is kept, so "4353-600036"
		// gives 600036. An empty preference gives a list with one empty string.
		for (String key : p.getString("self_stock", "").split(",")) out.add(key.substring(key.indexOf('-') + 1));
		return out;
	}

	private static String text(Host h, int id) {
		return ((TextView) h.view(id)).getText().toString();
	}
}
