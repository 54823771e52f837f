/*
 * Hosts the main screen with five bottom tabs, each backed by a fragment that BottomTabController
 * switches inside tab_content, starting at LoginActivity.index. On creation it loads the locally
 * saved self-selected stock codes into the user info, then finishes LoginActivity. The back key
 * and back() send the task to the background instead of finishing, while the home button asks for
 * confirmation in a dialog. It also relays every touch event to registered MotionEventListeners,
 * forwards period buttons to the ProfitPeriodListener a fragment sets, and refreshes the
 * self-stock fragment when the soft keyboard closes.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.circle.CircleListFragment;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadFragment;
import com.wellebex.jingyinghui.application.activity.my.MyFragment;
import com.wellebex.jingyinghui.application.activity.pos.PositionFragment;
import com.wellebex.jingyinghui.application.activity.self.SelfStockFragment;
import com.wellebex.jingyinghui.application.adapter.BottomTabController;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.SimpleDialog;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class TradeMainActivity extends AbstractBaseActivity {
	static String pendingCode = "";

	@TAInjectView(id = R.id.bottomList)
	LinearLayout bottomList;

	String[] tabTitles = new String[] { "领投", "自选", "持仓", "圈子", "我的" };
	public String[] stocks = new String[0];
	public List<Fragment> fragments = new ArrayList<Fragment>();
	BottomTabController tabAdapter;
	private LeadFragment homeFragment = new LeadFragment();
	private SelfStockFragment selfStockFragment = new SelfStockFragment();
	long lastBackTime = 0;

	/**
	 * 从本地获取自选股，并保存到用户信息中
	 * 
	 */
	public String[] loadData() {
		ArrayList<StockQuote> listTemp = new ArrayList<StockQuote>();
		SharedPreferences preferences = getSharedPreferences("jingyinghui",
				Context.MODE_PRIVATE);
		String stockIds = preferences.getString("self_stock", "");
		// An empty preference yields no codes, since splitting "" would give one empty element. A
		// stored value of "a,b" gives two entries.
		String[] stocks = stockIds.length() == 0 ? new String[0] : stockIds.split(",");
		for (int i = 0; i < stocks.length; i++) {
			StockQuote seStockQuote = new StockQuote();
			// Each stored key is parsed by ToastUtil.parseCodeInfoKey into the code info of a new
			// StockQuote.
			seStockQuote.setCodeInfo(ToastUtil.parseCodeInfoKey(stocks[i]));
			listTemp.add(seStockQuote);
		}
		// Replaces the user's holdings with these entries, so the holdings reflect only what is
		// saved locally.
		JYHApplication.getInstance().getUserInfo().setHoldings(listTemp);
		return stocks;
	}

	@Override
	protected boolean isHome() {
		return true;
	}

	@Override
	public boolean isNeedSearch() {
		return true;
	}

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);

		loadData();
		fragments.add(new LeadFragment());
		// The self-stock tab uses the shared field instance, so onExitSoftBoard refreshes the
		// fragment actually shown; the other tabs get new instances.
		fragments.add(selfStockFragment);
		fragments.add(new PositionFragment());
		fragments.add(new CircleListFragment());
		fragments.add(new MyFragment());
		tabAdapter = new BottomTabController(this, fragments, R.id.tab_content,
				bottomList, LoginActivity.index);
		// LoginActivity is finished through the app manager, so it cannot be returned to from
		// here.
		getTAApplication().getAppManager().finishActivity(LoginActivity.class);
	}

	@Override
	public void back() {
		// Backgrounds the app instead of finishing this activity.
		moveTaskToBack(false);
	}

	@Override
	public void handleLeftHomeButton() {
		showDialog();
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The method returns true for every key, so keys other than back are consumed here as well
		// and never reach the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {// 判断用户按下的是否为返回键
			moveTaskToBack(false);
		}
		return true;
	}

	public void showDialog() {
		SimpleDialog.SimpleDialogBuilder builder = new SimpleDialog.SimpleDialogBuilder(
				this);
		builder.setTitle("提示");
		builder.setMessage("确定退出" + TradeMainActivity.this.getResources().getString(R.string.app_name) + "?");
		// Confirming goes through ExitDialogClickListener; cancelling goes through
		// DismissDialogClickListener.
		builder.setConfirmButton("确定", new ExitDialogClickListener(this));
		builder.setCancelButton(R.string.cancel, new DismissDialogClickListener(this));
		SimpleDialog dialog = builder.create();
		dialog.show();
	}

	private LeadFragment.ProfitPeriodListener listener;

	public LeadFragment.ProfitPeriodListener getListener() {
		return listener;
	}

	public void setListener(LeadFragment.ProfitPeriodListener listener) {
		this.listener = listener;
	}

	public void setMessage(boolean hasNew) {
		if (hasNew) {
			// INVISIBLE keeps the button's space in the bar, so the layout does not shift when it
			// toggles.
			messageBtn.setVisibility(View.VISIBLE);
		} else {
			messageBtn.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Maps the four period buttons to indices 0 to 3 for the listener. A fragment must call
	 * setListener first, since listener is used without a null check.
	 */
	public void on_click(View v) {

		switch (v.getId()) {
		case R.id.lead_date_one_week:
			// 1周
			listener.onPeriodSelected(0);
			break;
		case R.id.lead_date_one_month:
			// 一个月
			listener.onPeriodSelected(1);
			break;
		case R.id.lead_date_one_year:
			// 一年
			listener.onPeriodSelected(2);
			break;
		case R.id.cancel:
			// 取消
			listener.onPeriodSelected(3);
			break;
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Every registered listener sees each event before normal dispatch, and none of them can
		// stop the event from reaching the views.
		for (MotionEventListener listener : touchEventListener) {
			listener.dispatchEvent(ev);
		}
		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Registration order is dispatch order. Registering the same listener twice makes it receive
	 * each event twice, and unRegisterMyTouchListener removes only one copy.
	 */
	private ArrayList<MotionEventListener> touchEventListener = new ArrayList<MotionEventListener>();

	public void setSearch(boolean b) {
		if(b){
			searchBtn.setVisibility(View.VISIBLE);
		}else{
			searchBtn.setVisibility(View.INVISIBLE);
		}
	}

	public void registerMyTouchListener(MotionEventListener listener) {
		touchEventListener.add(listener);
	}

	public void unRegisterMyTouchListener(MotionEventListener listener) {
		touchEventListener.remove(listener);
	}

	@Override
	public void onExitSoftBoard() {
		super.onExitSoftBoard();
		// All keyboard popups are dismissed before the refresh below.
		mSoftKeyBoard.dismissAll();
		// Refreshes the self-stock list by a direct pause and resume once the keyboard closes, so
		// push is subscribed again with the reloaded codes.
		selfStockFragment.onPause();
		selfStockFragment.onResume();
	}

	@Override
	public void handleRightMessageButton() {
		doActivity(R.string.messagecenteractivity);
	}

	@Override
	protected boolean isShowHomeBtn() {
		return true;
	}

	public static interface MotionEventListener {
		void dispatchEvent(MotionEvent e);
	}
}
