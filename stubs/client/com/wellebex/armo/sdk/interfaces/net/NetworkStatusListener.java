// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.interfaces.net;

/**
 * 网络状态侦听器。
 */
public interface NetworkStatusListener {
	void onConnect(NetworkManager networkManager, boolean success);

	void onClose(NetworkManager networkManager);

	void onAuthenticate(int success);
}
