/*
 * Shows three ranking pages (monthly, weekly and total return) under a row of radio-button tabs
 * with a sliding indicator. onAfterSetContentView sizes the tabs to a third of the screen width,
 * builds them and attaches a MoneyPagerAdapter. It then binds MoneyPageChangeListener and
 * MoneyTabCheckListener, each built with this activity. Every page is a LeadMonthProfitFragment2
 * with the fixed arguments "1" and "0" and an empty title.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.view.SyncHorizontalScrollView;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;

public class LeadMoreMoneyActivity extends AbstractBaseActivity  {
	/**
	 * Bundle传递参数, 常量定义
	 */
	public static final String ARGUMENTS_NAME = "arg";
	/**
	 * 导航标签标题
	 */
	public static String[] tabTitle = {"月收益" , "周收益" , "总收益"};
	/**
	 * (模板布局)导航水平滚动导航栏
	 */
	@TAInjectView(id = R.id.rl_nav)
	private RelativeLayout navLayout;
	/**
	 * (模板布局)导航水平滚动导航布局
	 */
	@TAInjectView(id = R.id.mHsv)
	SyncHorizontalScrollView scrollView;
	/**
	 * (模板布局)导航单选按钮组对象
	 */
	@TAInjectView(id = R.id.rg_nav_content)
	RadioGroup navGroup;
	/**
	 * (模板布局)导航指示器
	 */
	@TAInjectView(id = R.id.iv_nav_indicator)
	ImageView indicator;
	/**
	 * (模板布局)水平滚动页面布局
	 */
	@TAInjectView(id = R.id.mViewPager)
	ViewPager viewPager;
	/**
	 * 标题滚动栏宽度
	 */
	private int tabWidth;
	/**
	 * LayoutInflater对象声明
	 */
	private LayoutInflater inflater;
	/**
	 * ViewPager适配器对象
	 */
	private MoneyPagerAdapter adapter;
	int indicatorX = 0;
	/**
	 * 初始化绑定ViewPager监听器，绑定RadioGroup监听器
	 * @return void
	 */
	private void bindListeners() {
		viewPager.setOnPageChangeListener(new MoneyPageChangeListener(this));
		navGroup.setOnCheckedChangeListener(new MoneyTabCheckListener(this));
	}
	/**
	 * 初始化所有视图
	 * @return void
	 */
	private void initViews() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		// Three tabs share the screen width: on a 1080-pixel screen, each tab and the indicator
		// are 360 pixels wide.
		tabWidth = dm.widthPixels / 3;
		ViewGroup.LayoutParams cursor_Params = indicator.getLayoutParams();
		cursor_Params.width = tabWidth;
		indicator.setLayoutParams(cursor_Params);
		scrollView.setup(navLayout, null, null , this);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Tabs are added only after tabWidth is set, because each tab is laid out at that width.
		addTabs();
		adapter = new MoneyPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.setCurrentItem(0);
	}
	/**
	 * 添加导航标签
	 * @return void
	 */
	private void addTabs() {
		navGroup.removeAllViews();//先清除已有标签，避免重复添加
		for (int i = 0; i < tabTitle.length; i++) {
			RadioButton tabIndicator = (RadioButton) inflater.inflate(R.layout.nav_radiogroup_item, null);
			// Tab ids equal their indices 0 to 2, the same range as the pager positions.
			tabIndicator.setId(i);
			tabIndicator.setText(tabTitle[i]);
			tabIndicator.setLayoutParams(new ViewGroup.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
			navGroup.addView(tabIndicator);
		}
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "最赚钱";
	}

	@Override
	protected void onAfterSetContentView() {
		super.onAfterSetContentView();
		initViews();
		bindListeners();
	}
	/**
	 * ViewPager适配器
	 */
	public static class MoneyPagerAdapter extends FragmentPagerAdapter {
		/**
		 * 构造函数
		 * @param fm
		 */
		public MoneyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// The page count follows the static tabTitle array, so adding a title adds a page.
			return tabTitle.length;
		}

		@Override
		public Fragment getItem(int position) {
			// 月收益、周收益、总收益分别按代码 3、2、0 排行并显示该收益率
			return new LeadMonthProfitFragment2("1", "0", position == 0 ? 3 : position == 1 ? 2 : 0, "");
		}
	}
}
