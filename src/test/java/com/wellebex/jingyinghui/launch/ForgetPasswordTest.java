/*
 * Resets a password through the forgot-password screen. forgetPassword registers a fresh mobile
 * with password pass1234, starts again at the login screen, and requests a code. Each test then
 * enters either the code Host.smsCode gives for that mobile or a wrong one from Steps.wrongCode.
 * Finally it checks that login works with the new password or the old one.
 */
package com.wellebex.jingyinghui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.ForgetPasswordActivity;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 忘记密码：手机号、获取验证码(100005、848502)、验证码、新密码、确定(848503)，之后用新密码登录
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

	/** 重设密码后回到登录页，用新密码登录进入主界面 */
	@Test
	public void resetPasswordThenLoginWithNewOne() throws Exception {
		String mobile = Host.newMobile();
		Host h = forgetPassword(mobile);
		h.type(R.id.register_check_num, Host.smsCode(mobile));
		h.type(R.id.register_password, "newpass99");
		h.click(R.id.confirm);
		h.until(LoginActivity.class, 10000);
		assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
		Steps.login(h, mobile, "newpass99");
	}

	/** 验证码错误：后台拒绝，显示后台的提示，原密码不变 */
	@Test
	public void wrongCheckCodeKeepsPassword() throws Exception {
		String mobile = Host.newMobile();
		Host h = forgetPassword(mobile);
		h.type(R.id.register_check_num, Steps.wrongCode(Host.smsCode(mobile)));
		h.type(R.id.register_password, "newpass99");
		h.click(R.id.confirm);
		h.until("错误提示", 10000, () -> h.texts().contains("验证码错误"));
		assertTrue(h.current instanceof ForgetPasswordActivity);
		// Logging in with the original password on a fresh start shows the refused reset left it
		// unchanged.
		Steps.login(Host.start(), mobile, "pass1234");
	}

	/** 注册一个新用户(密码pass1234)，再次启动，从登录页进入忘记密码，填手机号并取得验证码 */
	private static Host forgetPassword(String mobile) throws Exception {
		Steps.register(mobile, "pass1234", "忘密码");
		Host h = Host.start();
		h.until(LoginActivity.class, 20000);
		h.click(R.id.login_forget_password);
		h.until(ForgetPasswordActivity.class, 10000);
		h.type(R.id.register_phone, mobile);
		h.click(R.id.register_get_check_num);
		// The code-sent toast marks the request as done; only after it is the code typed.
		h.until("验证码已发送", 10000, () -> "校验码已发送,请查收".equals(ShadowToast.getTextOfLatestToast()));
		return h;
	}
}
