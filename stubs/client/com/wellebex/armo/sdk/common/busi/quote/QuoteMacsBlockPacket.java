// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.quote;

/**
 * 板块排序行情包(功能号 5011),格式同 5009。
 */
public class QuoteMacsBlockPacket extends QuoteMacsSortPacket {
	public QuoteMacsBlockPacket(byte[] body) {
		super(body);
	}
}
