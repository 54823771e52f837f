/*
 * Dialog button listener that closes the dialog before calling JYHApplication.exitApp() to shut
 * the app down.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.content.DialogInterface;

import com.wellebex.jingyinghui.application.base.JYHApplication;

/**
 * 退出监听器
 */
class LaunchExitListener implements DialogInterface.OnClickListener {

	// 引用
	final LaunchActivity activity;

	/**
	 * 构造方法
	 */
	LaunchExitListener(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		JYHApplication.getInstance().exitApp();
	}

}
