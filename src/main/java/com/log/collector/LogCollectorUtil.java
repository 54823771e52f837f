/*
 * Supplies the time stamp and app version details for log file headers, reading the version from
 * the package manager for the app's own package; the version getters fall back to a fixed value
 * when the lookup fails.
 */
package com.log.collector;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日志文件头用到的时间和版本信息
 */
public class LogCollectorUtil {

	/**
	 * 当前时间 yyyy-MM-dd HH:mm:ss
	 */
	public static String getCurrentTime() {
		// A new formatter is built on every call, so no SimpleDateFormat instance is ever shared
		// between threads.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	/**
	 * 版本名称, 取不到时返回 ""
	 */
	public static String getVerName(Context context) {
		try {
			// Flags 0 request the basic PackageInfo only, which is enough for versionName and
			// versionCode.
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return "";
		}
	}

	/**
	 * 版本号, 取不到时返回 -1
	 */
	public static int getVerCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return -1;
		}
	}
}
