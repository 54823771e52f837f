// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.config;

/**
 * 服务器地址,格式 "host:port1:port2:port3:port4:name",连接用 port1。
 */
public class NetworkAddr {
	private String host;
	private int port;
	private String name;
	private int connectTimeOut = 5000;

	public NetworkAddr(String address) {
		String[] parts = address.split(":");
		host = parts[0].trim();
		port = parts.length > 1 ? Integer.parseInt(parts[1].trim()) : 0;
		name = parts.length > 5 ? parts[5] : "";
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}

	public String getName() {
		return name;
	}

	public int getConnectTimeOut() {
		return connectTimeOut;
	}

	public void setConnectTimeOut(int connectTimeOut) {
		this.connectTimeOut = connectTimeOut;
	}

	/** 替身协议不加密,证书不用 */
	public void setKeyBytes(byte[] keyBytes) {
	}

	/** 替身协议不加密,密码不用 */
	public void setSSLPWD(String pwd) {
	}

	/** 替身协议没有许可文件 */
	public void setLicenseBytes(byte[] licenseBytes) {
	}

	@Override
	public String toString() {
		return host + ":" + port + ":" + name;
	}
}
