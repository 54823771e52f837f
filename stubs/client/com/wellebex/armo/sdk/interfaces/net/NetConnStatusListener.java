// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.interfaces.net;

/**
 * 连接状态侦听器,参数为网络类型。
 */
public interface NetConnStatusListener {
	void onConnectSuccess(int networkType);

	void onConnectFailed(int networkType);

	void onReConnect(int networkType);

	void onConnectClosed(int networkType);

	void onConnectStatusChanged(int networkType);
}
