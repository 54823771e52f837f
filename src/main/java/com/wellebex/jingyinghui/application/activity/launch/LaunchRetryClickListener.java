package com.wellebex.jingyinghui.application.activity.launch;

import android.content.DialogInterface;

import com.wellebex.jingyinghui.R;

/**
 * Confirm button of the login-error dialog.
 */
class LaunchRetryClickListener implements DialogInterface.OnClickListener {

	// 引用
	final LaunchHandler listener;

	/**
	 * 构造方法
	 */
	LaunchRetryClickListener(LaunchHandler listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Clears the remembered password before opening the login screen after a failed
		// auto-login.
		dialog.dismiss();
		listener.activity.clearRememberedPassword();
		listener.activity.doActivity(R.string.loginactivity);
	}

}
