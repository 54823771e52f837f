/*
 * Classifies the active network as wifi, mobile or noneNet from ConnectivityManager. TAApplication
 * uses the result to detect changes.
 */
package com.wellebex.jingyinghui.ta.util.netstate;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态工具
 */
public class TANetWorkUtil {

	/** 网络类型 */
	public enum netType {
		wifi, mobile, noneNet
	}

	/**
	 * 当前连接的网络类型，未连接时为noneNet
	 */
	public static netType getNetType(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		// A network that exists but is not connected counts as noneNet.
		if (info == null || !info.isConnected()) {
			return netType.noneNet;
		}
		// Every connected type other than wifi is reported as mobile.
		if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			return netType.wifi;
		}
		return netType.mobile;
	}

}
