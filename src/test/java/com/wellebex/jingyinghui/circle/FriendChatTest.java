/*
 * Runs a two-way private chat. The app is logged in as one fixture account, and the second account
 * is connected directly through Smack. The chat listener on the plain client puts each incoming
 * chat into chats and each message into got. The test can then block on got for the app's message
 * and reply through the chat taken from chats.
 */
package com.wellebex.jingyinghui.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.circle.CircleChatPersonActivity;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * 和好友聊天：王经理在应用里给赵经理(一个普通XMPP客户端)发消息，赵经理回复
 */
@RunWith(RobolectricTestRunner.class)
public class FriendChatTest {

	/**
	 * Pattern for a line's shown time: yyyy-MM-dd HH:mm:ss, all digits.
	 */
	static final String TIME = "\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}";

	@Test
	public void messagesGoBothWaysWithTheirTime() throws Exception {
		XMPPConnection zhao = ChatSteps.other("U10003");
		BlockingQueue<Message> got = new LinkedBlockingQueue<>();
		BlockingQueue<Chat> chats = new LinkedBlockingQueue<>();
		// The listener must be in place before the app sends; otherwise the chat the app opens
		// would arrive unheard and got would stay empty.
		zhao.getChatManager().addChatListener((chat, local) -> {
			chats.add(chat);
			chat.addMessageListener((c, m) -> got.add(m));
		});
		try {
			Host h = ChatSteps.circleTab("13800000001", "赵经理");
			ChatSteps.clickRow(h, R.id.circle_friend_list, "赵经理");
			h.until(CircleChatPersonActivity.class, 10000);
			assertTrue(h.texts().contains("赵经理"));

			String hello = "你好" + System.nanoTime();
			h.type(R.id.circle_chat_text, hello);
			h.click(R.id.circle_chat_send);
			Message m = got.poll(10, TimeUnit.SECONDS);
			assertNotNull("赵经理没收到", m);
			assertEquals(hello, m.getBody());
			assertTrue(m.getFrom().startsWith("u10001@127.0.0.1/"));
			// String.valueOf turns a missing line (null) into the text null, which fails the
			// pattern instead of throwing.
			assertTrue(String.valueOf(ChatSteps.timeOf(h, hello)).matches(TIME));
			// Sending must leave the input field empty.
			assertEquals("", ((android.widget.TextView) h.view(R.id.circle_chat_text)).getText().toString());

			String reply = "收到" + System.nanoTime();
			chats.take().sendMessage(reply);
			h.until("回复", 10000, () -> ChatSteps.timeOf(h, reply) != null);
			assertTrue(ChatSteps.timeOf(h, reply).matches(TIME));
			// 自己发的那一行还在
			assertTrue(h.screen(), ChatSteps.timeOf(h, hello) != null);
		} finally {
			zhao.disconnect();
		}
	}
}
