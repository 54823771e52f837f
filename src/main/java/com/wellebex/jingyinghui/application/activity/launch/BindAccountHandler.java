/*
 * Reacts to message 1, which BindAccountListener posts after a successful bind, by dismissing the
 * activity's dialog and opening the trade main screen.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.R;

/*
 * 消息处理器
 */
class BindAccountHandler extends Handler {

	// 引用
	final BindAccountActivity activity;

	/**
	 * 构造方法
	 */
	BindAccountHandler(BindAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.dismissDialog();
			activity.doActivity(R.string.trademainactivity);
			break;
		default:
			break;
		}
	}
}
