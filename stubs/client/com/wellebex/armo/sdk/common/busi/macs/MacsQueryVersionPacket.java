// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 版本查询应答(功能号 204),表格列 version。
 */
public class MacsQueryVersionPacket extends TablePacket {
	public MacsQueryVersionPacket(byte[] body) {
		super(body);
		setFunctionId(204);
	}
}
