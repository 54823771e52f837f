// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit;

/**
 * 证券类型的参数。
 */
public class SimpleSecuType {
	/** 价格单位:整数价格除以它得到元 */
	public float priceUnit = 1000;

	public SimpleSecuType(float priceUnit) {
		this.priceUnit = priceUnit;
	}
}
