/*
 * Covers the three edits reachable from personal info. Each test registers a fresh user through
 * MySteps so that changes never touch shared seed accounts. The row helper logs in, opens personal
 * info and taps one row, and each test then waits for the matching edit activity. Results are
 * checked in the UI and, for the phone change, directly against the backend with ItnClient.
 */
package com.wellebex.jingyinghui.my;

import com.wellebex.jingyinghui.ItnClient;

import static org.junit.Assert.assertEquals;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.activity.my.MyNameActivity;
import com.wellebex.jingyinghui.application.activity.my.MyPasswordActivity;
import com.wellebex.jingyinghui.application.activity.my.MyPersonInfoActivity;
import com.wellebex.jingyinghui.application.activity.my.MyPhoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 个人信息里的修改：姓名、密码、手机号 */
@RunWith(RobolectricTestRunner.class)
public class AccountEditTest {

	/** 新用户登录后从"我的"页进入个人信息，再点这一行 */
	static Host row(String mobile, String name, int row) throws Exception {
		// Waits on the My tab until the given name is shown before continuing.
		Host h = MySteps.myTab(mobile, MySteps.PASSWORD, name);
		h.tap(R.id.my_account);
		h.until(MyPersonInfoActivity.class, 10000);
		// Confirms the info page shows this user's number before the row is tapped.
		h.shows(mobile);
		h.tap(row);
		return h;
	}

	@Test
	public void changeName() throws Exception {
		String mobile = MySteps.newUser("旧名字");
		Host h = row(mobile, "旧名字", R.id.my_person_name);
		h.until(MyNameActivity.class, 10000);
		// An empty submit comes first so the empty-name check is exercised before a valid name.
		h.tap(R.id.my_name_submit);
		h.toast("新姓名不能为空");
		h.type(R.id.my_name_text, "新名字");
		h.tap(R.id.my_name_submit);
		h.toast("修改姓名成功");
		// 回到个人信息，重新从后台取来的是新姓名；"我的"页也是
		h.until(MyPersonInfoActivity.class, 10000);
		h.shows("新名字");
		h.back();
		MySteps.home(h);
		h.shows("新名字");
	}

	@Test
	public void changePassword() throws Exception {
		String mobile = MySteps.newUser("改密码");
		Host h = row(mobile, "改密码", R.id.my_person_password);
		h.until(MyPasswordActivity.class, 10000);
		// 原密码不对：后台拒绝，仍在本页
		h.type(R.id.my_modify_old_password, "wrong1234");
		h.type(R.id.my_modify_new_password, "newpass99");
		h.tap(R.id.confirm);
		MySteps.said(h, "原密码错误");
		// h.current is the foreground activity; staying on the password page shows that the
		// rejection did not navigate away.
		assertEquals(MyPasswordActivity.class, h.current.getClass());
		h.type(R.id.my_modify_old_password, MySteps.PASSWORD);
		h.type(R.id.my_modify_new_password, "newpass99");
		h.tap(R.id.confirm);
		h.toast("修改密码成功");
		h.until(MyPersonInfoActivity.class, 10000);

		// 退出帐号，旧密码登录不了，新密码能登录
		h.tap(R.id.my_person_exit);
		h.tap(R.id.confirm_btn);
		h.until(LoginActivity.class, 10000);
		h.type(R.id.login_account, mobile);
		h.type(R.id.login_password, MySteps.PASSWORD);
		h.tap(R.id.login_btn);
		// The old password, which just worked, must now be refused.
		MySteps.said(h, "用户名或密码错误");
		h.type(R.id.login_password, "newpass99");
		h.tap(R.id.login_btn);
		h.until(TradeMainActivity.class, 20000);
	}

	@Test
	public void changePhone() throws Exception {
		String mobile = MySteps.newUser("换手机");
		String newMobile = Host.newMobile();
		Host h = row(mobile, "换手机", R.id.my_person_phone);
		h.until(MyPhoneActivity.class, 10000);
		h.shows(mobile);
		h.type(R.id.my_phone_new, newMobile);
		h.tap(R.id.my_phone_get_check_num);
		MySteps.said(h, "校验码已发送,请查收");
		// Enters the verification code that Host.smsCode returns for the new number.
		h.type(R.id.my_phone_check_num, Host.smsCode(newMobile));
		h.tap(R.id.my_phone_submit);
		MySteps.said(h, "修改手机号成功");
		h.until(MyPersonInfoActivity.class, 10000);
		h.shows(newMobile);

		// 后台：新手机号能登录，旧的不能
		try (ItnClient c = new ItnClient()) {
			c.login(newMobile, MySteps.PASSWORD);
			// The old number's login is expected to throw Refused. Reaching the throw means it
			// succeeded, and that AssertionError is not caught by the Refused handler.
			try {
				c.login(mobile, MySteps.PASSWORD);
				throw new AssertionError("旧手机号仍能登录");
			} catch (ItnClient.Refused e) {
				assertEquals("用户名或密码错误", e.getMessage());
			}
		}
	}
}
