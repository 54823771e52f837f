/*
 * Dialog button listener that closes the dialog it is attached to and takes no further action.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.content.DialogInterface;

class LaunchDismissListener implements DialogInterface.OnClickListener {

	// 引用
	final LaunchActivity activity;

	/**
	 * 构造方法
	 */
	LaunchDismissListener(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
