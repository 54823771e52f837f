/*
 * Shared steps for the lead tests, all working on one Host. newUser or restart returns a Host on
 * the main screen, and the other helpers drive its views from there. The input helpers let the
 * Host run for 100 after each action so the UI can react. Waits go through Host.until with a
 * label, a timeout and a condition. Both start-up helpers put ignoreUpgrade first in that
 * condition, so checking it also dismisses an upgrade dialog. Backend checks go through ask, which
 * sends a TablePacket as the logged-in user with AuthRequest, waits for the callback and returns
 * the reply rewound. group builds on ask to look up one portfolio.
 */
package com.wellebex.jingyinghui.lead;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupApplyPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupDetailQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.ItnClient;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.BindAccountActivity;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;
import com.wellebex.jingyinghui.application.activity.launch.RegisterActivity;
import com.wellebex.jingyinghui.application.activity.launch.SplashActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadGroupDetailFlowedActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadMorePeopleActivity;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.Callback;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 领投测试共用的步骤：注册新用户、重新启动并登录、用户的点按和输入、点列表行、触摸自绘控件、读列表各行的文字，
 * 排行的标签页，成为领投人（申请并由后台审核通过），以及以当前用户向后台查询（核对后台的状态）。
 */
class LeadSteps {

	/**
	 * newUser registers with this password and restart logs in with it, so a user made by newUser
	 * can only log in again through this value.
	 */
	static final String PASSWORD = "abc12345";

	/** 从第一次启动起，经引导和登录页的“注册”，用新手机号注册，跳过绑定账号，到主界面 */
	static Host newUser(String mobile, String name) throws Exception {
		Host h = Host.start();
		// ignoreUpgrade always returns true, so the && adds only its side effect; the wait really
		// ends on the splash screen.
		h.until("引导页", 20000, () -> ignoreUpgrade(h) && h.current instanceof SplashActivity);
		h.click(R.id.now);
		h.until(LoginActivity.class, 10000);
		h.click(R.id.register_btn);
		h.until(RegisterActivity.class, 10000);
		h.type(R.id.register_phone, mobile);
		h.click(R.id.register_get_check_num);
		// The code is typed only after the toast confirms it was sent; the value comes from
		// Host.smsCode for the same mobile.
		h.until("校验码已发送", 10000, () -> "校验码已发送,请查收".equals(ShadowToast.getTextOfLatestToast()));
		h.type(R.id.register_check_num, Host.smsCode(mobile));
		h.type(R.id.register_password, PASSWORD);
		h.type(R.id.register_name, name);
		h.click(R.id.register_checkbox);
		h.click(R.id.register);
		h.until(BindAccountActivity.class, 20000);
		h.tap(R.id.jump_button);
		h.until(TradeMainActivity.class, 20000);
		return h;
	}

	/** 程序再次启动：记住了密码就自动登录，否则在登录页登录，到主界面 */
	static Host restart(String mobile) throws Exception {
		Host h = Host.start();
		// The condition accepts both screens; the branch below acts only when the login screen
		// appeared.
		h.until("登录页或主界面", 20000, () -> ignoreUpgrade(h) && (h.current instanceof LoginActivity || h.current instanceof TradeMainActivity));
		if (h.current instanceof LoginActivity) {
			h.type(R.id.login_account, mobile);
			h.type(R.id.login_password, PASSWORD);
			h.tap(R.id.login_btn);
		}
		h.until(TradeMainActivity.class, 20000);
		return h;
	}

	/** 像输入法那样在光标处输入（粘贴）文字，光标随之后移 */
	static void typeIn(Host h, int id, String text) throws Exception {
		EditText e = (EditText) h.view(id);
		e.requestFocus();
		// Replaces the selected range, so with a plain cursor the text is inserted at it: "abc"
		// with the cursor at 1 and text "X" gives "aXbc". A selection index of -1 (no cursor yet)
		// is clamped to 0, so the text then goes at the start.
		e.getText().replace(Math.max(0, e.getSelectionStart()), Math.max(0, e.getSelectionEnd()), text);
		h.run(100);
	}

	/** 清空输入框（全选后删除） */
	static void clear(Host h, int id) throws Exception {
		EditText e = (EditText) h.view(id);
		// Clears the Editable directly without moving focus; the cursor ends at 0, so a following
		// typeIn inserts from the start.
		e.getText().clear();
		h.run(100);
	}

	/** 启动时若有可选的新版本（别的测试在共用的后台发布了一个），像用户那样点“忽略”；总是返回true */
	static boolean ignoreUpgrade(Host h) {
		Dialog d = ShadowDialog.getLatestDialog();
		// Clicks only if the latest dialog is still showing, "忽略" is on screen and the dialog has
		// the standard negative-button id; any other dialog is left alone.
		if (d != null && d.isShowing() && h.texts().contains("忽略") && d.findViewById(android.R.id.button2) != null) {
			d.findViewById(android.R.id.button2).performClick();
		}
		return true;
	}

	/** 点列表的第i行 */
	static void row(Host h, int listId, int i) throws Exception {
		AdapterView<?> l = (AdapterView<?>) h.view(listId);
		// List children are numbered from the first visible row, so row i is child i - first
		// visible: with rows 3 onward on screen, row 5 is child 2. getChildAt returns null when
		// the row isn't laid out.
		View v = l.getChildAt(i - l.getFirstVisiblePosition());
		// For a row that is not laid out, a fresh row view is built from the adapter so the
		// item-click listener still gets a view, the position and the row id.
		l.performItemClick(v != null ? v : l.getAdapter().getView(i, null, l), i, l.getItemIdAtPosition(i));
		h.run(100);
	}

	/** 手指在控件上按下再抬起（自绘控件只认触摸） */
	static void tap(Host h, int id) throws Exception {
		View v = h.view(id);
		long t = SystemClock.uptimeMillis();
		// DOWN and UP share the same down time t, and UP is stamped 50 later; (5,5) is in the
		// view's own coordinates, near its top-left corner.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
		h.run(100);
	}

	/** 列表各行上看得见的文字，一行一个列表 */
	static List<List<String>> rows(ListView l) {
		List<List<String>> out = new ArrayList<>();
		// Only rows that are laid out as children are read, so rows scrolled out of view are
		// missing; cells covers them instead.
		for (int i = 0; i < l.getChildCount(); i++) {
			List<String> texts = new ArrayList<>();
			collect(l.getChildAt(i), texts);
			out.add(texts);
		}
		return out;
	}

	/** 列表每一行（也包括要滚动才看得见的）上这个控件的文字，由列表的适配器逐行做出 */
	static List<String> cells(ListView l, int id) {
		List<String> out = new ArrayList<>();
		for (int i = 0; i < l.getAdapter().getCount(); i++) {
			// A new row view is built for each adapter position; every row must contain a TextView
			// with this id, or the cast or findViewById result fails.
			out.add(((TextView) l.getAdapter().getView(i, null, l).findViewById(id)).getText().toString());
		}
		return out;
	}

	/** 排行界面第k个标签页（0月收益 1周收益 2总收益）的组合列表：点标签，等这页的列表有了应答 */
	static ListView page(Host h, int k) throws Exception {
		h.click(k);
		h.until("标签页" + k, 10000, () -> {
			Fragment f = ((FragmentActivity) h.current).getSupportFragmentManager()
					.findFragmentByTag("android:switcher:" + R.id.mViewPager + ":" + k);
			// Waits for the fragment, its view and the pager all showing page k; without this the
			// lookup below could return null or read a page that is not shown yet.
			return f != null && f.getView() != null && ((ViewPager) h.view(R.id.mViewPager)).getCurrentItem() == k;
		});
		Fragment f = ((FragmentActivity) h.current).getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.mViewPager + ":" + k);
		// The list may still have no rows here; RankingTest.filled waits for those.
		return (ListView) f.getView().findViewById(R.id.stock_list);
	}

	/**
	 * Walks the tree depth-first, parent before children in child order; a view that is not
	 * VISIBLE is skipped along with all its children, and empty texts are not added.
	 */
	static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
		}
	}

	/** 领投页关注的组合列表各行的组合名 */
	static List<String> followedNames(Host h) {
		List<String> names = new ArrayList<>();
		ListView l = (ListView) h.view(R.id.stock_list);
		// Like rows, this reads only laid-out children, so names scrolled out of view are missing.
		for (int i = 0; i < l.getChildCount(); i++) {
			names.add(((TextView) l.getChildAt(i).findViewById(R.id.group_item_name)).getText().toString());
		}
		return names;
	}

	/** 领投页宫格的第tile格（0最赚钱 1最热门 2更多推荐 3-5话题）打开的排行 */
	static LeadMorePeopleActivity openTile(Host h, int tile) throws Exception {
		// The tile index is used as the grid's row position.
		row(h, R.id.gridview, tile);
		return h.until(LeadMorePeopleActivity.class, 10000);
	}

	/** 从排行（第一页）里打开名为name的组合的详情 */
	static LeadGroupDetailFlowedActivity openFromRanking(Host h, String name) throws Exception {
		// cells reads every adapter row, so the portfolio is found even if it is scrolled out of
		// view; the wait also covers the list not existing yet.
		h.until("排行里的" + name, 10000, () -> h.view(R.id.stock_list) != null
				&& cells((ListView) h.view(R.id.stock_list), R.id.group_item_name).contains(name));
		// indexOf returns the first matching adapter position, and row handles a position that is
		// not laid out.
		row(h, R.id.stock_list, cells((ListView) h.view(R.id.stock_list), R.id.group_item_name).indexOf(name));
		return h.until(LeadGroupDetailFlowedActivity.class, 10000);
	}

	/**
	 * 已登录的用户申请成为领投人、开一个组合：像“我的”里的领投申请那样发848557，再由运营在后台审核通过（/admin/review）。
	 * 返回时后台已把他记为领投人，组合在运行。
	 */
	static void becomeManager(Host h, String groupName, String topics) throws Exception {
		ItnGroupApplyPacket apply = new ItnGroupApplyPacket();
		apply.setCombiName(groupName);
		apply.setSummary("测试用组合的分析：精选龙头公司，分散持有，控制回撤，追求长期稳健的收益，适合跟投。");
		apply.setBackgroundInfo("测试用组合的背景：五年投资经验。");
		apply.setTopicNameStr(topics);
		apply.setAnswerTest("1:A,2:B,3:C,4:A,5:B,6:C,7:A,8:B,9:C,10:A");
		// Stays null until the callback has run; the wait below reads it.
		AtomicReference<String> applyNo = new AtomicReference<>();
		AuthRequest request = new AuthRequest(apply);
		request.setCallback(new Callback() {
			public void onStart(String tag) {}
			public void onLog(String log) {}
			public void onEnd(String tag) {}
			public void onEvent(INetworkEvent event) {
				ItnGroupApplyPacket reply = new ItnGroupApplyPacket(event.getMessageBody());
				// A reply with return code 0 and at least one row gives the apply number; anything
				// else stores "失败: " plus the error info, so the wait ends in both cases and that
				// text is what reaches review.
				applyNo.set(event.getReturnCode() == 0 && reply.nextRow() ? reply.getApplyNo() : "失败: " + event.getErrorInfo());
			}
		});
		request.execute();
		h.until("领投申请的应答", 10000, () -> applyNo.get() != null);
		// Review can only start after the reply, since it needs the apply number.
		ItnClient.review(applyNo.get());
	}

	/** 以当前登录的用户向后台发一个请求（像应用那样用AuthRequest），等应答；后台拒绝时失败 */
	static TablePacket ask(Host h, TablePacket packet) throws Exception {
		// Holds the whole event, so the return code, error info and body can all be read after the
		// wait.
		AtomicReference<INetworkEvent> reply = new AtomicReference<>();
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(new Callback() {
			public void onStart(String tag) {}
			public void onLog(String log) {}
			public void onEnd(String tag) {}
			public void onEvent(INetworkEvent event) {
				reply.set(event);
			}
		});
		request.execute();
		h.until("功能" + packet.getFunctionId() + "的应答", 10000, () -> reply.get() != null);
		// A non-zero return code fails the test with the function id and the backend's error info.
		if (reply.get().getReturnCode() != 0) throw new AssertionError(packet.getFunctionId() + ": " + reply.get().getErrorInfo());
		TablePacket t = new TablePacket(reply.get().getMessageBody());
		// Rewound to before the first row, so callers start with nextRow; group relies on this.
		t.beforeFirst();
		return t;
	}

	/** 后台眼中的一个组合（848550按组合代码查），已移到它那一行 */
	static TablePacket group(Host h, String code) throws Exception {
		ItnGroupDetailQueryPacket q = new ItnGroupDetailQueryPacket();
		q.setCombiCode(code);
		TablePacket t = ask(h, q);
		// nextRow moves onto the first row; an empty result fails the test, and on success the
		// packet is left on that row so getInfoByParam reads it.
		if (!t.nextRow()) throw new AssertionError("后台没有组合 " + code);
		return t;
	}

	/**
	 * Reads the current text of the view; the view must be a TextView or the cast fails.
	 */
	static String text(Host h, int id) {
		return ((TextView) h.view(id)).getText().toString();
	}
}
