/*
 * Tests the remember-password option. loginRemembered ticks the option on the login screen before
 * logging in. A later start then either logs in by itself to the main screen and the chat server,
 * or, when the stored entry is refused by the back end, shows the refusal. In that case it clears
 * the entry and returns to login with the mobile filled in. prefs opens the preference file
 * holding remember_password.
 */
package com.wellebex.jingyinghui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.circle.ChatConnectionManager;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * 记住密码：下次启动自动登录(848501、700106...)进入主界面；记住的密码已失效时提示并回到登录页
 */
@RunWith(RobolectricTestRunner.class)
public class RememberPasswordTest {

	/** 勾选记住密码登录，下次启动不经登录页直接进入主界面，并登录聊天服务器 */
	@Test
	public void nextStartLogsInByItself() throws Exception {
		String mobile = Host.newMobile();
		Steps.register(mobile, "pass1234", "记密码");
		loginRemembered(Host.start(), mobile, "pass1234");
		// Disconnecting chat first means the later authenticated check can pass only through the
		// automatic login.
		ChatConnectionManager.getInstance().disconnect();

		Host again = Host.start();
		again.until(TradeMainActivity.class, 20000);
		assertEquals(mobile, JYHApplication.getInstance().getUserInfo().getUserPhone());
		String userId = JYHApplication.getInstance().getUserInfo().getUserId();
		again.until("聊天登录", 10000, () -> ChatConnectionManager.getInstance().getConnection().isAuthenticated());
		assertTrue(ChatConnectionManager.getInstance().getConnection().getUser().toUpperCase().startsWith(userId.toUpperCase() + "@"));
	}

	/** 记住的密码已不对(别处改过密码)：启动时弹出后台的提示，确定后清除记住的密码，进入登录页 */
	@Test
	public void rememberedPasswordRefusedGoesToLogin() throws Exception {
		loginRemembered(Steps.loginScreen(), "13800000002", "abc12345");
		// Replaces the stored entry, mobile and password joined by a comma, with a password the
		// back end rejects.
		prefs().edit().putString("remember_password", "13800000002,changed000").commit();

		Host again = Host.start();
		again.until("错误提示", 20000, () -> again.texts().contains("用户名或密码错误"));
		again.click(R.id.confirm_btn);
		again.until(LoginActivity.class, 10000);
		// Confirming stores an empty string rather than removing the key, so the null default is
		// not what comes back.
		assertEquals("", prefs().getString("remember_password", null));
		// 登录页填好了上次登录的手机号
		assertEquals("13800000002", ((TextView) again.view(R.id.login_account)).getText().toString());
	}

	/** 在登录页勾选记住密码后登录 */
	private static void loginRemembered(Host h, String mobile, String password) throws Exception {
		h.until(LoginActivity.class, 20000);
		h.click(R.id.login_remember_row);
		Steps.login(h, mobile, password);
	}

	private static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("jingyinghui", 0);
	}
}
