/*
 * Sends the typed text to the room's multi-user chat. It checks the network, creates the
 * MultiUserChat on first use from the room's lower-cased reason, and binds it to the room in
 * CircleManager. It then reconnects if needed, sends the text and clears the input.
 */
package com.wellebex.jingyinghui.application.activity.circle;

import android.view.View;

import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.Message2;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.text.SimpleDateFormat;

import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smackx.muc.MultiUserChat;

class RoomSendClickListener implements View.OnClickListener {
	final CircleChatRoomActivity activity;

	RoomSendClickListener(CircleChatRoomActivity circleChatRoomActivity) {
		this.activity = circleChatRoomActivity;
	}

	@Override
	public void onClick(View view) {
		try {
			if (ToastUtil.isNetworkConnected(this.activity)) {
				// The chat object is created once per activity and reused on later clicks;
				// bindRoom still runs on every click.
				if (this.activity.multiUserChat == null) {
					this.activity.multiUserChat = new MultiUserChat(
							ChatConnectionManager.getInstance().getConnection(),
							this.activity.room.getReason().toLowerCase());
				}
				CircleManager.getInstance().bindRoom(this.activity.room, this.activity.multiUserChat);
				if (this.activity.multiUserChat != null) {
					// The text is trimmed only for the emptiness check. Whitespace-only input
					// shows a toast, and the untrimmed text is what gets sent.
					if (this.activity.inputText.getText().toString().trim().length() > 0) {
						// A dropped connection is reopened before sending. A failing connect
						// throws XMPPException, which is handled like a failed send, and the input
						// is kept.
						if (!ChatConnectionManager.getInstance().getConnection().isConnected()) {
							ChatConnectionManager.getInstance().getConnection().connect();
						}
						this.activity.multiUserChat.sendMessage(this.activity.inputText.getText().toString());
						long currentTimeMillis = System.currentTimeMillis();
						SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
						String jid = JYHApplication.getInstance().getUserInfo().getUserFilePath();
						// The id is the part of the user's file path between the first "/" and the
						// first ".", so "img/u42.png" gives "u42". Without a "/" it starts at
						// index 0, and the path must contain a "." after that start or substring
						// throws.
						int indexOf = jid.indexOf("/");
						int indexOf2 = jid.indexOf(".");
						jid = jid.substring(indexOf + 1, indexOf2);
						// The sender name comes from the room's member map, which
						// CircleDataListener keys by lower-cased user id; a user missing from the
						// map gives null.
						new Message2(jid, this.activity.room.getAttributes().get(
								this.activity.userName.toLowerCase()), format.format(Long.valueOf(currentTimeMillis)),
								this.activity.inputText.getText().toString(), 0);
						this.activity.inputText.setText("");
						return;
					}
					ToastUtil.showToast("输入内容不能为空");
					return;
				}
				return;
			}
			ToastUtil.showToast(this.activity, "网络断开,不能发送消息");
		} catch (XMPPException e) {
			e.printStackTrace();
			ToastUtil.showToast(this.activity, "消息发送失败");
		}
	}
}
