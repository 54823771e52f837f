// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.customer.itn.secret;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * 字段加解密的挂钩。替身协议不加密:各方法原样放过。
 */
public class SecretToolkit {
	private static final SecretToolkit instance = new SecretToolkit();

	public static SecretToolkit getInstance() {
		return instance;
	}

	/** 载入需加密的列(替身没有) */
	public void loadColumns() {
	}

	/** 发送前处理请求(原样) */
	public void secretIn(INetworkEvent event) {
	}

	/** 收到应答后处理 body(原样) */
	public void putEvent(byte[] body, int eventId) {
	}
}
