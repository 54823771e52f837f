// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.customer.itn.packet;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * ITN 业务包(子系统号 0)。
 */
public class ItnPacket extends TablePacket {
	public ItnPacket(int functionId) {
		super(0, functionId);
	}

	public ItnPacket(byte[] body) {
		super(body);
	}
}
