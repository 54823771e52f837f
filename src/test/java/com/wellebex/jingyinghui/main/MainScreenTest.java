/*
 * Checks the main screen after logging in with an existing user: bottom tabs, the back key and the
 * exit dialog. Each test stores its Host in the h field so that leave() releases it after the
 * test, even when the test fails. tab taps a bottom tab, waits, then checks the title and which
 * title-bar buttons are shown. The exit test installs ExitTrap as the security manager, so the
 * process exit becomes a caught exception whose status the test can check.
 */
package com.wellebex.jingyinghui.main;

import com.wellebex.jingyinghui.ExitTrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionFundAccountLoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * 主界面：底部五个页签各自打开自己的页面，标题和标题栏按钮随页签变化；返回键把应用退到后台；退出对话框退出程序
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
	private Host h;

	@After
	public void leave() throws Exception {
		// h is still null if the test failed before its login finished.
		if (h != null) h.leave();
	}

	/** 领投、自选、圈子、我的各显示自己的页面和标题；搜索按钮只在领投和自选，消息按钮只在领投；持仓未登录资金账号时先去资金账号登录 */
	@Test
	public void tabsOpenTheirFragmentsAndTitles() throws Exception {
		h = Host.login("13800000002", "abc12345");
		TradeMainActivity main = (TradeMainActivity) h.current;
		tab(h, R.id.main_buttom_self_btn, "自选", true, false);
		// TradeMainActivity.fragments is indexed by tab here: 0 lead, 1 self-selected, 3 circle, 4
		// mine.
		assertTrue(main.fragments.get(1).isVisible() && !main.fragments.get(0).isVisible());
		assertTrue(h.texts().contains("最新价"));
		tab(h, R.id.main_buttom_circle_btn, "圈子", false, false);
		assertTrue(main.fragments.get(3).isVisible() && !main.fragments.get(1).isVisible());
		assertTrue(h.texts().contains("我的圈子"));
		tab(h, R.id.main_buttom_my_btn, "我的", false, false);
		assertTrue(main.fragments.get(4).isVisible() && !main.fragments.get(3).isVisible());
		assertTrue(h.texts().contains("李投资"));
		tab(h, R.id.main_buttom_lead_btn, "领投", true, true);
		assertTrue(main.fragments.get(0).isVisible() && !main.fragments.get(4).isVisible());
		assertTrue(h.texts().contains("最赚钱"));

		// The position tab is checked last because it opens another activity instead of a
		// fragment.
		h.tap(R.id.main_buttom_position_btn);
		h.until(PositionFundAccountLoginActivity.class, 10000);
	}

	/** 返回键：主界面不结束，整个应用退到后台 */
	@Test
	public void backSendsAppToBackground() throws Exception {
		h = Host.login("13800000002", "abc12345");
		h.back();
		assertTrue(shadowOf(h.current).isTaskMovedToBack());
		assertFalse(h.current.isFinishing());
	}

	/** 标题栏左边的按钮弹出"确定退出精英汇?"，确定后结束所有界面并退出进程 */
	@Test
	public void exitDialogExits() throws Exception {
		h = Host.login("13800000002", "abc12345");
		h.tap(R.id.home_button);
		assertTrue(h.texts().contains("确定退出精英汇?"));
		// The earlier security manager is saved and put back in finally, so later tests don't run
		// with the trap.
		SecurityManager before = System.getSecurityManager();
		System.setSecurityManager(new ExitTrap());
		try {
			h.click(R.id.confirm_btn);
			// Reaching this line means the click returned without exiting; the message includes
			// the current screen.
			throw new AssertionError("no exit; screen: " + h.screen());
		} catch (ExitTrap.Exit e) {
			assertEquals(0, e.status);
		} finally {
			System.setSecurityManager(before);
		}
		// After the exit is caught, the main activity must be finishing.
		assertTrue(h.current.isFinishing());
	}

	private static void tab(Host h, int id, String title, boolean search, boolean message) throws Exception {
		h.tap(id);
		// The fixed wait gives the tab switch time to update the title bar before it is checked.
		h.run(1500);
		assertEquals(title, ((TextView) h.view(R.id.title_text)).getText().toString());
		// isShown is true only if the view and all its ancestors are visible.
		assertEquals(search, h.view(R.id.search_button).isShown());
		assertEquals(message, h.view(R.id.message_button).isShown());
	}
}
