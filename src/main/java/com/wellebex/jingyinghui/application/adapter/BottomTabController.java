/*
 * Drives the five-tab bottom bar of a TradeMainActivity. Each tab button swaps the fragment shown
 * in one container, sets the activity title and its message and search flags, and recolours the
 * bar. The constructor adds only the starting fragment; the others are added the first time their
 * tab is clicked and are shown or hidden on later switches. The position tab first checks for a
 * logged-in fund account. Without one it stays on the current tab and sends a bound-account query,
 * and BindCallback passes the reply to TabHandler through uiHandler. Each completed switch records
 * the previous and new tab index in static fields of LoginActivity.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindQueryPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.FunctionBar;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class BottomTabController implements View.OnClickListener {

	/**
	 * Button ids, tab titles, the buttons list and the fragments list all share index order 0 to
	 * 4, so one index picks matching entries in each.
	 */
	int[] tabButtonIds = { R.id.main_buttom_lead_btn,
			R.id.main_buttom_self_btn, R.id.main_buttom_position_btn,
			R.id.main_buttom_circle_btn, R.id.main_buttom_my_btn };

	String[] tabTitles = { "领投", "自选", "持仓", "圈子", "我的" };

	/**
	 * View id of the last clicked tab, checked together with the rapid-click test so that repeated
	 * quick taps on the same tab are dropped.
	 */
	int lastClickedId = 0;

	long lastClickTime = 0;
	private int containerId;
	FragmentActivity activity;

	List<FunctionBar> buttons = new ArrayList<FunctionBar>();

	private List<Fragment> fragments;
	private LinearLayout bottomBar;
	private FunctionBar leadButton;
	private FunctionBar selfButton;
	private FunctionBar positionButton;
	private FunctionBar circleButton;
	private FunctionBar myButton;

	/**
	 * Set only by showFragment, so it holds its default 0 until the first tab switch.
	 */
	private int currentIndex;

	/**
	 * Requires activity to be a TradeMainActivity, fragments to hold five entries in tab order,
	 * bottomBar to contain the five FunctionBar ids, and initIndex to be in 0 to 4. The
	 * bindCallback and uiHandler field initializers run before this body, so both exist once
	 * construction finishes.
	 */
	public BottomTabController(FragmentActivity activity,
			List<Fragment> fragments, int containerId, LinearLayout bottomBar,
			int initIndex) {

		this.fragments = fragments;
		this.bottomBar = bottomBar;
		this.activity = activity;
		this.containerId = containerId;
		FragmentTransaction transaction = activity.getSupportFragmentManager()
				.beginTransaction();

		transaction.add(containerId, fragments.get(initIndex));
		// commitAllowingStateLoss lets the add go through even after the activity has saved its
		// state, at the cost of the add being lost if that state is restored.
		transaction.commitAllowingStateLoss();

		leadButton = (FunctionBar) bottomBar
				.findViewById(R.id.main_buttom_lead_btn);
		selfButton = (FunctionBar) bottomBar
				.findViewById(R.id.main_buttom_self_btn);
		positionButton = (FunctionBar) bottomBar
				.findViewById(R.id.main_buttom_position_btn);
		circleButton = (FunctionBar) bottomBar
				.findViewById(R.id.main_buttom_circle_btn);
		myButton = (FunctionBar) bottomBar
				.findViewById(R.id.main_buttom_my_btn);

		buttons.add(leadButton);
		buttons.add(selfButton);
		buttons.add(positionButton);
		buttons.add(circleButton);
		buttons.add(myButton);

		// Seeding lastClickedId with the starting tab means a rapid repeat tap on that tab is
		// ignored.
		lastClickedId = tabButtonIds[initIndex];
		updateBottomBar(buttons.get(initIndex));
		((TradeMainActivity) activity).setCustomeTitle(tabTitles[initIndex]);

		leadButton.setLabel("领投");
		selfButton.setLabel("自选");
		positionButton.setLabel("持仓");
		circleButton.setLabel("圈子");
		myButton.setLabel("我的");

		leadButton.setOnClickListener(this);
		selfButton.setOnClickListener(this);
		positionButton.setOnClickListener(this);
		circleButton.setOnClickListener(this);
		myButton.setOnClickListener(this);
	}

	/**
	 * Commits one transaction per fragment, showing the target and hiding every other one, and
	 * then records the target in currentIndex. For index 2, fragment 2 is shown and fragments 0,
	 * 1, 3 and 4 are hidden.
	 */
	private void showFragment(int index) {

		for (int i = 0; i < fragments.size(); i++) {

			Fragment fragment = fragments.get(i);
			FragmentTransaction transaction = newTransaction(index);
			if (index == i) {
				transaction.show(fragment);
			} else {
				transaction.hide(fragment);
			}
			transaction.commitAllowingStateLoss();
		}
		this.currentIndex = index;

	}

	/**
	 * 更新底部状态
	 */
	private void updateBottomBar(FunctionBar btn) {
		// First every button gets its normal icon and a black_2 label. Then btn alone gets its
		// highlighted _h icon and an option_color label, plus its tab's flags: only the lead tab
		// turns messages on, and only lead and self turn search on.
		for (int i = 0; i < buttons.size(); i++) {
			FunctionBar view = (FunctionBar) buttons.get(i);
			switch (view.getId()) {
			case R.id.main_buttom_lead_btn:
				view.setIcon(R.drawable.icon_bottom_lead);
				break;
			case R.id.main_buttom_self_btn:
				view.setIcon(R.drawable.icon_bottom_self);
				break;
			case R.id.main_buttom_position_btn:
				view.setIcon(R.drawable.icon_bottom_position);
				break;
			case R.id.main_buttom_circle_btn:
				view.setIcon(R.drawable.icon_bottom_circle);
				break;
			case R.id.main_buttom_my_btn:
				view.setIcon(R.drawable.icon_bottom_my);
				break;
			}
			view.setLabelColor(R.color.black_2);
		}
		switch (btn.getId()) {
		case R.id.main_buttom_lead_btn:
			btn.setIcon(R.drawable.icon_bottom_lead_h);
			((TradeMainActivity) activity).setMessage(true);
			((TradeMainActivity) activity).setSearch(true);
			break;
		case R.id.main_buttom_self_btn:
			btn.setIcon(R.drawable.icon_bottom_self_h);
			((TradeMainActivity) activity).setMessage(false);
			((TradeMainActivity) activity).setSearch(true);
			break;
		case R.id.main_buttom_position_btn:
			btn.setIcon(R.drawable.icon_bottom_position_h);
			((TradeMainActivity) activity).setMessage(false);
			((TradeMainActivity) activity).setSearch(false);
			break;
		case R.id.main_buttom_circle_btn:
			btn.setIcon(R.drawable.icon_bottom_circle_h);
			((TradeMainActivity) activity).setMessage(false);
			((TradeMainActivity) activity).setSearch(false);
			break;
		case R.id.main_buttom_my_btn:
			btn.setIcon(R.drawable.icon_bottom_my_h);
			((TradeMainActivity) activity).setMessage(false);
			((TradeMainActivity) activity).setSearch(false);
			break;
		}
		btn.setLabelColor(R.color.option_color);
	}

	private FragmentTransaction newTransaction(int index) {
		// Each call begins a fresh transaction on the activity's support fragment manager.
		return activity.getSupportFragmentManager().beginTransaction();
	}

	public int getCurrentIndex() {
		return currentIndex;
	}
	
	public Fragment getCurrentFragment(){
		// Reads currentIndex, so it returns the fragment from the last showFragment call.
		return fragments.get(currentIndex);
	}

	@Override
	public void onClick(View v) {

		// A tap is dropped only when ToastUtil reports a rapid click and the tap repeats the last
		// clicked tab; a rapid tap on a different tab still switches.
		if (ToastUtil.isRapidClick() && lastClickedId == v.getId())
			return;

		// The outgoing fragment is paused by a direct onPause call before the target is resumed or
		// added.
		getCurrentFragment().onPause();
		Fragment fragment;
		switch (v.getId()) {
		case R.id.main_buttom_lead_btn:
			fragment = fragments.get(0);
			synchronized (activity) {
				// A fragment already added is resumed directly. Otherwise it is added to the
				// container here, and showFragment then sets its visibility.
				if (fragment.isAdded())
					fragment.onResume();
				else {
					FragmentTransaction transaction0 = newTransaction(0);
					transaction0.add(containerId, fragment);
					transaction0.commit();
				}
			}

			// before keeps the tab index held before this switch and index the new one. The lead
			// and self tabs record them before showing the fragment, the other tabs after.
			LoginActivity.before = LoginActivity.index;
			LoginActivity.index = 0;
			showFragment(0);
			((TradeMainActivity) activity).setCustomeTitle(tabTitles[0]);
			((TradeMainActivity) activity).setMessage(true);
			((TradeMainActivity) activity).setSearch(true);
			updateBottomBar(leadButton);

			break;

		case R.id.main_buttom_self_btn:
			fragment = fragments.get(1);
			synchronized (activity) {
				if (fragment.isAdded())
					fragment.onResume();
				else {
					FragmentTransaction transaction1 = newTransaction(1);
					transaction1.add(containerId, fragment);
					transaction1.commit();
				}
			}

			LoginActivity.before = LoginActivity.index;
			LoginActivity.index = 1;
			showFragment(1);
			((TradeMainActivity) activity).setCustomeTitle(tabTitles[1]);
			((TradeMainActivity) activity).setMessage(false);
			((TradeMainActivity) activity).setSearch(true);
			updateBottomBar(selfButton);
			break;

		case R.id.main_buttom_position_btn:
			String fundAccount = JYHApplication.getInstance().getUserInfo().getAccountContent();
			// With a null or empty fund account the tab does not switch. The current fragment,
			// paused above, is resumed again, and a query with an empty company id and system
			// number goes out with bindCallback handling its reply.
			if (fundAccount == null || fundAccount.length() <= 0) {
				// 未登录资金账户时先查询已绑定的账户
				getCurrentFragment().onResume();
				ItnAccountBindQueryPacket query = new ItnAccountBindQueryPacket();
				query.setCompanyId("");
				query.setBusinsysNo("");
				AuthRequest bindRequest = new AuthRequest(query);
				bindRequest.setCallback(bindCallback);
				bindRequest.execute();
			} else {
				fragment = fragments.get(2);
				synchronized (activity) {
					if (fragment.isAdded())
						fragment.onResume();
					else {
						FragmentTransaction transaction2 = newTransaction(2);
						transaction2.add(containerId, fragment);
						transaction2.commit();
					}
				}

				showFragment(2);
				((TradeMainActivity) activity).setCustomeTitle(tabTitles[2]);
				((TradeMainActivity) activity).setMessage(false);
				((TradeMainActivity) activity).setSearch(false);
				updateBottomBar(positionButton);
				LoginActivity.before = LoginActivity.index;
				LoginActivity.index = 2;
			}
			break;

		case R.id.main_buttom_circle_btn:
			fragment = fragments.get(3);
			synchronized (activity) {
				if (fragment.isAdded())
					fragment.onResume();
				else {
					FragmentTransaction transaction3 = newTransaction(3);
					transaction3.add(containerId, fragment);
					transaction3.commit();
				}
			}

			showFragment(3);
			((TradeMainActivity) activity).setCustomeTitle(tabTitles[3]);
			((TradeMainActivity) activity).setMessage(false);
			((TradeMainActivity) activity).setSearch(false);
			updateBottomBar(circleButton);
			LoginActivity.before = LoginActivity.index;
			LoginActivity.index = 3;
			break;

		case R.id.main_buttom_my_btn:
			fragment = fragments.get(4);
			synchronized (activity) {
				if (fragment.isAdded())
					fragment.onResume();
				else {
					FragmentTransaction transaction4 = newTransaction(4);
					transaction4.add(containerId, fragment);
					transaction4.commit();
				}
			}

			showFragment(4);
			((TradeMainActivity) activity).setCustomeTitle(tabTitles[4]);
			((TradeMainActivity) activity).setMessage(false);
			((TradeMainActivity) activity).setSearch(false);
			updateBottomBar(myButton);
			LoginActivity.before = LoginActivity.index;
			LoginActivity.index = 4;
			break;
		}

		// Recorded for every click that gets past the rapid-click check, including a position tap
		// that stayed on the current tab.
		lastClickedId = v.getId();

	}

	// 查询绑定账户
	BaseRequestListener.Callback bindCallback = new BindCallback(this);

	// 更改界面
	Handler uiHandler = new TabHandler(this);

}
