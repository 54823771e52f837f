/*
 * Starts from the login screen, opens registration, follows the agreement link to the agreement
 * screen and checks its body and title. Pressing back must then return to registration.
 */
package com.wellebex.jingyinghui.launch;

import static org.junit.Assert.assertTrue;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.RegisterActivity;
import com.wellebex.jingyinghui.application.activity.launch.UserTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 注册页点《用户注册协议》阅读用户协议(UserTextActivity)
 */
@RunWith(RobolectricTestRunner.class)
public class UserTextTest {

	@Test
	public void registerAgreementShowsUserText() throws Exception {
		Host h = Steps.loginScreen();
		h.click(R.id.register_btn);
		h.until(RegisterActivity.class, 10000);
		h.click(R.id.register_user_text);
		h.until(UserTextActivity.class, 10000);
		// The expected body comes from the app's own user_text resource, so the test keeps up with
		// edits to the agreement wording.
		String text = h.current.getString(R.string.user_text);
		h.until("协议正文", 5000, () -> h.texts().contains(text));
		assertTrue(h.texts().contains("用户注册协议"));
		// 返回键回到注册页
		h.back();
		h.until(RegisterActivity.class, 10000);
	}
}
