/*
 * Handles message 1, which ForgetPasswordNetListener posts once the password change succeeds, by
 * clearing the phone, code and new-password fields and then leaving the screen through
 * activity.back().
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.os.Handler;
import android.os.Message;

/*
 * 消息处理类
 */
class ForgetPasswordHandler extends Handler {

	// 引用
	final ForgetPasswordActivity activity;

	/**
	 * 构造方法
	 */
	ForgetPasswordHandler(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:// 密码修改成功清空数据
			activity.phoneInput.setText("");
			activity.checkNumInput.setText("");
			activity.newPasswordInput.setText("");
			activity.back();
			break;
		default:
			break;
		}
	}
}
