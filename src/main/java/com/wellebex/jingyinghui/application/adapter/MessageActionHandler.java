package com.wellebex.jingyinghui.application.adapter;

import android.content.Context;
import android.view.View;

/**
 * 聊天信息长按后的操作:在信息上方弹出复制窗口
 */
class MessageActionHandler {
	final Context context;

	MessageActionHandler(Context context) {
		this.context = context;
	}

	/**
	 * Each call creates a new ChatPopupWindow anchored at the given view.
	 */
	public void showActions(View anchor, CharSequence text) {
		new ChatPopupWindow(context).show(anchor, text);
	}
}
