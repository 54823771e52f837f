/*
 * Checks bank-securities transfers in both directions on the transfer screen. The transferable
 * fund is read from a text view, but the bank balance can only be learned by submitting an
 * oversized bank-to-securities transfer and parsing the refusal toast. The test records both
 * balances, moves 1000 in and 500 out, then checks both balances again. Toasts are reset before
 * each step so that an earlier message cannot satisfy a wait.
 */
package com.wellebex.jingyinghui.pos;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.pos.PositionBankTranferActivity;

import java.math.BigDecimal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 银证转账：银行转证券（银行密码）和证券转银行（资金密码）；可转资金和银行余额随之变化。
 * 银行余额应用里只在转入超过余额被拒绝时显示（"银行余额不足，余额 X 元"），测试就这样读它。
 */
@RunWith(RobolectricTestRunner.class)
public class BankTransferTest {

	@Test
	public void transferBothWays() throws Exception {
		Host h = Host.login(Trader.get().mobile, Trader.PASSWORD);
		PosSteps.openPositions(h);
		PosSteps.tile(h, 5);
		h.until(PositionBankTranferActivity.class, 10000);
		h.shows("工商银行");
		BigDecimal fund = balance(h);
		BigDecimal bank = bankBalance(h);

		transfer(h, "1000", "银行转证券");
		h.until("可转资金多了1000", 10000, () -> balance(h).equals(fund.add(new BigDecimal("1000.00"))));

		// The direction button switches to securities-to-bank, whose password hint must read 资金密码.
		h.tap(R.id.pos_bank_tranfer_btn);
		assertEquals("资金密码", ((TextView) h.view(R.id.pos_tranfer_psd)).getHint().toString());
		transfer(h, "500", "证券转银行");
		// Both waits compare against the starting fund: after +1000 and then -500 the expected
		// value is fund + 500.00, e.g. 2000.00 becomes 3000.00 and then 2500.00.
		h.until("可转资金少了500", 10000, () -> balance(h).equals(fund.add(new BigDecimal("500.00"))));

		// This switches back to bank-to-securities, because bankBalance only gets its answer from
		// a refused transfer in that direction.
		h.tap(R.id.pos_bank_tranfer_btn);
		// The bank balance was measured before the 1000 went out and the 500 came back, so it must
		// now be 500.00 lower.
		assertEquals(bank.subtract(new BigDecimal("500.00")), bankBalance(h));
	}

	/** 填金额和密码111111，点转账，确认 */
	static void transfer(Host h, String amount, String direction) throws Exception {
		ShadowToast.reset();
		h.type(R.id.pos_tranfer_money, amount);
		h.type(R.id.pos_tranfer_psd, "111111");
		h.tap(R.id.pos_tranfer_trade_btn);
		PosSteps.showsPart(h, direction + "\n转账银行:工商银行 人民币\n转账金额:" + amount);
		PosSteps.confirm(h);
		h.toast("银证转账委托已成功提交！");
	}

	/** 界面上的可转资金 */
	static BigDecimal balance(Host h) {
		return new BigDecimal(((TextView) h.current.findViewById(R.id.pos_bank_enable_amount)).getText().toString());
	}

	/** 银行转证券一笔远超余额的金额：后台拒绝并说出银行余额 */
	static BigDecimal bankBalance(Host h) throws Exception {
		ShadowToast.reset();
		h.type(R.id.pos_tranfer_money, "99999999");
		h.type(R.id.pos_tranfer_psd, "111111");
		h.tap(R.id.pos_tranfer_trade_btn);
		PosSteps.confirm(h);
		String prefix = "银行余额不足，余额 ";
		h.until(prefix, 10000, () -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(prefix));
		String toast = ShadowToast.getTextOfLatestToast();
		h.type(R.id.pos_tranfer_money, "");
		h.type(R.id.pos_tranfer_psd, "");
		// The amount sits between the prefix and the trailing " 元", e.g. "银行余额不足，余额 5000.00 元"
		// yields 5000.00. Both fields are cleared first so that the next transfer starts blank.
		return new BigDecimal(toast.substring(prefix.length(), toast.length() - " 元".length()));
	}
}
