// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.quote;

/**
 * 扩展分时走势包。
 */
public class QuoteTrendExtPacket extends QuoteTrendAbstractPacket {
	public QuoteTrendExtPacket(byte[] body) {
		super(body);
	}
}
