package com.wellebex.jingyinghui.application.activity.circle;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;

import com.wellebex.jingyinghui.model.ChatSession;
import com.wellebex.jingyinghui.model.Message2;

class FriendMessageListener implements MessageListener {

	final CircleManager outerclass;
	final ChatSession friend;

	FriendMessageListener(CircleManager circleManager, ChatSession cs) {
		outerclass = circleManager;
		friend = cs;
	}

	/**
	 * Uses the local receive time, not a delay stamp. messageListener must be set before the first
	 * message, since it is called without a check.
	 */
	@Override
	public void processMessage(Chat chat, Message message) {

		friend.setUnreadCount(friend.getUnreadCount() + 1);
		friend.setAvatar(message.getBody());
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		String date = df.format(now);
		friend.setNote(date);
		Message2 msg = new Message2(friend.getDraft(), "对方", date,
				message.getBody(), 1);

		friend.addMessage(msg);

		outerclass.messageListener.onNewMessage(message);
	}

}
