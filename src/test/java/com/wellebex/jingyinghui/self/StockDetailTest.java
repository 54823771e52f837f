/*
 * Opens the stock detail screen through search or through the self list, and checks it against the
 * quote service, the trend chart and the self_stock preference. It also follows the buy and sell
 * buttons to the screen that each account state leads to. The chart state is read by reflection on
 * private fields of the view with R.id.fenshi_view, so renaming dataCount, isLead or comparePacket
 * in that view breaks these tests. Each test logs in a Host, which leave() closes afterwards.
 */
package com.wellebex.jingyinghui.self;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionAccountBindActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionBuySellActivity;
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

import java.lang.reflect.Field;

/**
 * 个股详情(SelfStockDetailActivity)：行情字段、分时图(FenshiView)，指数的领先分时；关注和取消关注改自选；
 * 买入、卖出按账户情况去交易、资金账号登录或绑定界面
 */
@RunWith(RobolectricTestRunner.class)
public class StockDetailTest {
	private Host h;

	@After
	public void leave() throws Exception {
		if (h != null) h.leave();
	}

	/** 招商银行：今开、昨收与后台一致，涨跌与涨幅按昨收算，分时图画到当前分钟并有指数的对比分时，主推来了价格和分时都往前走 */
	@Test
	public void quoteFieldsAndIntradayTrend() throws Exception {
		h = Host.login("13800000002", "abc12345");
		open(h, "600036");
		assertEquals("招商银行", text(R.id.title_text));
		assertEquals("600036", text(R.id.title_child));

		// The first item of the reply is the single real-time record for 600036.
		JSONObject rt = ItnClient.quote(1201, codes("4353-600036")).getJSONArray("items").getJSONObject(0);
		assertEquals(String.format("%.2f", rt.getDouble("open")), text(R.id.self_stock_dataView01));
		assertEquals(String.format("%.2f", rt.getDouble("pre_close")), text(R.id.self_stock_dataView02));
		double price = Double.parseDouble(text(R.id.self_stock_price)), pre = rt.getDouble("pre_close");
		// Change and rate both use the back end's pre_close; e.g. price 10.30 with pre_close 10.00
		// must show 0.30 and 3.00%.
		assertEquals(String.format("%.2f", price - pre), text(R.id.self_stock_zhangdie));
		assertEquals(String.format("%.2f%%", (price / pre - 1) * 100), text(R.id.self_stock_zhangdie_rate));
		// The high and low fields are only bounded: the high is at least the current price and the
		// low at most it.
		assertTrue(Double.parseDouble(text(R.id.self_stock_dataView03)) >= price);
		assertTrue(Double.parseDouble(text(R.id.self_stock_dataView04)) <= price);

		int points = ItnClient.quote(769, codes("4353-600036")).getJSONArray("items").getJSONObject(0).getJSONArray("pts").length();
		// The chart may be one point ahead of or behind the back end as the minute turns, hence
		// the tolerance of 1.
		assertTrue("分时点数 " + trend("dataCount") + " 后台 " + points, Math.abs((Integer) trend("dataCount") - points) <= 1);
		assertEquals(false, trend("isLead"));
		// comparePacket is filled later, so the test waits for it instead of asserting at once.
		h.until("指数的对比分时", 10000, () -> trend("comparePacket") != null);
		String shown = text(R.id.self_stock_price);
		int count = (Integer) trend("dataCount");
		// Both the price text and the point count must advance, which shows that a push updates
		// the chart and not only the label.
		h.until("主推", 15000, () -> !text(R.id.self_stock_price).equals(shown) && (Integer) trend("dataCount") > count);
	}

	/** 自选里的上证指数：详情画指数的领先分时 */
	@Test
	public void indexShowsLeadTrend() throws Exception {
		h = Host.login("13800000002", "abc12345");
		SelfStockListTest.openList(h);
		ListView list = (ListView) h.view(R.id.self_group_list);
		// Row 0 of the self list is the default index 1A0001.
		list.performItemClick(list.getChildAt(0), 0, 0);
		h.until(SelfStockDetailActivity.class, 10000);
		// dataCount reads 0 until the chart view exists, so this wait also covers the layout.
		h.until("分时", 10000, () -> (Integer) trend("dataCount") > 0);
		assertEquals("上证指数", text(R.id.title_text));
		assertEquals(true, trend("isLead"));
	}

	/** 关注：加进自选(首选项 self_stock)，自选列表有它；再点取消关注：从自选拿掉 */
	@Test
	public void followAndUnfollow() throws Exception {
		h = Host.login("13800000002", "abc12345");
		open(h, "000858");
		h.click(R.id.attent_button);
		assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
		// The preference stores each code as type-code followed by a comma.
		assertTrue(selfStock().contains("4609-000858,"));
		h.back();
		h.until(TradeMainActivity.class, 10000);
		SelfStockListTest.openList(h);
		assertTrue(SelfStockListTest.column(h, R.id.my_stock_item_name).contains("五粮液"));

		ListView list = (ListView) h.view(R.id.self_group_list);
		// Row 2 is the newly followed stock, after the two default indexes.
		list.performItemClick(list.getChildAt(2), 2, 2);
		h.until("详情", 10000, () -> h.current instanceof SelfStockDetailActivity && "五粮液".equals(text(R.id.title_text)));
		h.run(1100); // 关注按钮1秒内只响应一次
		h.click(R.id.attent_button);
		assertEquals("取消关注成功", ShadowToast.getTextOfLatestToast());
		assertFalse(selfStock().contains("000858"));
		h.back();
		h.until(TradeMainActivity.class, 10000);
		// The list reloads after the return, so the wait ends when only the two default rows
		// remain.
		h.until("自选没有五粮液", 10000, () -> SelfStockListTest.column(h, R.id.my_stock_item_name).size() == 2);
		assertFalse(SelfStockListTest.column(h, R.id.my_stock_item_name).contains("五粮液"));
	}

	/** 绑定了一个资金账号的用户点买入：直接到买卖界面，带着这只股票 */
	@Test
	public void buyWithOneBoundAccountOpensTrade() throws Exception {
		h = Host.login("13800000002", "abc12345");
		open(h, "600036");
		h.click(R.id.self_stock_buy_btn);
		h.until(PositionBuySellActivity.class, 10000);
		// The trade screen names the stock as code-name.
		h.until("股票", 10000, () -> h.texts().contains("600036-招商银行"));
	}

	/** 没有绑定资金账号的用户点卖出：绑定查询(848511)没有记录，去绑定账号界面 */
	@Test
	public void sellWithoutBoundAccountOpensBinding() throws Exception {
		h = Host.login("13800000003", "abc12345");
		open(h, "600036");
		h.click(R.id.self_stock_sell_btn);
		h.until(PositionAccountBindActivity.class, 10000);
	}

	/** 搜索代码，点结果行打开个股详情，等价格来了 */
	private static void open(Host h, String code) throws Exception {
		Keys.search(h, code);
		ListView list = (ListView) h.view(R.id.stock_list);
		list.performItemClick(list.getChildAt(0), 0, 0);
		h.until(SelfStockDetailActivity.class, 10000);
		// The price reads "--" until the first quote arrives.
		h.until("行情", 10000, () -> !"--".equals(((TextView) h.view(R.id.self_stock_price)).getText().toString()));
	}

	private static JSONObject codes(String key) throws Exception {
		return new JSONObject().put("codes", new JSONArray().put(key));
	}

	private String text(int id) {
		return ((TextView) h.view(id)).getText().toString();
	}

	/** 分时图的字段：画的点数 dataCount，是否领先分时 isLead */
	private Object trend(String name) {
		try {
			View view = h.view(R.id.fenshi_view);
			// Before the chart exists, dataCount reads 0 so numeric waits keep polling; any other
			// field reads null.
			if (view == null) return name.equals("dataCount") ? (Object) 0 : null;
			// getDeclaredField looks only at the view's own class, not at its superclasses.
			Field f = view.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(view);
		} catch (ReflectiveOperationException e) {
			// A missing or unreadable field fails the test instead of reading as null.
			throw new AssertionError(e);
		}
	}

	private static String selfStock() {
		SharedPreferences p = RuntimeEnvironment.getApplication().getSharedPreferences("jingyinghui", 0);
		return p.getString("self_stock", "");
	}
}
