/*
 * Feeds incoming room messages into the open room chat, timestamping each one by its delay stamp
 * when present.
 */
package com.wellebex.jingyinghui.application.activity.circle;

import java.text.SimpleDateFormat;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.packet.DelayInfo;

class RoomMessageListener implements CircleManager.NewMessageListener {
	final CircleChatRoomActivity activity;

	RoomMessageListener(CircleChatRoomActivity circleChatRoomActivity) {
		this.activity = circleChatRoomActivity;
	}

	@Override
	public void onNewMessage(Message message) {
		// The current delay extension (urn:xmpp:delay) is tried first, then the older
		// jabber:x:delay. Replayed room history carries these stamps, so it keeps the original
		// send time; with neither stamp, the local clock is used.
		DelayInfo delayInfo = (DelayInfo) message.getExtension("delay", "urn:xmpp:delay");
		if (delayInfo == null) {
			delayInfo = (DelayInfo) message.getExtension("x", "jabber:x:delay");
		}
		long currentTimeMillis = delayInfo != null ? delayInfo.getStamp().getTime() : System.currentTimeMillis();
		String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(currentTimeMillis));
		// Only messages whose sender contains this room's id, compared case-insensitively, update
		// this room's last message and are shown here.
		if (message.getFrom().toLowerCase().contains(this.activity.room.getReason().toLowerCase())) {
			// For example, reason "Room7@srv" and sender "room7@srv/amy" match, so the room's last
			// message is updated before the activity shows it.
			CircleManager.getInstance().updateLastMessage(this.activity.room, message.getBody(), format);
			this.activity.progressNewData(message);
		}
	}
}
