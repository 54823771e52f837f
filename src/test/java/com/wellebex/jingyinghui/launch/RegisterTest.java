/*
 * Walks the registration form from the login screen. Steps.fillRegister is given mobile, password
 * and nickname and returns the code; each test then types that code or a wrong one. Success leads
 * to the bind-account screen with the session filled and the chat connection authenticated. The
 * app's own checks block registering without the agreement box or with a short password. A refused
 * code keeps the user on the form, and leaving the form unregisters its SMS receiver.
 */
package com.wellebex.jingyinghui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;
import android.widget.TextView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.circle.ChatConnectionManager;
import com.wellebex.jingyinghui.application.activity.launch.BindAccountActivity;
import com.wellebex.jingyinghui.application.activity.launch.RegisterActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.broadcastReceiver.SMSReceiver;
import com.wellebex.jingyinghui.model.AccountSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

/**
 * 注册：手机号、获取验证码(848502)、验证码、密码、昵称、同意协议、注册(848500)，之后自动登录并进入绑定账号界面；
 * 验证码错误时后台拒绝，应用显示后台的提示
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

	/** 注册成功后自动登录，进入绑定账号界面，登录聊天服务器；新用户可以用新密码登录 */
	@Test
	public void registerLogsInAndOpensBindAccount() throws Exception {
		// Drops any chat connection left by an earlier test, so the authenticated check below can
		// pass only through this registration's login.
		ChatConnectionManager.getInstance().disconnect();
		String mobile = Host.newMobile();
		Host h = Steps.loginScreen();
		String code = Steps.fillRegister(h, mobile, "pass1234", "新用户");
		// 验证码发出后按钮倒计时，60秒内不能再取
		assertFalse(h.view(R.id.register_get_check_num).isEnabled());
		assertTrue(((TextView) h.view(R.id.register_get_check_num)).getText().toString().endsWith("秒"));
		h.type(R.id.register_check_num, code);
		h.click(R.id.register);
		h.until(BindAccountActivity.class, 20000);
		AccountSession session = JYHApplication.getInstance().getUserInfo();
		h.until("个人信息", 10000, () -> "新用户".equals(session.getUserName()));
		assertEquals(mobile, session.getUserPhone());
		h.until("聊天登录", 10000, () -> ChatConnectionManager.getInstance().getConnection().isAuthenticated());
		// The chat user starts with the session's user id followed by @, compared ignoring case.
		assertTrue(ChatConnectionManager.getInstance().getConnection().getUser().toUpperCase().startsWith(session.getUserId().toUpperCase() + "@"));

		// 之后的启动进入登录页，新用户用注册的密码登录
		Steps.login(Host.start(), mobile, "pass1234");
	}

	/** 应用自己的检查：未勾选同意协议时"注册"不可用；密码不足8位时提示，不注册 */
	@Test
	public void appChecksBeforeSending() throws Exception {
		String mobile = Host.newMobile();
		Host h = Steps.loginScreen();
		String code = Steps.fillRegister(h, mobile, "pass123", "新用户");
		h.type(R.id.register_check_num, code);
		((CheckBox) h.view(R.id.register_checkbox)).performClick();
		assertFalse(h.view(R.id.register).isEnabled());
		((CheckBox) h.view(R.id.register_checkbox)).performClick();
		assertTrue(h.view(R.id.register).isEnabled());
		// The seven-character password is caught by the app, so the form stays open.
		h.click(R.id.register);
		assertEquals("请输入(8-12)位的密码", ShadowToast.getTextOfLatestToast());
		h.run(1000);
		assertTrue(h.current instanceof RegisterActivity);
		// 验证码没有用掉：改成8位密码即可注册
		h.type(R.id.register_password, "pass1234");
		h.run(1000);
		h.click(R.id.register);
		h.until(BindAccountActivity.class, 20000);
	}

	/** 验证码错误：后台拒绝注册，注册页显示后台的提示 */
	@Test
	public void wrongCheckCodeIsRefused() throws Exception {
		Host h = Steps.loginScreen();
		String code = Steps.fillRegister(h, Host.newMobile(), "pass1234", "新用户");
		h.type(R.id.register_check_num, Steps.wrongCode(code));
		h.click(R.id.register);
		h.until("错误提示", 10000, () -> h.texts().contains("验证码错误"));
		h.run(1000);
		assertTrue(h.current instanceof RegisterActivity);

		// 离开注册页：它的短信接收器随之注销
		h.back();
		// Either the activity is destroyed or a different activity is current.
		h.until("注册页关闭", 10000, () -> h.current.isDestroyed() || !(h.current instanceof RegisterActivity));
		h.run(500);
		// Scans every receiver still registered with the application; none may be an SMSReceiver
		// once the register screen is gone.
		for (ShadowApplication.Wrapper w : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
			assertFalse(w.broadcastReceiver instanceof SMSReceiver);
		}
	}
}
