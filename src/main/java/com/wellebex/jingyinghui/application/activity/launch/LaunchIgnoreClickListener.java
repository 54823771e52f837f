/*
 * Negative button of the optional-update dialog: it closes the dialog and continues startup by
 * starting the silent-registration thread without upgrading.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.content.DialogInterface;

class LaunchIgnoreClickListener implements DialogInterface.OnClickListener {

	// 引用
	final LaunchHandler listener;

	/**
	 * 构造方法
	 */
	LaunchIgnoreClickListener(LaunchHandler listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		listener.activity.startSilentRegisterThread();
	}

}
