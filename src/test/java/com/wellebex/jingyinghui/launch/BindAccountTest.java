/*
 * Covers the bind-account screen after registration, in three cases. A free prepared fund account
 * is bound and found again on the next login. The open-account button only shows a message. A
 * wrong fund password leaves the user on the screen. bindFreeAccount tries the prepared accounts
 * in turn, since earlier runs may already have bound some of them.
 */
package com.wellebex.jingyinghui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.BindAccountActivity;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 注册后绑定证券资金账号(331100、848506)进入主界面；"开户"的提示；资金密码错误
 */
@RunWith(RobolectricTestRunner.class)
public class BindAccountTest {

	/** 绑定宏源的一个未绑定资金账号，进入主界面；再次登录时查到的绑定账号就是它 */
	@Test
	public void bindAccountOpensTradeMain() throws Exception {
		String mobile = Host.newMobile();
		Host h = Steps.register(mobile, "pass1234", "绑账号");
		String account = bindFreeAccount(h);
		h.until(TradeMainActivity.class, 10000);
		assertEquals("账号绑定成功", ShadowToast.getTextOfLatestToast());

		// A fresh start logs in again and waits until the session's business account equals the
		// account just bound.
		Host again = Host.start();
		Steps.login(again, mobile, "pass1234");
		again.until("绑定账号查询", 10000, () -> account.equals(JYHApplication.getInstance().getUserInfo().getBusinAccount()));
	}

	/** "开户"只提示开户功能即将启用 */
	@Test
	public void openAccountShowsMessage() throws Exception {
		Host h = Steps.register(Host.newMobile(), "pass1234", "开户");
		h.click(R.id.bind_new_account);
		assertEquals("开户功能即将启用,敬请期待!(目前暂请使用示例证券手机开户软件)", ShadowToast.getTextOfLatestToast());
		assertTrue(h.current instanceof BindAccountActivity);
	}

	/** 资金密码错误：后台拒绝资金账号登录，显示后台的提示，留在绑定界面 */
	@Test
	public void wrongFundPasswordIsRefused() throws Exception {
		Host h = Steps.register(Host.newMobile(), "pass1234", "密码错");
		h.type(R.id.bind_account, "600000201");
		h.type(R.id.bind_password, "000000");
		h.click(R.id.bind_hongyuan_account);
		h.until("错误提示", 10000, () -> h.texts().contains("资金账号或密码错误"));
		assertTrue(h.current instanceof BindAccountActivity);
	}

	/**
	 * 依次试后台为此准备的宏源资金账号600000201起(密码111111)，绑定第一个还没被别人绑定的；返回它。
	 * 每次运行绑定掉一个，后台重启后又都空出来。
	 */
	private static String bindFreeAccount(Host h) throws Exception {
		for (int k = 1; k <= 20; k++) {
			// k runs 1 to 20, giving account numbers 600000201 through 600000220.
			String account = String.valueOf(600000200 + k);
			h.type(R.id.bind_account, account);
			h.type(R.id.bind_password, "111111");
			h.click(R.id.bind_hongyuan_account);
			// Either outcome ends the wait: the trade main screen means bound, the already-bound
			// message means move to the next number.
			h.until("绑定结果", 10000, () -> h.current instanceof TradeMainActivity || h.texts().contains("该资金账号已被其他用户绑定"));
			if (h.current instanceof TradeMainActivity) return account;
			// Dismisses the refusal dialog so the next number can be typed on the bind screen.
			h.click(R.id.confirm_btn);
		}
		throw new AssertionError("后台准备的资金账号都已绑定，请重启后台");
	}
}
