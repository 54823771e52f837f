// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.interfaces.net;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * 应答(及推送)的侦听器。
 */
public abstract class NetworkListener {
	public abstract void onNetResponse(INetworkEvent event);
}
