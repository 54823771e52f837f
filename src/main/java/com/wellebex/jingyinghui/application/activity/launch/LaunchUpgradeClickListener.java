package com.wellebex.jingyinghui.application.activity.launch;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.jingyinghui.service.AppUpgradeService;

class LaunchUpgradeClickListener implements DialogInterface.OnClickListener {

	// 引用
	final LaunchHandler listener;

	/**
	 * 构造方法
	 */
	LaunchUpgradeClickListener(LaunchHandler listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// Forced upgrade passes the download url to the upgrade service. Unlike the
		// optional upgrade, it does not continue with silent registration.
		Intent intent1 = new Intent(listener.activity,
				AppUpgradeService.class);
		intent1.putExtra("mDownloadUrl", listener.activity.downloadUrl);
		listener.activity.startService(intent1);
	}

}
