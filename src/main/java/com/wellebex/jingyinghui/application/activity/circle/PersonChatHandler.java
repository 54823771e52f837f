/*
 * Refreshes the one-to-one chat view. Message 0 redraws the current messages; message 1 first
 * swaps in the friend's message list from CircleManager. Both scroll to the last row.
 */
package com.wellebex.jingyinghui.application.activity.circle;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.model.ChatSession;

class PersonChatHandler extends Handler {
	final CircleChatPersonActivity activity;

	PersonChatHandler(CircleChatPersonActivity circleChatPersonActivity) {
		this.activity = circleChatPersonActivity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			this.activity.adapter.notifyDataSetChanged();
			this.activity.chatList.setSelection(this.activity.chatList.getCount() - 1);
			return;
		case 1:
			// The friend is found by the session's name, which holds the jid from the friend-list
			// packet; if no friend is found, nothing changes.
			ChatSession friend = CircleManager.getInstance().findFriend(this.activity.user.getName());
			if (friend != null) {
				this.activity.adapter.messages = friend.getMessages();
				this.activity.adapter.notifyDataSetChanged();
				this.activity.chatList.setSelection(this.activity.chatList.getCount() - 1);
				return;
			}
			return;
		default:
			return;
		}
	}
}
