/*
 * Sends the typed text to the friend's chat, then echoes it into the local message list with the
 * current time and clears the input.
 */
package com.wellebex.jingyinghui.application.activity.circle;

import android.view.View;

import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.Message2;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.jivesoftware.smack.XMPPException;

class PersonSendClickListener implements View.OnClickListener {
	final CircleChatPersonActivity activity;

	PersonSendClickListener(CircleChatPersonActivity circleChatPersonActivity) {
		this.activity = circleChatPersonActivity;
	}

	@Override
	public void onClick(View view) {
		try {
			// Length is checked without trimming, so whitespace-only text is sent; only fully
			// empty input shows a toast.
			if (this.activity.inputText.getText().toString().length() > 0) {
				// Sending comes first: if it throws XMPPException, nothing is added to the list
				// and the text stays in the input.
				this.activity.chat.sendMessage(this.activity.inputText.getText().toString());
				// The local echo carries the user's jid, a fixed sender label and a yyyy-MM-dd
				// HH:mm:ss timestamp.
				String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
				Message2 message = new Message2(JYHApplication.getInstance().getUserInfo().getUserJid(), "我", format,
						this.activity.inputText.getText().toString(), 0);
				this.activity.adapter.messages.add(message);
				this.activity.adapter.notifyDataSetChanged();
				this.activity.chatList.setSelection(this.activity.chatList.getBottom());
				this.activity.inputText.setText("");
			} else {
				ToastUtil.showToast("输入内容不能为空");
			}
		} catch (XMPPException e) {
			e.printStackTrace();
			ToastUtil.showToast("发送失败");
		}
	}
}
