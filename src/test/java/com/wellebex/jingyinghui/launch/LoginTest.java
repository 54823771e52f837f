/*
 * Checks login by mobile and password. A fixture account reaches the main screen and its session
 * fills in the user name and bound account. A wrong password gets the back end's message. Empty
 * fields or a short password are stopped by the app with a toast, and the login screen stays.
 */
package com.wellebex.jingyinghui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.AccountSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 手机号和密码登录(848501，之后700106、848540、848511)进入主界面；密码错误、输入为空或过短
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

	/** 登录后进入主界面，个人信息、绑定的资金账号随之取回 */
	@Test
	public void loginReachesTradeMain() throws Exception {
		Host h = Host.login("13800000002", "abc12345");
		AccountSession session = JYHApplication.getInstance().getUserInfo();
		h.until("个人信息和绑定账号", 10000, () -> "李投资".equals(session.getUserName()) && "310000002".equals(session.getBusinAccount()));
	}

	/** 密码错误：后台拒绝，登录页弹出后台的提示 */
	@Test
	public void wrongPasswordShowsError() throws Exception {
		Host h = Steps.loginScreen();
		h.type(R.id.login_account, "13800000002");
		h.type(R.id.login_password, "wrong0000");
		h.click(R.id.login_btn);
		h.until("错误提示", 10000, () -> h.texts().contains("用户名或密码错误"));
		assertTrue(h.current instanceof LoginActivity);
	}

	/** 手机号或密码为空、密码不足8位时，应用自己拦下，不发请求 */
	@Test
	public void emptyFieldIsCaughtByApp() throws Exception {
		Host h = Steps.loginScreen();
		h.type(R.id.login_password, "abc12345");
		h.click(R.id.login_btn);
		assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
		// Runs 600 ms between attempts so each assert reads the toast from its own click.
		h.run(600);
		h.type(R.id.login_account, "13800000002");
		h.type(R.id.login_password, "");
		h.click(R.id.login_btn);
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		h.run(600);
		// Seven characters, one short of the 8 to 12 the message asks for.
		h.type(R.id.login_password, "abc1234");
		h.click(R.id.login_btn);
		assertEquals("请输入8-12位的密码", ShadowToast.getTextOfLatestToast());
		// The longer wait gives any request that was sent time to change the screen before the
		// final check.
		h.run(2000);
		assertTrue(h.current instanceof LoginActivity);
	}
}
