/*
 * Background thread that fetches update information and decides between an update dialog and
 * continuing startup: message 6 for a forced update, message 7 for an optional one, or otherwise
 * the silent-registration thread. The parsed fields are stored on the activity, where the dialogs
 * and upgrade listeners read them.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import org.json.JSONException;
import org.json.JSONObject;

class LaunchUpdateCheckThread extends Thread {

	// 隐式引用
	final LaunchActivity activity;

	/**
	 * 构造方法
	 */
	LaunchUpdateCheckThread(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.updateCheckResult = activity.executeHttpGet();
		// A result equal to "timeout" skips parsing and goes straight to silent registration.
		if ("timeout".equals(activity.updateCheckResult)) {
			activity.startSilentRegisterThread();
		} else {
			try {
				// A missing key or malformed JSON throws before any message is posted and
				// falls back to silent registration.
				JSONObject jsonObject = new JSONObject(activity.updateCheckResult);
				String dat = jsonObject.getString("update");// 是否要更新
				activity.serverVersion = jsonObject.getInt("version");// 服务器版本号
				String force = jsonObject.getString("force");// 是否强制更新

				activity.updateContent = jsonObject.getString("content");
				activity.downloadUrl = jsonObject.getString("url");

				// 如果要更新
				if (activity.serverVersion > 10) {
					// 提示更新
					if ("true".equals(dat)
							&& activity.serverVersion > 10) {
						// A dialog is shown only when update is "true" and the version is above
						// 10; for example, version 12 with force "false" posts message 7, while
						// version 10 continues with registration.
						if ("true".equals(force)) {// 强制更新
							activity.mHandler.sendEmptyMessage(6);
						} else { // 普通更新
							activity.mHandler.sendEmptyMessage(7);
						}
					} else {
						activity.startSilentRegisterThread();
					}
				} else {
					activity.startSilentRegisterThread();
				}

			} catch (JSONException e) {
				e.printStackTrace();
				activity.startSilentRegisterThread();
			}
		}
	}
}
