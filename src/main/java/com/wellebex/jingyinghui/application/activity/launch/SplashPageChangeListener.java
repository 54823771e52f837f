/*
 * Page listener for the splash guide pager: each page selection writes the new index into the
 * activity's currentPage field and moves the dot indicator to match. Scroll callbacks are ignored.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.support.v4.view.ViewPager;

/**
 * 向导页面切换监听：记录当前页并更新小圆点
 */
class SplashPageChangeListener implements ViewPager.OnPageChangeListener {
	final SplashActivity activity;

	SplashPageChangeListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageSelected(int position) {
		activity.currentPage = position;
		activity.pageDots.setSelectedIndex(position);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
