/*
 * Registers a fresh user who gets a free fund account through the backend client, then drives the
 * app's unbind screen under Robolectric. It checks the refusal for an empty trade password and the
 * success message, then asks the backend again to confirm that no bound account remains.
 */
package com.wellebex.jingyinghui.my;

import com.wellebex.jingyinghui.ItnClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.my.MyAccountActivity;
import com.wellebex.jingyinghui.application.activity.my.MyPersonInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 资金帐号解绑：输入交易密码，后台解除绑定 */
@RunWith(RobolectricTestRunner.class)
public class UnbindTest {

	@Test
	public void unbindFundAccount() throws Exception {
		String mobile = Host.newMobile();
		String[] account;
		try (ItnClient c = new ItnClient()) {
			c.register(mobile, MySteps.PASSWORD, "解绑者");
			// account[1] is the account number that the account screen must show after the 资金帐号:
			// label.
			account = c.bindFreeAccount();
		}
		Host h = MySteps.myTab(mobile, MySteps.PASSWORD, "解绑者");
		h.tap(R.id.my_account);
		h.until(MyPersonInfoActivity.class, 10000);
		h.tap(R.id.my_person_account);
		h.until(MyAccountActivity.class, 10000);
		h.shows("资金帐号:" + account[1]);
		h.tap(R.id.my_account_confirm);
		MySteps.said(h, "交易密码不能为空");
		h.type(R.id.my_account_password, "111111");
		h.tap(R.id.my_account_confirm);
		MySteps.said(h, "解除绑定资金帐号申请已提交");
		h.until(MyPersonInfoActivity.class, 10000);

		try (ItnClient c = new ItnClient()) {
			c.login(mobile, MySteps.PASSWORD);
			// Empty rows from call 848511 mean the unbinding reached the backend; BindAccountTest
			// reads the bound accounts from this same query.
			assertTrue(c.call(848511, "company_id", "", "businsys_no", "").isEmpty());
		}
	}
}
