// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.interfaces.net;

import java.util.List;

import com.wellebex.armo.sdk.common.config.Environment;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * 一条到后台的连接。
 */
public interface NetworkManager {
	/** 地址列表,连接用第一个地址 */
	void setNetworkAddrList(List<NetworkAddr> addrs);

	void setEnvironment(Environment environment);

	void setNetworkStatusListener(NetworkStatusListener listener);

	void setNetConnStatusListener(NetConnStatusListener listener);

	void setNetworkType(int networkType);

	/** 异步建立连接,结果(成功或失败)总会通知侦听器 */
	void establishConnection();

	/** 异步发送事件,应答交给 listener */
	void postEvent(INetworkEvent event, NetworkListener listener);

	void terminate();
}
