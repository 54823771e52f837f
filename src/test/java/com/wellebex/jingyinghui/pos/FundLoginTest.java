/*
 * Exercises the fund-account login screen as reached from four places: the positions tab, a
 * followed group's follow button, a stock's buy button and the become-lead page's positions link.
 * Each path is expected to land on its own next screen after login. twoAccountUser uses the
 * backend client to prepare a fixed user with one bound spare account at brokers 11130 and 20060
 * and a follow of the test group. It returns the user's mobile and both accounts, so repeated runs
 * reuse the same user. The wrong-password test expects the backend's error and that the login
 * screen stays current.
 */
package com.wellebex.jingyinghui.pos;

import com.wellebex.jingyinghui.ItnClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.lead.LeadBuyActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadGroupDetailFlowedActivity;
import com.wellebex.jingyinghui.application.activity.my.MyBecomeLeadActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionBuySellActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionFundAccountLoginActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionMyActivity;
import com.wellebex.jingyinghui.application.activity.self.SelfStockDetailActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 资金账号登录：选已绑定的账号、输入密码；密码错时拒绝，成功后按打开它的界面给的"to"去下一个界面。
 */
@RunWith(RobolectricTestRunner.class)
public class FundLoginTest {

	/** 密码错：提示后台的错误，仍在登录页 */
	@Test
	public void wrongPasswordIsRefused() throws Exception {
		Host h = Host.login("13800000001", "abc12345");
		h.tap(R.id.main_buttom_position_btn);
		PosSteps.fundLogin(h, "123456");
		h.shows("资金账号或密码错误");
		// The pause lets any pending navigation run, so the instanceof check would catch a move
		// away from the login screen.
		h.run(1000);
		assertTrue(h.screen(), h.current instanceof PositionFundAccountLoginActivity);
	}

	/** 持仓页打开的登录（to=首页）：成功后回到首页的持仓页 */
	@Test
	public void loginFromPositionTabReturnsToPositions() throws Exception {
		Host h = Host.login("13800000001", "abc12345");
		PosSteps.openPositions(h);
		// openPositions already logs in and waits for the main screen; the masked account shows
		// that the positions page loaded.
		h.shows("*****0001");
	}

	/** 组合详情的跟投打开的登录（to=跟投）：成功后打开这个组合的跟投 */
	@Test
	public void loginFromFollowBuyOpensLeadBuy() throws Exception {
		Host h = Host.login("13800000002", "abc12345");
		h.shows(Trader.GROUP);
		h.item(R.id.stock_list, 0);
		h.until(LeadGroupDetailFlowedActivity.class, 10000);
		PosSteps.showsPart(h, "跟投(¥");
		h.tap(R.id.group_stock_flow);
		PosSteps.fundLogin(h, "111111");
		h.until(LeadBuyActivity.class, 10000);
		h.shows(Trader.GROUP);
	}

	/**
	 * 个股详情的买入打开的登录（to=股票买卖）：有两个绑定账号的用户在下拉里选另一个，成功后打开这只股票的买入，
	 * 用所选的账号
	 */
	@Test
	public void loginFromStockDetailOpensBuy() throws Exception {
		String[] user = twoAccountUser();
		Host h = Host.login(user[0], "abc12345");
		h.shows(Trader.GROUP);
		h.item(R.id.stock_list, 0);
		h.until(LeadGroupDetailFlowedActivity.class, 10000);
		h.shows("招商银行");
		h.item(R.id.lead_detail_list, 0);
		h.until(SelfStockDetailActivity.class, 10000);
		h.tap(R.id.self_stock_buy_btn);
		h.until(PositionFundAccountLoginActivity.class, 10000);

		// 下拉里选另一个账号
		String other = user[1].equals(text(h, R.id.pos_login_account)) ? user[2] : user[1];
		h.tap(R.id.pos_login_account);
		h.shows(other);
		AdapterView<?> list = (AdapterView<?>) h.view(R.id.listview);
		// The dropdown has two rows; choosing by which row holds the other account keeps the test
		// independent of the list order.
		h.item(R.id.listview, other.equals(list.getItemAtPosition(0)) ? 0 : 1);
		assertEquals(other, text(h, R.id.pos_login_account));
		PosSteps.fundLogin(h, "111111");
		h.until(PositionBuySellActivity.class, 10000);
		h.shows("600036-招商银行");
		assertTrue(BuySellTest.available(h, "可买数量:") > 0);
		// 委托确认里是所选的账号；取消，不下单
		BuySellTest.order(h, "100", BuySellTest.text(h, R.id.pos_buy_input));
		PosSteps.showsPart(h, "资金账号:" + other + "\n买入 600036 招商银行");
		// Cancelling places no order, so the shared user's cash stays as it was for later runs.
		h.tap(R.id.cancel_btn);
	}

	/** 成为领投页的我的持仓打开的登录（to=我的持仓）：成功后打开我的持仓；从那里返回时不再停在登录页 */
	@Test
	public void loginFromBecomeLeadOpensMyPositions() throws Exception {
		String[] user = twoAccountUser();
		Host h = Host.login(user[0], "abc12345");
		h.tap(R.id.main_buttom_my_btn);
		h.tap(R.id.my_lead);
		h.until(MyBecomeLeadActivity.class, 10000);
		h.tap(R.id.my_become_lead_group_detail);
		PosSteps.fundLogin(h, "111111");
		h.until(PositionMyActivity.class, 10000);
		h.shows("没有持仓");
		// 返回时跳过已经登录过的资金账号登录页
		h.run(600);
		h.back();
		h.until(MyBecomeLeadActivity.class, 10000);
	}

	static String text(Host h, int id) {
		return ((TextView) h.view(id)).getText().toString();
	}

	/** 只有这两个测试用的手机号：同一个后台上多次运行时还是这个用户（第一次时注册并绑定） */
	static final String TWO_ACCOUNTS = "13900000701";

	/** 绑定了券商A和C各一个备用账号、关注了稳健蓝筹的用户（登录资金账号不改变什么）：{手机号, 两个账号} */
	static String[] twoAccountUser() throws Exception {
		try (ItnClient c = new ItnClient()) {
			try {
				c.login(TWO_ACCOUNTS, "abc12345");
			} catch (ItnClient.Refused e) {
				c.register(TWO_ACCOUNTS, "abc12345", "两户测试");
			}
			for (String broker : new String[] { "11130", "20060" }) {
				// An account is bound only for a broker that has no bound row yet, so a second run
				// binds nothing new.
				if (c.call(848511, "company_id", "", "businsys_no", "").stream().noneMatch(b -> broker.equals(b.get("company_id")))) {
					c.bindFreeAccount(broker);
				}
			}
			try {
				// A refusal here is taken to mean the group is already followed, and it is
				// ignored.
				c.call(848555, "combi_code", Trader.combi(c));
			} catch (ItnClient.Refused e) {
				// 已关注
			}
			List<Map<String, String>> bound = c.call(848511, "company_id", "", "businsys_no", "");
			// The two accounts are read after binding, in the order the backend returns them.
			return new String[] { TWO_ACCOUNTS, bound.get(0).get("busin_account"), bound.get(1).get("busin_account") };
		}
	}
}
