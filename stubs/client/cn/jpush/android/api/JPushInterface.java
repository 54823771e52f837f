// 本文件是推送服务 SDK 的替身(stand-in):本地注册号,不连推送服务器,什么也不发送。
package cn.jpush.android.api;

import java.util.UUID;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 推送服务入口。注册号在本机生成一次并保存,以后总是同一个。
 */
public class JPushInterface {
	private static final String PREFS = "push_stand_in";

	/** 替身没有调试日志 */
	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
		getRegistrationID(context);
	}

	/** 本机标识 */
	public static String getUdid(Context context) {
		return stableValue(context, "udid");
	}

	/** 本机的推送注册号 */
	public static String getRegistrationID(Context context) {
		// Never empty here, unlike real JPush, which gives an empty string until server
		// registration succeeds.
		return stableValue(context, "registration_id");
	}

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	private static synchronized String stableValue(Context context, String key) {
		SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String value = prefs.getString(key, null);
		if (value == null) {
			value = UUID.randomUUID().toString().replace("-", "");
			prefs.edit().putString(key, value).commit();
		}
		return value;
	}
}
