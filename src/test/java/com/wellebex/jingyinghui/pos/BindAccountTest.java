/*
 * Binds a brokerage fund account for a newly registered user. Each broker test uses the backend
 * client to create a user plus one unbound spare account at that broker. It then logs in, reaches
 * the binding screen from the positions tab, enters the account with password 111111 and taps that
 * broker's button. Success is checked on screen and on the backend, whose call 848511 must return
 * exactly one row for that broker and account. The refusal test taps another broker's button for
 * an account that belongs to broker 11130.
 */
package com.wellebex.jingyinghui.pos;

import com.wellebex.jingyinghui.ItnClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionAccountBindActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 绑定券商账号：新用户点持仓进绑定账号，输入资金账号和密码，点券商；绑定后（同时已登录资金账号）回到持仓页。
 * 三家券商（A 11130、B 20062、C 20060）各用一个新用户和后台的一个备用账号。
 */
@RunWith(RobolectricTestRunner.class)
public class BindAccountTest {

	@Test
	public void bindAtBrokerA() throws Exception {
		bind("11130", R.id.bind_hengsheng_account);
	}

	@Test
	public void bindAtBrokerB() throws Exception {
		bind("20062", R.id.bind_shenwan_account);
	}

	@Test
	public void bindAtBrokerC() throws Exception {
		bind("20060", R.id.bind_hongyuan_account);
	}

	/** 点错券商：后台找不到这个账号，提示后拒绝，仍在绑定页 */
	@Test
	public void accountOfAnotherBrokerIsRefused() throws Exception {
		String[] user = newUser("11130");
		Host h = openBinding(user[0]);
		h.type(R.id.bind_account, user[1]);
		h.type(R.id.bind_password, "111111");
		h.tap(R.id.bind_shenwan_account);
		h.toast("资金账号或密码错误");
		h.run(1000);
		assertTrue(h.screen(), h.current instanceof PositionAccountBindActivity);
	}

	static void bind(String companyId, int button) throws Exception {
		String[] user = newUser(companyId);
		Host h = openBinding(user[0]);
		h.type(R.id.bind_account, user[1]);
		h.type(R.id.bind_password, "111111");
		h.tap(button);
		h.toast("账号绑定成功");
		h.until(TradeMainActivity.class, 10000);
		// The masked form keeps the account from index 5 on, e.g. 310000001 shows as *****0001.
		h.shows("*****" + user[1].substring(5));
		h.shows("20.00万");

		try (ItnClient c = new ItnClient()) {
			c.login(user[0], "abc12345");
			List<Map<String, String>> bound = c.call(848511, "company_id", "", "businsys_no", "");
			assertEquals(1, bound.size());
			assertEquals(companyId, bound.get(0).get("company_id"));
			assertEquals(user[1], bound.get(0).get("busin_account"));
		}
	}

	/** 新注册的用户和这家券商的一个未绑定的备用账号 */
	static String[] newUser(String companyId) throws Exception {
		String mobile = Host.newMobile();
		try (ItnClient c = new ItnClient()) {
			c.register(mobile, "abc12345", "绑定" + mobile.substring(7));
			// Both values are taken before the client closes at the end of the block. The nickname
			// uses the mobile from index 7 on, e.g. 13912345678 gives 绑定5678.
			return new String[] { mobile, c.freeAccount(companyId) };
		}
	}

	static Host openBinding(String mobile) throws Exception {
		Host h = Host.login(mobile, "abc12345");
		h.tap(R.id.main_buttom_position_btn);
		h.until(PositionAccountBindActivity.class, 10000);
		return h;
	}
}
