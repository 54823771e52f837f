// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.net;

import com.wellebex.armo.sdk.interfaces.net.NetworkManager;

/**
 * 生成网络连接。
 */
public class NetworkFactory {
	public static NetworkManager getNetManager() {
		return new SocketNetworkManager();
	}
}
