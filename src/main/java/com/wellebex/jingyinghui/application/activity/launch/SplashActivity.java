/*
 * Welcome screen with a guide. Four GuidePageView pages are shown in a ViewPager through
 * GuidePagerAdapter, and the page dots are sized to the page count. The start button and a left
 * swipe on the last page both open the login screen through openLogin. Setup writes isNeedGuide
 * "false" to preferences, so the guide is marked as seen as soon as this screen is built.
 * onDestroy recycles the page bitmaps and clears the list.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.view.GuidePageView;
import com.wellebex.jingyinghui.application.view.NoticeNum;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;

import java.util.ArrayList;
import java.util.List;

/**
 *  欢迎页面类:包含用户引导功能
 */
public class SplashActivity extends AbstractBaseActivity implements View.OnTouchListener { 
	
	/** 向导页面滚动器 */
	@TAInjectView(id=R.id.viewpage)
	ViewPager guidePager;
	
	/** 当前页标识 */
	@TAInjectView(id=R.id.dot)
	NoticeNum pageDots;

	/** 开始按钮 */
	@TAInjectView(id=R.id.now)
	Button startButton;
	
	/** 向导页面 */
	ArrayList<GuidePageView> guideItems = new ArrayList<GuidePageView>();
	
	/** 当前在第几页 */
	int currentPage;
	
	@Override
	public void handleLeftHomeButton(){
		// The left home button simply closes this screen.
		finish();
	}
	
	/** 打开登陆页面 */
	final void openLogin(){
		// Shared by the start button listener and the swipe check in onTouch.
		doActivity(R.string.loginactivity);
	}
	
	@Override
	protected void onAfterSetContentView() {
		super.onAfterSetContentView();
		/** 向导图片及事件初始化 **/
		guideItems.add(new GuidePageView(this, R.drawable.guide_img1));
		// The order of the adds is the page order in the pager; the last one added is the page
		// where a swipe opens login.
		guideItems.add(new GuidePageView(this, R.drawable.guide_img2));
		guideItems.add(new GuidePageView(this, R.drawable.guide_img3));
		guideItems.add(new GuidePageView(this, R.drawable.guide_img4));
		// The adapter keeps a reference to this same list rather than a copy, so later changes to
		// guideItems show up in the adapter.
		guidePager.setAdapter(new GuidePagerAdapter(guideItems));
		guidePager.setOnTouchListener(this);
		// Page changes are handled by SplashPageChangeListener, which is given this activity.
		guidePager.setOnPageChangeListener(new SplashPageChangeListener(this));
		
		/** 当前页标示初始化 **/
		pageDots = (NoticeNum)findViewById(R.id.dot);
		// The dot count follows the list size, currently 4, so adding a page above also adds a
		// dot.
		pageDots.setCount(guideItems.size());
		/** 立即体验点击事件 **/
		startButton.setOnClickListener(new SplashStartClickListener(this));
		
		/** 标示进入欢迎页面 **/
		SharedPreferences preference = getSharedPreferences("jingyinghui", 0);
		SharedPreferences.Editor editor = preference.edit();
		/** 取消引导页面 **/
		editor.putString("isNeedGuide", "false");
		// Written once setup is done and before any user action, so even leaving at once counts as
		// having seen the guide.
		editor.commit();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pages without a drawable are skipped; each page's bitmap is recycled only if it is not
		// already recycled.
		for (int i = 0; i < guideItems.size(); i++) {
			GuidePageView item = guideItems.get(i);
			if(item.getImageDrawable()!=null){
				Bitmap b = item.getImageDrawable().getBitmap();
				if(!b.isRecycled()){
					b.recycle();
				}
			}
		}
		// Because the adapter shares this list, clearing it also makes getCount report 0.
		guideItems.clear();
		System.gc();
	}
	
	/** 将展示的view加入到试图中 */
	class GuidePagerAdapter extends PagerAdapter {
		/**
		 * The same list object passed in by the activity.
		 */
		List<GuidePageView> views;

		public GuidePagerAdapter(ArrayList<GuidePageView> pages) {
			views = pages;
		}

		/**
		 * 判断所取位置的view是否存在
		 * @param position view 位置
		 */
		private boolean isValidPosition(int position) {
			// True when the list exists and position is below its size; e.g. with 4 pages,
			// positions 0 to 3 are valid.
			return (views != null && views.size() > position);
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			if (isValidPosition(position)) {	
				((ViewPager) container).removeView(views.get(position));
			}
		}

		@Override
		public void finishUpdate(View container) {}

		@Override
		public int getCount() {
			// Returns 0 when the list is null or empty, otherwise the number of pages.
			return isValidPosition(0) ? views.size() : 0;
		}

		@Override
		public Object instantiateItem(View container, int position) {
			((ViewGroup) container).addView(views.get(position));
			return isValidPosition(position) ? views.get(position) : null;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page objects are the views themselves, so identity is enough.
			return view == object ;
		}

		@Override
		public void restoreState(Parcelable state, ClassLoader loader) {}

		@Override
		public Parcelable saveState() {
			// Returns no state, so nothing about the pages is restored.
			return null;
		}

		@Override
		public void startUpdate(View container) {}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back exits the app, and the event is still passed on to super.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			exitApp();
		}
		return super.onKeyDown(keyCode, event);
	}

	/** 触摸时的x位置 */
	private int point_X;
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Records where the finger went down; the swipe test in ACTION_MOVE measures from this
			// x.
			point_X = (int) event.getX();
			break;
		case MotionEvent.ACTION_MOVE:
			// A leftward drag of more than 100 px on the last page opens login. For example, down
			// at 500 and a move to 390 gives 110 and opens it, while a move to 420 gives 80 and
			// does not. Setting point_X to Integer.MIN_VALUE makes the difference hugely negative,
			// so later moves in the same gesture cannot open login again.
			if (point_X - event.getX() > 100
					&& currentPage == guidePager.getAdapter().getCount() - 1) {
				openLogin();
				point_X = Integer.MIN_VALUE;
			}
			break;
		}
		// Returns false so the ViewPager still gets the event and scrolls as usual.
		return false;
	}

}
