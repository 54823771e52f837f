/*
 * Drives the first-run guide pager: four pages with four indicator dots, stepped through in turn.
 * The start-now button, or a left drag on the last page, leads to the login screen. guide starts a
 * fresh host and waits for the splash activity.
 */
package com.wellebex.jingyinghui.launch;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;
import com.wellebex.jingyinghui.application.activity.launch.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 首次启动的新手引导(SplashActivity)：四页引导图，"立即体验"或在最后一页继续左滑进入登录页
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {

	/** 四页引导图，每翻一页小圆点跟着走，点"立即体验"进入登录页 */
	@Test
	public void fourPagesThenStartNowOpensLogin() throws Exception {
		Host h = guide();
		ViewPager pager = (ViewPager) h.view(R.id.viewpage);
		assertEquals(4, pager.getAdapter().getCount());
		assertEquals(4, ((ViewGroup) h.view(R.id.dot)).getChildCount());
		for (int page = 1; page < 4; page++) {
			pager.setCurrentItem(page);
			h.run(100);
			assertEquals(page, pager.getCurrentItem());
		}
		h.click(R.id.now);
		h.until(LoginActivity.class, 10000);
	}

	/** 在最后一页再向左滑动也进入登录页 */
	@Test
	public void swipePastLastPageOpensLogin() throws Exception {
		Host h = guide();
		ViewPager pager = (ViewPager) h.view(R.id.viewpage);
		pager.setCurrentItem(3);
		h.run(100);
		// Both events share down time t; the move is stamped 50 ms later.
		long t = SystemClock.uptimeMillis();
		// Down at x 300 then a move to x 100 on the same row is a 200 px leftward drag on the last
		// page (index 3), where the pager has no next page.
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
		pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
		h.until(LoginActivity.class, 10000);
	}

	private static Host guide() throws Exception {
		Host h = Host.start();
		h.until(SplashActivity.class, 20000);
		return h;
	}
}
