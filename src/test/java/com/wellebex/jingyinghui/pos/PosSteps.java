package com.wellebex.jingyinghui.pos;

import android.widget.AdapterView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionFundAccountLoginActivity;

import org.robolectric.shadows.ShadowToast;

/**
 * 持仓各测试共用的步骤：用户的点按（两次点按间隔半秒以上，应用把更快的点按当作连击丢掉）、列表项、对话框的确定、
 * 从登录后的首页进入持仓页。
 */
class PosSteps {

	/** 用户的一次点按，与上一次隔开 */
	static void tap(Host h, int id) throws Exception {
		h.run(600);
		h.click(id);
	}

	/** 点列表或网格的第position项 */
	static void item(Host h, int listId, int position) throws Exception {
		h.run(600);
		AdapterView<?> list = (AdapterView<?>) h.view(listId);
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
				list.getItemIdAtPosition(position));
		h.run(300);
	}

	/** 点对话框的确定 */
	static void confirm(Host h) throws Exception {
		tap(h, R.id.confirm_btn);
	}

	/** 等到出现这条提示 */
	static void toast(Host h, String text) throws Exception {
		h.until("提示 " + text, 10000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** 等到界面上有这段文字 */
	static void shows(Host h, String text) throws Exception {
		h.until(text, 10000, () -> h.texts().contains(text));
	}

	/** 等到界面上有含这段文字的文字（例如对话框里多行的说明） */
	static void showsPart(Host h, String part) throws Exception {
		h.until(part, 10000, () -> h.texts().stream().anyMatch(t -> t.contains(part)));
	}

	/** 首页点持仓：有绑定的账号时进资金账号登录，输入密码登录后回到首页的持仓页 */
	static void openPositions(Host h) throws Exception {
		tap(h, R.id.main_buttom_position_btn);
		fundLogin(h, "111111");
		h.until(TradeMainActivity.class, 10000);
		shows(h, "我的持仓");
	}

	/** 在资金账号登录页输入密码并登录 */
	static void fundLogin(Host h, String password) throws Exception {
		h.until(PositionFundAccountLoginActivity.class, 10000);
		h.type(R.id.pos_login_password, password);
		tap(h, R.id.pos_login_account_btn);
	}

	/** 持仓页的第position个功能（0我的持仓 1组合交易 2股票买卖 3当日委托 4历史查询 5银证转账 6撤单） */
	static void tile(Host h, int position) throws Exception {
		item(h, R.id.gridview, position);
	}
}
