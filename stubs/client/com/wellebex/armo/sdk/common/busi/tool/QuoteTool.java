// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.tool;

import com.wellebex.armo.quote.CodeInfo;

/**
 * 行情工具。
 */
public class QuoteTool {
	/** 每手股数:一律 100 */
	public static int getDefaultHand(CodeInfo info) {
		return 100;
	}
}
