/*
 * Runs on the looper of the thread that built the service and turns download result codes into
 * toasts, an install for 0, and removal of the notification.
 */
package com.wellebex.jingyinghui.service;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UpgradeHandler extends Handler {
	final AppUpgradeService service;

	UpgradeHandler(AppUpgradeService service) {
		this.service = service;
	}

	@Override
	public void handleMessage(Message msg) {
		// Codes 0 and -1 match SUCCESS_WHAT and ERROR_WHAT; other codes are ignored.
		switch (msg.what) {
		// 下载成功
		case 0:
			Toast.makeText(service.getApplicationContext(), "下载成功",
					Toast.LENGTH_LONG).show();
			service.installApk(service.apkFile);
			service.notificationManager.cancel(AppUpgradeService.NOTIFICATION_ID);
			break;
		// 下载失败
		case -1:
			Toast.makeText(service.getApplicationContext(), "下载失败",
					Toast.LENGTH_LONG).show();
			service.notificationManager.cancel(AppUpgradeService.NOTIFICATION_ID);
			break;
		default:
			break;
		}
	}
}
