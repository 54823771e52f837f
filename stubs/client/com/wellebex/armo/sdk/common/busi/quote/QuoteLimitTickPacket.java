// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.quote;

/**
 * 逐笔成交包(应用只构造,不读)。
 */
public class QuoteLimitTickPacket extends QuotePacket {
	public QuoteLimitTickPacket(byte[] body) {
		super(body);
	}
}
