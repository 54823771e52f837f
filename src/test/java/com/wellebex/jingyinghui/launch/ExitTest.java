/*
 * Presses back on the launch screen and checks the exit question. Confirming must finish the
 * launch activity and call System.exit(0). Cancelling closes the question and lets start-up go on
 * to the guide. ExitTrap is installed as the security manager so the exit call throws
 * ExitTrap.Exit carrying its status instead of ending the test JVM.
 */
package com.wellebex.jingyinghui.launch;

import com.wellebex.jingyinghui.ExitTrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.KeyEvent;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.LaunchActivity;
import com.wellebex.jingyinghui.application.activity.launch.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/**
 * 启动页上按返回键：询问是否退出，确定则退出程序，取消则继续启动
 */
@RunWith(RobolectricTestRunner.class)
public class ExitTest {

	/** 确定：关闭所有界面并结束进程(System.exit(0)) */
	@Test
	public void backOnLaunchAsksAndExits() throws Exception {
		Host h = Host.start();
		assertTrue(h.current instanceof LaunchActivity);
		pressBack(h);
		assertTrue(h.texts().contains("确定退出精英汇?"));
		// Kept before the click so isFinishing can be checked on this same activity afterwards.
		LaunchActivity launch = (LaunchActivity) h.current;
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new ExitTrap());
		try {
			h.view(R.id.confirm_btn).performClick();
			fail("没有退出");
		} catch (ExitTrap.Exit e) {
			assertEquals(0, e.status);
		} finally {
			// Restoring the previous manager in finally keeps later tests from running under the
			// trap.
			System.setSecurityManager(old);
		}
		assertTrue(launch.isFinishing());
	}

	/** 取消：只关闭询问框，启动继续进入引导页 */
	@Test
	public void cancelGoesOnWithStart() throws Exception {
		Host h = Host.start();
		pressBack(h);
		assertTrue(h.texts().contains("确定退出精英汇?"));
		h.click(R.id.cancel_btn);
		h.until(SplashActivity.class, 20000);
	}

	/** 按返回键，不运行主线程的消息：询问框出现时启动页还在 */
	private static void pressBack(Host h) {
		// Both down and up events are sent straight to the current activity.
		h.current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		h.current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
