/*
 * Shows the same three return-ranking pages as a tab row and ViewPager, but builds them from the
 * request bundle rather than when the content view is set. processData reads title, type and
 * query, sets the screen title, then calls initViews and bindListeners. Nothing is built until
 * such a payload arrives. title is static and the static PeoplePagerAdapter reads it when creating
 * each LeadMonthProfitFragment2. type and query are passed through the adapter's constructor.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.content.Context;
import android.os.Bundle;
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
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;

public class LeadMorePeopleActivity extends AbstractBaseActivity  {
	/**
	 * Bundle传递参数, 常量定义
	 */
	public static final String ARGUMENTS_NAME = "arg";
	/**
	 * 导航标签标题
	 */
	public static String[] tabTitle = {"月收益" , "周收益" , "总收益"};
	/**
	 * Static so the static adapter can read it. Because processData writes it, the value is shared
	 * by every instance of this activity.
	 */
	static String title = "";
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
	//类型
	String type = "1";
	//查询条件
	String query = "0"; 
	/**
	 * LayoutInflater对象声明
	 */
	private LayoutInflater inflater;
	/**
	 * ViewPager适配器对象
	 */
	private PeoplePagerAdapter adapter;
	int unusedIndex = 0;
	/**
	 * 初始化绑定ViewPager监听器，绑定RadioGroup监听器
	 * @return void
	 */
	private void bindListeners() {
		viewPager.setOnPageChangeListener(new PeoplePageChangeListener(this));
		navGroup.setOnCheckedChangeListener(new PeopleTabCheckListener(this));
	}
	/**
	 * 初始化所有视图
	 * @return void
	 */
	private void initViews() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		tabWidth = dm.widthPixels / 3;//每个标签宽度
		ViewGroup.LayoutParams cursor_Params = indicator.getLayoutParams();
		cursor_Params.width = tabWidth;
		indicator.setLayoutParams(cursor_Params);
		scrollView.setup(navLayout, null, null , this);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		addTabs();
		// type and query are copied at this moment, so later changes to the fields do not reach an
		// adapter that is already built.
		adapter = new PeoplePagerAdapter(getSupportFragmentManager(), type, query);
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
			RadioButton tabIndicator = (RadioButton) inflater.inflate(R.layout.nav_radiogroup_item, null);//标签样式
			// Ids equal the indices 0 to 2, so check(0) below selects the first tab.
			tabIndicator.setId(i);
			tabIndicator.setText(tabTitle[i]);
			tabIndicator.setLayoutParams(new ViewGroup.LayoutParams(tabWidth, ViewGroup.LayoutParams.MATCH_PARENT));
			navGroup.addView(tabIndicator);
		}
		// Starts with the first tab checked, matching page 0. The check listener is bound only
		// afterwards in processData, so it does not see this check.
		navGroup.check(0);
	}


	@Override
	public CharSequence getCustomeTitle() {
		return "最热门";
	}

	@Override
	protected void onAfterSetContentView() {
		// Only calls the parent; view setup waits for processData.
		super.onAfterSetContentView();
	}
	/**
	 * ViewPager适配器
	 */
	public static class PeoplePagerAdapter extends FragmentPagerAdapter {
		
		/**
		 * These defaults apply only with the one-argument constructor: type "1" and query "2". The
		 * activity's own defaults are "1" and "0".
		 */
		private String type = "1";
		private String query = "2";
		/**
		 * 构造函数
		 * @param   fm, Fragment管理器
		 */
		public PeoplePagerAdapter(FragmentManager fm) {
			super(fm);
		}
		/**
		 * 有参构造函数
		 * @param fm, Fragment管理器
		 * @param type 类型
		 * @param query 查询条件
		 */
		public PeoplePagerAdapter(FragmentManager fm, String type, String query) {
			super(fm);
			this.type = type;
			this.query = query;
		}
		/**
		 * @getCount 获得tabTitle的数目
		 */
		@Override
		public int getCount() {
			return tabTitle.length;
		}
		/**
		 * 获得Fragment条目
		 */
		@Override
		public Fragment getItem(int position) {//返回Fragment的子类，此用LeadMonthProfitFragment2
			// Positions 0, 1 and 2 map to the codes 3, 2 and 0. Any other position returns null,
			// and getCount keeps positions within 0 to 2.
			Fragment fragment = null;
			switch (position) {
			case 0://月收益
				fragment = new LeadMonthProfitFragment2(type, query, 3,title);
				break;
			case 1://周收益
				fragment = new LeadMonthProfitFragment2(type, query, 2,title);
				break;
			case 2://总收益
				fragment = new LeadMonthProfitFragment2(type, query, 0,title);
				break;
			}
			return fragment;
		}
	}
	@Override
	public void processData(TAResponse taResponse) {
		if (taResponse != null && taResponse.getData() != null) {
			Bundle data = (Bundle) taResponse.getData();
			if(data!=null){
				// A bundle without "title" or "type" leaves that field null; only query falls
				// back, to "0".
				title =  data.getString("title");
				type =  data.getString("type");
				query =  data.getString("query");
				if(query == null){
					query = "0";
				}
				this.setCustomeTitle(title);
			}
			// Runs on every non-null payload. addTabs clears the old tabs first, and each run
			// replaces the adapter with a new one.
			initViews();
			bindListeners();
		}
	}
}
