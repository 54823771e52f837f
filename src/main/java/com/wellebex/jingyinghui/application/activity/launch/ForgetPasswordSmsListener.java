/*
 * Receives a verification code from SMSReceiver and writes it into the code field of the
 * forgot-password screen, so the user need not type it.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import com.wellebex.jingyinghui.broadcastReceiver.SMSReceiver;

/**
 * 短信验证码监听器
 */
class ForgetPasswordSmsListener implements SMSReceiver.CodeListener {

	// 引用
	final ForgetPasswordActivity activity;

	/**
	 * 构造方法
	 */
	ForgetPasswordSmsListener(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCodeReceived(String code) {
		activity.checkNumInput.setText(code);
	}

}
