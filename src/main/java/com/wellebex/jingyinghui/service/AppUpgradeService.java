/*
 * Downloads an updated APK from the URL in the start intent and hands it to the system installer.
 * onStartCommand first looks for a finished file under the external-storage directory and installs
 * it when isValidApk accepts it; otherwise it posts a progress notification and starts
 * DownloadThread. The thread either installs an existing valid file or calls FileDownloader with
 * DownloadListener. The listener updates the shared notification fields and posts result codes to
 * UpgradeHandler, which shows toasts and starts the install.
 */
package com.wellebex.jingyinghui.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.update.BytesCodec;
import com.wellebex.jingyinghui.update.FileDownloader;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class AppUpgradeService extends Service {

	/**
	 * Its value must stay 0, because DownloadListener sends and UpgradeHandler matches the literal
	 * 0.
	 */
	private static final int SUCCESS_WHAT = 0;

	/**
	 * Sent by DownloadThread when the download throws; UpgradeHandler matches the literal -1, so
	 * the two must stay equal.
	 */
	private static final int ERROR_WHAT = -1;

	/* 应用存储目录名 */
	public static final String WINNER_DIR = "/winner";

	/* 下载地址 */
	private String downloadUrl;

	/* 通知ID */
	public static final int NOTIFICATION_ID = 111;

	/**
	 * These three fields are set by showNotification and read by DownloadListener and
	 * UpgradeHandler, so showNotification must run before any download callback.
	 */
	NotificationManager notificationManager = null;
	Notification notification = null;
	PendingIntent pendingIntent = null;

	/* 应用存储路径 */
	private File storageDir = null;

	/**
	 * Target file of the current download, written by onStartCommand and DownloadThread and read
	 * by the listener and handler to validate and install it.
	 */
	File apkFile = null;

	/**
	 * Built when the service object is constructed, so its messages run on that thread's looper
	 * rather than on DownloadThread.
	 */
	Handler handler = new UpgradeHandler(this);

	private FileDownloader.DownloadCallback listener = new DownloadListener(this);

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		// A null intent carries no URL, so the service stops at once.
		if (intent == null) {
			stopSelf();
			return super.onStartCommand(intent, flags, startId);
		}

		downloadUrl = intent.getStringExtra("mDownloadUrl");
		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) {
			storageDir = new File(Environment.getExternalStorageDirectory()
					.getPath() + WINNER_DIR);
			if (storageDir.exists()) {
				// 一个有效下载地址必须有一个"/"
				String filePath = downloadUrl.substring(
						downloadUrl.lastIndexOf("/"), downloadUrl.length());
				byte bytes[] = "5.5.1.11".getBytes();
				filePath += new String(BytesCodec.encode(bytes)) + ".apk";
				apkFile = new File(storageDir.getPath() + "/" + filePath);
				// A file that exists and passes the signature check is installed, and the service
				// stops without downloading.
				if (apkFile.exists() && apkFile.isFile()
						&& isValidApk(apkFile.getPath())) {
					installApk(apkFile);
					stopSelf();
					return super.onStartCommand(intent, flags, startId);
				}
			}

			// The notification is posted before the thread starts so DownloadListener finds its
			// fields set.
			showNotification();

			Thread downloadThread = new DownloadThread();
			downloadThread.start();
		}

		return super.onStartCommand(intent, flags, startId);
	}

	/**
	 * Runs the download off the calling thread; stopSelf is called once run ends, whichever branch
	 * it took.
	 */
	class DownloadThread extends Thread {
		@Override
		public void run() {
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				if (storageDir == null) {
					storageDir = new File(Environment
							.getExternalStorageDirectory().getPath()
							+ WINNER_DIR);
				}
				// 目录存在或创建成功时才下载
				if (storageDir.exists() || storageDir.mkdirs()) {
					// 一个有效下载地址必须有一个"/"
					String filePath = downloadUrl.substring(
							downloadUrl.lastIndexOf("/"), downloadUrl.length());
					byte bytes[] = "5.5.1.11".getBytes();
					filePath += new String(BytesCodec.encode(bytes));
					// The download target is the fixed name JingYingHui.apk in the storage
					// directory, independent of the URL.
					apkFile = new File(storageDir.getPath() + "/JingYingHui.apk");
					// 判断是否存在当前版本
					if (apkFile.exists() && apkFile.isFile()
							&& isValidApk(apkFile.getPath())) {
						installApk(apkFile);
					} else {
						// Any exception from the download is reported as ERROR_WHAT, so the
						// handler shows a failure toast and removes the notification.
						try {
							// 下载文件
							FileDownloader.download(downloadUrl, apkFile, listener);
						} catch (Exception e) {
							Message msg = handler.obtainMessage();
							msg.what = ERROR_WHAT;
							handler.sendMessage(msg);
							e.printStackTrace();
						}
					}
				}
			}
			stopSelf();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * 显示通知栏
	 */
	private void showNotification() {
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		notification = new Notification();
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setClass(getApplicationContext(), AppUpgradeService.class);

		// FLAG_UPDATE_CURRENT updates an existing PendingIntent with the same request code instead
		// of creating a second one.
		pendingIntent = PendingIntent.getActivity(this, R.string.app_name,
				intent, PendingIntent.FLAG_UPDATE_CURRENT);
		notification.icon = R.drawable.app_icon;
		notification.tickerText = "开始下载";
		notification.contentIntent = pendingIntent;

		notification.contentView = new RemoteViews(getPackageName(),
				R.layout.app_upgrade_notification);

		// The bar starts at 0 of a fixed maximum of 100, the same scale onProgress uses.
		notification.contentView.setProgressBar(
				R.id.app_upgrade_progressbar, 100, 0, false);
		notification.contentView.setTextViewText(R.id.app_upgrade_title,
				"正在下载...");
		notification.contentView.setTextViewText(R.id.app_upgrade_text,
				"当前进度：0%");

		// 清除当前通知
		notificationManager.cancel(NOTIFICATION_ID);

		// 显示通知
		notificationManager.notify(NOTIFICATION_ID, notification);
	}

	/**
	 * 安装应用
	 * 
	 * @param apk
	 *            安装文件
	 */
	public void installApk(File apk) {
		Uri uri = Uri.fromFile(apk);
		Intent installIntent = new Intent(Intent.ACTION_VIEW);
		// A service context has no task of its own, so FLAG_ACTIVITY_NEW_TASK is needed to start
		// the installer activity.
		installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		installIntent.setDataAndType(uri,
				"application/vnd.android.package-archive");
		startActivity(installIntent);
	}

	/**
	 * Returns true only when the archive parses and its signature set equals the installed app's;
	 * an unparsable file or any exception yields false.
	 */
	public boolean isValidApk(String apkFilePath) {
		try {
			PackageManager pm = getPackageManager();
			PackageInfo info = pm.getPackageArchiveInfo(apkFilePath,
					PackageManager.GET_ACTIVITIES | PackageManager.GET_SIGNATURES);
			if (info == null) {
				return false;
			}
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			return signaturesMatch(installed.signatures, info.signatures);
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * Compares as sets, so order and duplicates are ignored. Null arrays or an empty expected
	 * array fail, and an empty actual array fails against a non-empty expected one.
	 */
	private static boolean signaturesMatch(Signature[] expected, Signature[] actual) {
		if (expected == null || actual == null || expected.length == 0) {
			return false;
		}
		return new HashSet<Signature>(Arrays.asList(expected))
				.equals(new HashSet<Signature>(Arrays.asList(actual)));
	}
}
