/*
 * Positive button of the optional-update dialog: it closes the dialog, starts AppUpgradeService
 * with the stored download URL in the "mDownloadUrl" extra, then continues startup with silent
 * registration.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.jingyinghui.service.AppUpgradeService;

class LaunchUpgradeOkListener implements DialogInterface.OnClickListener {

	// 引用
	final LaunchHandler listener;

	/**
	 * 构造方法
	 */
	LaunchUpgradeOkListener(LaunchHandler listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		Intent intent1 = new Intent(listener.activity,
				AppUpgradeService.class);
		intent1.putExtra("mDownloadUrl", listener.activity.downloadUrl);
		listener.activity.startService(intent1);
		listener.activity.startSilentRegisterThread();
	}

}
