/*
 * Negative button of the forced-update dialog built by LaunchHandler: it closes the dialog and
 * then exits the whole app through JYHApplication.exitApp() instead of continuing startup.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.content.DialogInterface;

import com.wellebex.jingyinghui.application.base.JYHApplication;

class LaunchExitClickListener implements DialogInterface.OnClickListener {

	// 引用
	final LaunchHandler listener;

	/**
	 * 构造方法
	 */
	LaunchExitClickListener(LaunchHandler listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		JYHApplication.getInstance().exitApp();
	}

}
