// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.quote.initdata;

/**
 * 一个交易时段,开盘、收盘都是当地时间的当日分钟数(9:30 为 570)。
 */
public class SecuTypeTime {
	private short openTime;
	private short closeTime;

	public SecuTypeTime(short openTime, short closeTime) {
		this.openTime = openTime;
		this.closeTime = closeTime;
	}

	public short getOpenTime() {
		return openTime;
	}

	public short getCloseTime() {
		return closeTime;
	}
}
