/*
 * Exercises group chat in a circle room, with the app on one side and a second account joined
 * through Smack MultiUserChat on the other. The tests cover four cases: send and receive with each
 * sender's name on the line; both lines reloaded after leaving and reopening; another room's
 * message kept out of the open room and shown once on the circle tab; blank text or no network
 * sending nothing. openRoom logs in and enters the room these tests share.
 */
package com.wellebex.jingyinghui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.circle.CircleChatRoomActivity;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;

import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * 圈子群聊：王经理在应用里进入稳健蓝筹(ZH100001)的圈子，赵经理(普通XMPP客户端)是圈子的另一个成员
 */
@RunWith(RobolectricTestRunner.class)
public class RoomChatTest {

	@Test
	public void joinSendReceiveAndHistoryAfterReopening() throws Exception {
		XMPPConnection zhao = ChatSteps.other("U10003");
		MultiUserChat room = new MultiUserChat(zhao, "zh100001@conference.127.0.0.1");
		// A history of zero stanzas stops the server replaying old messages to this member, so
		// nextMessage sees only what arrives after joining.
		DiscussionHistory none = new DiscussionHistory();
		none.setMaxStanzas(0);
		room.join("u10003", null, none, 10000);
		try {
			Host h = openRoom();

			String hello = "大家好" + System.nanoTime();
			h.type(R.id.circle_chat_text, hello);
			h.click(R.id.circle_chat_send);
			Message m;
			// Skips messages until the one with this run's text. nextMessage returns null after
			// 10000 ms with nothing, which ends the loop and fails the assert below.
			do {
				m = room.nextMessage(10000);
			} while (m != null && !hello.equals(m.getBody()));
			assertTrue("赵经理没收到", m != null);
			// The sender address is the room followed by the nickname the app joined under.
			assertEquals("zh100001@conference.127.0.0.1/u10001", m.getFrom());
			h.until("自己的一行", 10000, () -> ChatSteps.timeOf(h, hello) != null);

			String reply = "欢迎" + System.nanoTime();
			room.sendMessage(reply);
			h.until("赵经理的一行", 10000, () -> ChatSteps.timeOf(h, reply) != null);
			// 别人的一行显示他的名字
			assertEquals("赵经理", ChatSteps.line(h, reply)[2]);
			assertEquals("王经理", ChatSteps.line(h, hello)[2]);

			// 关掉再打开：两行都从聊天数据库读出
			h.back();
			h.until(TradeMainActivity.class, 10000);
			ChatSteps.clickRow(h, R.id.circle_room_list, "稳健蓝筹");
			h.until(CircleChatRoomActivity.class, 10000);
			h.run(300);
			// Both lines are back after reopening, even though the app had left the room.
			assertTrue(ChatSteps.timeOf(h, hello) != null && ChatSteps.timeOf(h, reply) != null);
		} finally {
			zhao.disconnect();
		}
	}

	/** 别的圈子(消费龙头)来了留言：打开着的稳健蓝筹不显示它，圈子页上它只在消费龙头那一行 */
	@Test
	public void otherCircleLineStaysInItsOwnRow() throws Exception {
		Host h = openRoom();
		XMPPConnection zhao = ChatSteps.other("U10003");
		try {
			MultiUserChat room = new MultiUserChat(zhao, "zh100002@conference.127.0.0.1");
			DiscussionHistory none = new DiscussionHistory();
			none.setMaxStanzas(0);
			room.join("u10003", null, none, 10000);
			String other = "别的圈子" + System.nanoTime();
			room.sendMessage(other);
			// A plain wait with no condition, since the point is that the message never shows in
			// this room.
			h.run(2000);
			assertEquals(null, ChatSteps.timeOf(h, other));

			h.back();
			h.until(TradeMainActivity.class, 10000);
			h.until("消费龙头的最后一条", 10000, () -> h.texts().contains(other));
			// Exactly one occurrence: the message sits in the other circle's row and nowhere else
			// on the tab.
			assertEquals(1, Collections.frequency(h.texts(), other));
		} finally {
			zhao.disconnect();
		}
	}

	/** 只有空白的内容不发送；断网时不发送 */
	@Test
	public void blankTextOrNoNetworkSendsNothing() throws Exception {
		Host h = openRoom();
		int before = ChatSteps.lines(h).size();
		h.type(R.id.circle_chat_text, "   ");
		h.click(R.id.circle_chat_send);
		assertEquals("输入内容不能为空", ShadowToast.getTextOfLatestToast());

		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the app's connectivity check reports offline.
		shadowOf(cm).setActiveNetworkInfo(null);
		h.type(R.id.circle_chat_text, "断网" + System.nanoTime());
		h.click(R.id.circle_chat_send);
		assertEquals("网络断开,不能发送消息", ShadowToast.getTextOfLatestToast());
		h.run(1000);
		// Neither attempt added a line.
		assertEquals(before, ChatSteps.lines(h).size());
	}

	/** 王经理登录，在圈子页打开稳健蓝筹的圈子 */
	private static Host openRoom() throws Exception {
		Host h = ChatSteps.circleTab("13800000001", "稳健蓝筹");
		ChatSteps.clickRow(h, R.id.circle_room_list, "稳健蓝筹");
		h.until(CircleChatRoomActivity.class, 10000);
		assertTrue(h.texts().contains("稳健蓝筹"));
		return h;
	}
}
