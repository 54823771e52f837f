/*
 * Receives FileDownloader callbacks and mirrors them into the notification owned by
 * AppUpgradeService. When the finished file passes isValidApk, it requests installation through
 * the service's handler.
 */
package com.wellebex.jingyinghui.service;

import android.app.Notification;
import android.os.Message;
import android.view.View;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.update.FileDownloader;

/**
 * 下载过程监听器
 * 
 */
class DownloadListener implements
		FileDownloader.DownloadCallback {

	final AppUpgradeService service;

	DownloadListener(AppUpgradeService service) {
		this.service = service;
	}

	/**
	 * Redraws the shared notification; a progress of 42 sets the bar to 42 of 100 and the text to
	 * 当前进度：42%.
	 */
	@Override
	public void onProgress(int progress) {
		// 更新进度
		service.notification.contentView.setProgressBar(
				R.id.app_upgrade_progressbar, 100, progress, false);
		service.notification.contentView.setTextViewText(
				R.id.app_upgrade_text, "当前进度：" + progress + "%");

		service.notificationManager.notify(AppUpgradeService.NOTIFICATION_ID, service.notification);
	}

	@Override
	public void onComplete() {
		// 修改通知栏显示
		service.notification.contentView.setViewVisibility(
				R.id.app_upgrade_progressbar, View.GONE);
		service.notification.defaults = Notification.DEFAULT_SOUND;
		service.notification.contentIntent = service.pendingIntent;

		service.notification.contentView.setTextViewText(
				R.id.app_upgrade_title, "下载完成");

		service.notificationManager.notify(AppUpgradeService.NOTIFICATION_ID, service.notification);

		// Install is requested only for a file that exists and passes the signature check;
		// otherwise nothing is posted, and the notification is still cancelled below.
		if (service.apkFile.exists() && service.apkFile.isFile()
				&& service.isValidApk(service.apkFile.getPath())) {
			// 安装应用（0 表示下载成功）
			Message msg = service.handler.obtainMessage();
			msg.what = 0;
			service.handler.sendMessage(msg);
		}
		// 清除当前通知
		service.notificationManager.cancel(AppUpgradeService.NOTIFICATION_ID);
	}
}
