// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.customer.itn.utils;

import android.content.Context;

/**
 * 证书与许可文件。替身协议走本机明文连接,没有证书和许可:都返回 null。
 */
public class SSLUtils {
	public static byte[] getSSLBytes(Context context) {
		return null;
	}

	public static byte[] getLicenseBytes(Context context) {
		return null;
	}
}
