package com.wellebex.jingyinghui.pos;

import com.wellebex.jingyinghui.ItnClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.pos.PositionWithdrawActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 撤单：只列出还没成交的委托；撤掉一笔后它不再列出，后台里它已撤销。
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

	/**
	 * 限价32.00买招商银行（低于现价，挂着）可撤；限价13.00买平安银行（高于现价，已成交）和跟投组合的一批委托（按市价，
	 * 已成交）都不在撤单列表里
	 */
	@Test
	public void withdrawOpenStockOrder() throws Exception {
		Trader t = Trader.get();
		t.holdGroup();
		String open;
		int row = -1;
		try (ItnClient c = t.client()) {
			entrust(c, "A02", "000001", "13.00");
			open = entrust(c, "A01", "600036", "32.00");
			List<Map<String, String>> offered = c.call(848654);
			for (int k = 0; k < offered.size(); k++) {
				if (open.equals(offered.get(k).get("entrust_no"))) row = k;
			}
		}
		Host h = Host.login(t.mobile, Trader.PASSWORD);
		PosSteps.openPositions(h);
		PosSteps.tile(h, 6);
		h.until(PositionWithdrawActivity.class, 10000);
		PosSteps.shows(h, "招商银行");
		assertTrue(h.texts().contains("32.00"));
		assertFalse(h.texts().contains("13.00"));
		assertFalse(h.texts().contains(Trader.GROUP));

		PosSteps.item(h, R.id.pos_withdraw_stock, row);
		PosSteps.shows(h, "确定撤单?");
		PosSteps.confirm(h);
		PosSteps.toast(h, "撤单成功!");
		h.until("撤掉的委托不再列出", 10000, () -> !h.texts().contains("32.00"));

		try (ItnClient c = t.client()) {
			for (Map<String, String> o : c.call(848650)) {
				if (open.equals(o.get("entrust_no"))) assertEquals(o.toString(), "6", o.get("entrust_status"));
			}
		}
	}

	/** 一笔100股的限价买入，返回委托号 */
	static String entrust(ItnClient c, String exch, String code, String price) throws Exception {
		return c.call(848651, "aasexch_type", exch, "prod_code", code, "entrust_amount", "100", "entrust_price", price,
				"entrust_bs", "1", "entrust_prop", "0", "entrust_type", "0").get(0).get("entrust_no");
	}
}
