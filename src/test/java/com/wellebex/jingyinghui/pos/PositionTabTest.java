/*
 * Checks where the positions tab leads. A newly registered user with no bound account lands on the
 * binding screen. The seeded user lands on the fund login screen with account 310000001 already
 * filled in.
 */
package com.wellebex.jingyinghui.pos;

import com.wellebex.jingyinghui.ItnClient;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.pos.PositionAccountBindActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionFundAccountLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 首页的持仓：还没有绑定资金账号时打开绑定账号，绑定了一个时打开资金账号登录，账号已填好。
 */
@RunWith(RobolectricTestRunner.class)
public class PositionTabTest {

	@Test
	public void withoutBoundAccountOpensBinding() throws Exception {
		String mobile = Host.newMobile();
		try (ItnClient c = new ItnClient()) {
			// The nickname uses the mobile from index 7 on, and no account is bound, which is the
			// case under test.
			c.register(mobile, "abc12345", "新用户" + mobile.substring(7));
		}
		Host h = Host.login(mobile, "abc12345");
		h.tap(R.id.main_buttom_position_btn);
		h.until(PositionAccountBindActivity.class, 10000);
		h.shows("绑定账号");
	}

	@Test
	public void withBoundAccountOpensFundLogin() throws Exception {
		Host h = Host.login("13800000001", "abc12345");
		h.tap(R.id.main_buttom_position_btn);
		PositionFundAccountLoginActivity login = h.until(PositionFundAccountLoginActivity.class, 10000);
		assertEquals("310000001", ((TextView) login.findViewById(R.id.pos_login_account)).getText().toString());
	}
}
