/*
 * Collects steps shared by the position tests, each acting on the Host's current screen with
 * 10-second waits. openPositions chains the tab tap, fundLogin and a wait for the main screen, so
 * it expects the user to have a bound account.
 */
package com.wellebex.jingyinghui.pos;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionFundAccountLoginActivity;

/**
 * 持仓各测试共用的步骤：对话框的确定、含某段文字的说明、从登录后的首页进入持仓页（点按、列表项、提示见Host）。
 */
class PosSteps {

	/** 点对话框的确定 */
	static void confirm(Host h) throws Exception {
		h.tap(R.id.confirm_btn);
	}

	/** 等到界面上有含这段文字的文字（例如对话框里多行的说明） */
	static void showsPart(Host h, String part) throws Exception {
		// Matching a substring is needed because dialog texts join several lines, such as a
		// confirmation that carries account, side and code.
		h.until(part, 10000, () -> h.texts().stream().anyMatch(t -> t.contains(part)));
	}

	/** 首页点持仓：有绑定的账号时进资金账号登录，输入密码登录后回到首页的持仓页 */
	static void openPositions(Host h) throws Exception {
		h.tap(R.id.main_buttom_position_btn);
		fundLogin(h, "111111");
		h.until(TradeMainActivity.class, 10000);
		h.shows("我的持仓");
	}

	/** 在资金账号登录页输入密码并登录 */
	static void fundLogin(Host h, String password) throws Exception {
		h.until(PositionFundAccountLoginActivity.class, 10000);
		h.type(R.id.pos_login_password, password);
		h.tap(R.id.pos_login_account_btn);
	}

	/** 持仓页的第position个功能（0我的持仓 1组合交易 2股票买卖 3当日委托 4历史查询 5银证转账 6撤单） */
	static void tile(Host h, int position) throws Exception {
		h.item(R.id.gridview, position);
	}
}
