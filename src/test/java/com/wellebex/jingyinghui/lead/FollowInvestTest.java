/*
 * A newly registered user opens 稳健蓝筹 from the ranking and taps follow-invest several times, and
 * the app routes each tap by the user's state. Not followed gives a toast, followed but unbound
 * opens binding, bound but not logged in opens fund-account login, and logged in opens the buy
 * screen. On the buy screen the multiple is raised past the opened balance of 200000, the refusal
 * is checked, and the multiple is lowered to two bases and submitted. Backend queries then confirm
 * the holdings and funds.
 */
package com.wellebex.jingyinghui.lead;

import static com.wellebex.jingyinghui.lead.LeadSteps.ask;
import static com.wellebex.jingyinghui.lead.LeadSteps.newUser;
import static com.wellebex.jingyinghui.lead.LeadSteps.openFromRanking;
import static com.wellebex.jingyinghui.lead.LeadSteps.openTile;
import static com.wellebex.jingyinghui.lead.LeadSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupModifyPositionQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnAccountFundInfoQueryPacket;
import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.ItnClient;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.lead.LeadBuyActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadGroupDetailFlowedActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionAccountBindActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionFundAccountLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 跟投（新注册的用户和券商为他新开的资金账号，稳健蓝筹）：未关注时不让跟投；关注后没有绑定的账号先去绑定，再去登录资金账号，然后跟投整个组合：
 * 两倍基数买入每只成分股，后台的资金和组合持仓随之变化；资金账号登录以后再点跟投直接到跟投。
 */
@RunWith(RobolectricTestRunner.class)
public class FollowInvestTest {

	/**
	 * Runs 300 ms after the tap so the resulting toast or activity start is processed before the
	 * caller checks.
	 */
	private static void tapFollowInvest(Host h) throws Exception {
		h.tap(R.id.group_stock_flow);
		h.run(300);
	}

	@Test
	public void routesToBindAndFundLoginThenBuysTheWholeGroup() throws Exception {
		Host h = newUser(Host.newMobile(), "跟投人");
		openTile(h, 1);
		openFromRanking(h, "稳健蓝筹");
		// Waits for three holding rows, so the detail has loaded before follow-invest is tapped.
		h.until("持仓", 10000, () -> ((ListView) h.view(R.id.lead_detail_list)).getChildCount() == 3);

		tapFollowInvest(h);
		assertEquals("您还未关注该组合，不能跟投!", ShadowToast.getTextOfLatestToast());
		h.tap(R.id.attent_button);
		h.until("关注成功", 10000, () -> "关注成功".equals(ShadowToast.getTextOfLatestToast()));

		// 还没有绑定账号：去绑定；绑定在券商（恒生）新开的资金账号
		tapFollowInvest(h);
		h.until(PositionAccountBindActivity.class, 10000);
		// Opens a backend fund account with 200000 of funds; the buy screen later shows this
		// figure as the available balance.
		String account = ItnClient.openFundAccount("11130", 200000);
		h.type(R.id.bind_account, account);
		h.type(R.id.bind_password, "111111");
		h.tap(R.id.bind_hengsheng_account);
		h.until("绑定成功", 10000, () -> "账号绑定成功".equals(ShadowToast.getTextOfLatestToast()));
		h.until(LeadGroupDetailFlowedActivity.class, 10000);

		// 有了绑定的账号，还没登录资金账号：去资金账号登录，登录后到跟投
		h.until("详情", 10000, () -> ((ListView) h.view(R.id.lead_detail_list)).getChildCount() == 3);
		tapFollowInvest(h);
		h.until(PositionFundAccountLoginActivity.class, 10000);
		// The login screen comes prefilled with the account just bound.
		assertEquals(account, text(h, R.id.pos_login_account));
		h.type(R.id.pos_login_password, "111111");
		h.tap(R.id.pos_login_account_btn);
		LeadBuyActivity buy = h.until(LeadBuyActivity.class, 10000);
		assertEquals("稳健蓝筹", text(h, R.id.title_text));
		assertEquals("200000.00", balance(h));
		// The total stays empty or zero until constituent quotes arrive; checking the length first
		// keeps parseDouble away from an empty field.
		h.until("成分股的行情", 10000, () -> text(h, R.id.lead_buy_input).length() > 0
				&& Double.parseDouble(text(h, R.id.lead_buy_input)) > 0);

		// 加倍数，总额随之；超过可用资金时提示追加资金，委托不收
		double single = Double.parseDouble(text(h, R.id.lead_buy_input));
		int times = 1;
		// Each add click raises the total by one base, and the loop stops at the first total above
		// 200000: with a base of 60000 it ends at times 4, total 240000.
		while (Double.parseDouble(text(h, R.id.lead_buy_input)) <= 200000) {
			h.click(R.id.lead_buy_add_btn);
			times++;
		}
		// The total may differ from single*times by up to 5%.
		assertEquals(single * times, Double.parseDouble(text(h, R.id.lead_buy_input)), single * times * 0.05);
		assertEquals("您的可用资金小于起投金额，请追加资金!", ShadowToast.getTextOfLatestToast());
		// Submitting above the available funds must give a toast and no confirmation dialog.
		h.tap(R.id.group_stock_trade);
		assertEquals("目标金额大于可用资金!", ShadowToast.getTextOfLatestToast());
		assertFalse(h.texts().contains("委托确认单"));
		// 减回两倍基数
		for (; times > 2; times--) h.click(R.id.lead_buy_reduce_btn);
		assertEquals(single * 2, Double.parseDouble(text(h, R.id.lead_buy_input)), single * 0.1);

		h.tap(R.id.group_stock_trade);
		assertTrue(h.texts().contains("委托确认单"));
		assertTrue(h.texts().contains("资金账号:" + account));
		h.tap(R.id.confirm_btn);
		h.until("委托成功", 10000, () -> "委托成功".equals(ShadowToast.getTextOfLatestToast()));

		// 后台：组合里每只成分股今天买入了两倍基数，可用资金少了买入的金额，界面上的可用资金是后台的
		Map<String, String[]> held = groupHoldings(h, "ZH100001");
		// Index 1 is today's bought amount. With two multiples it is twice the base, so 600 means
		// a base of 300.
		assertEquals("600", held.get("600036")[1]);
		assertEquals("400", held.get("601318")[1]);
		assertEquals("600", held.get("600000")[1]);
		assertEquals("800", held.get("000001")[1]);
		String enable = enableBalance(h);
		// The spent amount is taken from the backend balance and must match the shown order total
		// within 5%.
		double spent = 200000 - Double.parseDouble(enable);
		assertEquals(Double.parseDouble(text(h, R.id.lead_buy_input)), spent, spent * 0.05);
		// Waits for the screen's available balance to refresh to the backend value.
		h.until("可用资金", 10000, () -> balance(h).equals(enable));
		// The buy screen is still the same activity after ordering.
		assertTrue(buy == h.current);

		// 资金账号已登录，交易密码在会话里：回到组合再点跟投，直接到跟投
		h.back();
		h.until(LeadGroupDetailFlowedActivity.class, 10000);
		tapFollowInvest(h);
		// Requires a new LeadBuyActivity instance, not the earlier one, as the result of this tap.
		h.until("又一个跟投页", 10000, () -> h.current instanceof LeadBuyActivity && h.current != buy);
	}

	private static String balance(Host h) {
		return text(h, R.id.lead_buy_enable_balance);
	}

	/** 后台里资金账号在这个组合中的各只股票：代码 -> {基数, 今天买入} */
	private static Map<String, String[]> groupHoldings(Host h, String combi) throws Exception {
		ItnGroupModifyPositionQueryPacket q = new ItnGroupModifyPositionQueryPacket();
		q.setCombiCode(combi);
		TablePacket t = ask(h, q);
		Map<String, String[]> out = new LinkedHashMap<>();
		while (t.nextRow()) {
			// Keyed by prod_code in backend row order; each value is {base_amount,
			// real_buy_amount}.
			out.put(t.getInfoByParam("prod_code"), new String[] { t.getInfoByParam("base_amount"), t.getInfoByParam("real_buy_amount") });
		}
		return out;
	}

	/** 后台里人民币的可用资金 */
	private static String enableBalance(Host h) throws Exception {
		ItnAccountFundInfoQueryPacket q = new ItnAccountFundInfoQueryPacket();
		// The request asks for money type "0", and the loop below filters rows on it again,
		// throwing if there is none.
		q.setMoneyType("0");
		TablePacket t = ask(h, q);
		while (t.nextRow()) {
			if ("0".equals(t.getInfoByParam("money_type"))) return t.getInfoByParam("enable_balance");
		}
		throw new AssertionError("没有人民币资金");
	}
}
