/*
 * Holds steps shared by the tests in this package. newUser registers through ItnClient and returns
 * the number, and myTab starts the app, logs in and waits on the My tab. said waits for a message
 * shown either as a toast or on screen and dismisses a dialog if one is open. The tests call
 * newUser first, then myTab, since login needs the registered account.
 */
package com.wellebex.jingyinghui.my;

import com.wellebex.jingyinghui.ItnClient;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;

import org.robolectric.shadows.ShadowToast;

/**
 * "我的"各测试共用的步骤：新用户（经后台注册，与应用发的请求一样）、登录后进入"我的"页、提示框（点按、列表项、提示见Host）。
 */
class MySteps {
	/**
	 * Password for every user newUser creates; other tests log in with it.
	 */
	static final String PASSWORD = "abc12345";

	/** 注册一个新用户，返回他的手机号 */
	static String newUser(String alias) throws Exception {
		String mobile = Host.newMobile();
		try (ItnClient c = new ItnClient()) {
			c.register(mobile, PASSWORD, alias);
		}
		return mobile;
	}

	/** 从程序启动登录，进入"我的"页，等到显示出用户的姓名 */
	static Host myTab(String mobile, String password, String name) throws Exception {
		Host h = Host.login(mobile, password);
		h.tap(R.id.main_buttom_my_btn);
		h.shows(name);
		return h;
	}

	/** 等到这段话以提示或提示框出现；提示框由用户点它的确定关掉 */
	static void said(Host h, String text) throws Exception {
		// Succeeds on either a matching latest toast or the text anywhere on screen.
		h.until("提示 " + text, 10000, () -> text.equals(ShadowToast.getTextOfLatestToast()) || h.texts().contains(text));
		android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		// A toast, or a dialog already closed, needs no dismissal.
		if (d == null || !d.isShowing()) return;
		// Lets the dialog finish appearing before its button is looked up.
		h.run(600);
		android.view.View ok = d.findViewById(R.id.confirm_btn);
		// For a platform AlertDialog the positive button replaces the confirm_btn lookup.
		if (d instanceof android.app.AlertDialog) ok = ((android.app.AlertDialog) d).getButton(android.content.DialogInterface.BUTTON_POSITIVE);
		// The click happens only if the button exists and is visible; otherwise the dialog is left
		// as is.
		if (ok != null && ok.isShown()) ok.performClick();
		h.run(100);
	}

	/** 回到首页 */
	static void home(Host h) throws Exception {
		h.until(TradeMainActivity.class, 10000);
	}
}
