// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.quote;

/**
 * 扩展实时行情包,记录同实时行情。
 */
public class QuoteRealTimeExtPacket extends QuotePacket {
	public QuoteRealTimeExtPacket(byte[] body) {
		super(body);
	}

	public float getNewPrice() {
		return num("price");
	}
}
