/*
 * Checks the circle tab after login. The first test checks that a friend appears under the friends
 * heading, before the circles heading and its circle. The second test first posts a message to a
 * room as a second account connected through Smack. It then expects that message to be the text
 * shown on the room's row.
 */
package com.wellebex.jingyinghui.circle;

import static org.junit.Assert.assertTrue;

import com.wellebex.jingyinghui.Host;

import java.util.List;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 圈子页：登录后的好友和我的圈子
 */
@RunWith(RobolectricTestRunner.class)
public class CircleListTest {

	/** 王经理：好友李投资、赵经理；圈子稳健蓝筹(自己管理)、消费龙头(关注) */
	@Test
	public void circleTabShowsFriendsAndCircles() throws Exception {
		Host h = ChatSteps.circleTab("13800000001", "李投资", "赵经理", "稳健蓝筹", "消费龙头");
		// 好友在"好友"下，圈子在"我的圈子"下
		List<String> t = h.texts();
		// The chain of comparisons holds only when the texts come in this order: friends heading,
		// friend, circles heading, circle.
		assertTrue(t.toString(), t.indexOf("好友") < t.indexOf("李投资") && t.indexOf("李投资") < t.indexOf("我的圈子")
				&& t.indexOf("我的圈子") < t.indexOf("稳健蓝筹"));
	}

	/** 圈子里已有留言(服务器在进入时重放)：圈子照样列出，行上是最后一条留言 */
	@Test
	public void circleWithEarlierLinesShowsItsLastLine() throws Exception {
		// nanoTime makes the text unique to this run, so a message left by an earlier run cannot
		// satisfy the check.
		String last = "最后一条" + System.nanoTime();
		XMPPConnection wang = ChatSteps.other("U10001");
		try {
			MultiUserChat room = new MultiUserChat(wang, "zh100002@conference.127.0.0.1");
			room.join("u10001");
			room.sendMessage(last);
			// Gives the server time to take the message before the sender disconnects.
			Thread.sleep(500);
		} finally {
			wang.disconnect();
		}
		Host h = ChatSteps.circleTab("13800000003", "消费龙头");
		h.until("最后一条留言", 20000, () -> h.texts().contains(last));
	}
}
