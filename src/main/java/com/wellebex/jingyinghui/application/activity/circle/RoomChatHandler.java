/*
 * Refreshes the room chat view. Message 0 redraws and scrolls to the last message; message 1 does
 * the same only while CircleManager still finds the room by its reason field.
 */
package com.wellebex.jingyinghui.application.activity.circle;

import android.os.Handler;
import android.os.Message;

class RoomChatHandler extends Handler {
	final CircleChatRoomActivity activity;

	RoomChatHandler(CircleChatRoomActivity circleChatRoomActivity) {
		this.activity = circleChatRoomActivity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			this.activity.adapter.notifyDataSetChanged();
			// messages.size() - 1 is the index of the newest message, so the list scrolls to the
			// bottom.
			this.activity.chatList.setSelection(this.activity.messages.size() - 1);
			return;
		case 1:
			if (CircleManager.getInstance().findCircleByName(this.activity.room.getReason()) != null) {
				this.activity.adapter.notifyDataSetChanged();
				this.activity.chatList.setSelection(this.activity.messages.size() - 1);
			}
			return;
		default:
			return;
		}
	}
}
