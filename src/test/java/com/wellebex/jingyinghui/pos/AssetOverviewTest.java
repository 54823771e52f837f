/*
 * Logs in as the seeded account, opens the positions tab and checks the asset overview: the CNY
 * page's balance, labels and non-zero profit, and the eight function tiles. It then swipes left
 * three times to walk through USD, HKD and back to CNY. swipeLeft fakes a finger gesture by
 * sending a down, move, up sequence straight to the current activity.
 */
package com.wellebex.jingyinghui.pos;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.wellebex.jingyinghui.Host;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 持仓页的资产概览：人民币、美元、港币三页（左右滑动切换），各有余额，人民币页有总盈亏；下面八个功能。
 */
@RunWith(RobolectricTestRunner.class)
public class AssetOverviewTest {

	@Test
	public void showsPagesPerCurrencyAndTiles() throws Exception {
		Host h = Host.login("13800000001", "abc12345");
		PosSteps.openPositions(h);
		// 种子账号310000001：人民币可用100万，持有股票
		h.shows("100.00万");
		List<String> texts = h.texts();
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("*****0001", "人民币CNY", "总资产:", "盈亏:", "可用:", "市值:")));
		// The profit value is read as the text right after the 盈亏: label, so this relies on
		// h.texts() listing the texts in screen order.
		String income = texts.get(texts.indexOf("盈亏:") + 1);
		assertTrue(income, income.matches("-?[0-9,]+\\.[0-9]{2}") && !income.equals("0.00"));
		assertTrue(texts.toString(), texts.containsAll(Arrays.asList("我的持仓", "组合交易", "股票买卖", "当日委托", "历史查询",
				"银证转账", "撤单", "敬请期待")));

		swipeLeft(h);
		h.shows("美元USD");
		assertFalse(h.texts().contains("100.00万"));
		swipeLeft(h);
		h.shows("港币HKD");
		swipeLeft(h);
		// The third swipe must land on CNY again, so the test expects the three pages to wrap
		// around.
		h.shows("人民币CNY");
	}

	/** 手指从右向左划过资产页 */
	static void swipeLeft(Host h) throws Exception {
		long t = SystemClock.uptimeMillis();
		float y = 200;
		// The gesture is a 250-pixel move to the left, from x 400 to 150, within 20 ms at a fixed
		// y. h.run(500) then gives the page change time to finish before the caller checks the
		// texts.
		h.current.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 400, y, 0));
		h.current.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 300, y, 0));
		h.current.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 150, y, 0));
		h.run(500);
	}
}
