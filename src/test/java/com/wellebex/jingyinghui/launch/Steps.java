/*
 * Shared launch helpers that drive the app in a Robolectric Host through the first-run flow.
 * loginScreen starts the app and waits past the guide page to the login screen. login and
 * fillRegister act on that screen, and register chains loginScreen and fillRegister and then
 * submits. Each step waits for the expected activity, with a timeout, before touching its views,
 * so callers must use them in this order on one Host.
 */
package com.wellebex.jingyinghui.launch;

import android.widget.CheckBox;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.BindAccountActivity;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;
import com.wellebex.jingyinghui.application.activity.launch.RegisterActivity;
import com.wellebex.jingyinghui.application.activity.launch.SplashActivity;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;

import org.robolectric.shadows.ShadowToast;

/**
 * 几个测试共用的步骤：首次启动到登录页、登录、注册新用户
 */
final class Steps {

	/** 首次启动，经引导页"立即体验"到登录页 */
	static Host loginScreen() throws Exception {
		Host h = Host.start();
		h.until(SplashActivity.class, 20000);
		h.click(R.id.now);
		h.until(LoginActivity.class, 10000);
		// 登录、注册按钮忽略500毫秒内的连续点击(ToastUtil.isRapidClick)，像用户一样稍等再点
		h.run(600);
		return h;
	}

	/** 在登录页输入手机号和密码登录，进入主界面 */
	static void login(Host h, String mobile, String password) throws Exception {
		h.until(LoginActivity.class, 20000);
		h.type(R.id.login_account, mobile);
		h.type(R.id.login_password, password);
		// 500毫秒内的连续点击会被忽略(ToastUtil.isRapidClick)
		h.tap(R.id.login_btn);
		h.until(TradeMainActivity.class, 20000);
	}

	/** 从登录页进入注册页，填手机号，点"获取验证码"，等验证码发出后返回它(即短信里的验证码) */
	static String fillRegister(Host h, String mobile, String password, String name) throws Exception {
		h.click(R.id.register_btn);
		h.until(RegisterActivity.class, 10000);
		h.type(R.id.register_phone, mobile);
		h.click(R.id.register_get_check_num);
		// Waits for the "code sent" toast instead of a fixed delay, so the SMS code is fetched
		// only after the app has requested it.
		h.until("验证码已发送", 10000, () -> "校验码已发送,请查收".equals(ShadowToast.getTextOfLatestToast()));
		h.type(R.id.register_password, password);
		h.type(R.id.register_name, name);
		// 勾选"我已阅读并同意"
		((CheckBox) h.view(R.id.register_checkbox)).performClick();
		// The returned code is typed into the form by the caller; register types it.
		return Host.smsCode(mobile);
	}

	/** 首次启动，在注册页注册一个新用户，直到进入绑定账号界面 */
	static Host register(String mobile, String password, String name) throws Exception {
		Host h = loginScreen();
		String code = fillRegister(h, mobile, password, name);
		h.type(R.id.register_check_num, code);
		h.click(R.id.register);
		h.until(BindAccountActivity.class, 20000);
		return h;
	}

	/** 与正确验证码每一位都不同的验证码 */
	static String wrongCode(String code) {
		StringBuilder b = new StringBuilder();
		// Adds one to each digit modulo 10, so every position differs from the correct code:
		// "9051" becomes "0162". Only an all-digit code gives an all-digit result.
		for (char c : code.toCharArray()) b.append((char) ('0' + (c - '0' + 1) % 10));
		return b.toString();
	}
}
