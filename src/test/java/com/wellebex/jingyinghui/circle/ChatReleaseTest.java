/*
 * Checks that leaving the account or the program releases the chat connection. Both tests start
 * from the circle tab through ChatSteps and keep a reference to the XMPP connection that is signed
 * in at that moment. The first logs out from the account screen and expects the login page, a
 * closed connection, and empty friend and circle lists. The second confirms program exit under an
 * ExitTrap, expects exit status 0, and then checks the same connection is closed.
 */
package com.wellebex.jingyinghui.circle;

import com.wellebex.jingyinghui.ExitTrap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.circle.ChatConnectionManager;
import com.wellebex.jingyinghui.application.activity.circle.CircleManager;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;
import com.wellebex.jingyinghui.application.activity.my.MyPersonInfoActivity;


import org.jivesoftware.smack.XMPPConnection;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 退出帐号或退出程序：释放并关闭聊天连接
 */
@RunWith(RobolectricTestRunner.class)
public class ChatReleaseTest {

	/** 我的 - 帐号 - 退出帐号，确定：聊天连接关闭，好友和圈子清空，回到登录页 */
	@Test
	public void logoutClosesTheChatConnection() throws Exception {
		Host h = ChatSteps.circleTab("13800000001", "李投资", "稳健蓝筹");
		// Kept so the later checks test this connection object, even after the manager holds a
		// different one.
		XMPPConnection chat = ChatConnectionManager.getInstance().getConnection();
		assertTrue(chat.isAuthenticated());
		h.tap(R.id.main_buttom_my_btn);
		h.tap(R.id.my_account);
		h.until(MyPersonInfoActivity.class, 10000);
		h.click(R.id.my_person_exit);
		h.click(R.id.confirm_btn);
		h.until(LoginActivity.class, 10000);
		assertFalse(chat.isConnected());
		assertTrue(CircleManager.getInstance().getFriends().isEmpty() && CircleManager.getInstance().getCircles().isEmpty());
		// The manager's connection after logout must not be connected either.
		assertFalse(ChatConnectionManager.getInstance().getConnection().isConnected());
	}

	/** 标题栏左边的按钮 - 确定退出：聊天连接在进程结束前关闭 */
	@Test
	public void exitClosesTheChatConnection() throws Exception {
		Host h = ChatSteps.circleTab("13800000001", "李投资", "稳健蓝筹");
		XMPPConnection chat = ChatConnectionManager.getInstance().getConnection();
		assertTrue(chat.isAuthenticated());
		h.tap(R.id.home_button);
		SecurityManager before = System.getSecurityManager();
		// While ExitTrap is installed, System.exit throws ExitTrap.Exit instead of ending the test
		// JVM; finally restores the previous security manager.
		System.setSecurityManager(new ExitTrap());
		try {
			h.click(R.id.confirm_btn);
			// Reached only if confirming did not call System.exit.
			throw new AssertionError("no exit; screen: " + h.screen());
		} catch (ExitTrap.Exit e) {
			assertEquals(0, e.status);
		} finally {
			System.setSecurityManager(before);
		}
		// The connection must already be closed when exit is called.
		assertFalse(chat.isConnected());
	}
}
