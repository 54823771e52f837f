// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import android.content.Context;

/**
 * SDK 的全局配置。
 */
public class DtkConfig {
	private static final DtkConfig instance = new DtkConfig();

	private Context applicationContext;
	private final List<NetworkAddr> networkAddrs = new CopyOnWriteArrayList<NetworkAddr>();
	private String clientUnique;
	private String clientType;
	private String clientVersion;
	// true: 应答在主线程回调; false: 在网络线程回调
	private volatile boolean dispatchUI = true;
	private volatile boolean logPacket = false;

	public static DtkConfig getInstance() {
		return instance;
	}

	public Context getApplicationContext() {
		return applicationContext;
	}

	public void setApplicationContext(Context context) {
		this.applicationContext = context;
	}

	public void addNetworkAddr(NetworkAddr addr) {
		networkAddrs.add(addr);
	}

	public List<NetworkAddr> getNetworkAddrs() {
		return networkAddrs;
	}

	public String getClientUnique() {
		return clientUnique;
	}

	public void setClientUnique(String clientUnique) {
		this.clientUnique = clientUnique;
	}

	public String getClientType() {
		return clientType;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}

	public String getClientVersion() {
		return clientVersion;
	}

	public void setClientVersion(String clientVersion) {
		this.clientVersion = clientVersion;
	}

	public boolean isDispatchUI() {
		return dispatchUI;
	}

	public void setDispatchUI(boolean dispatchUI) {
		this.dispatchUI = dispatchUI;
	}

	public boolean isLogPacketJug() {
		return logPacket;
	}

	/** 是否在日志中记录收发的帧 */
	public void setLogPacketJug(boolean logPacket) {
		this.logPacket = logPacket;
	}
}
