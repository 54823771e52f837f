// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.quote;

/**
 * 分时走势包(功能号 769)。
 */
public class QuoteTrendPacket extends QuoteTrendAbstractPacket {
	public QuoteTrendPacket(byte[] body) {
		super(body);
	}
}
