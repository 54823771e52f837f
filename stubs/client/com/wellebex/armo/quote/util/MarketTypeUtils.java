// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.quote.util;

/**
 * 代码类型的拆分。
 */
public class MarketTypeUtils {
	/** 市场:高 4 位 */
	public static int MakeMarket(int codeType) {
		return codeType & 0xF000;
	}

	/** 品种:低字节 */
	public static int MakeSubMarket(int codeType) {
		return codeType & 0xFF;
	}
}
