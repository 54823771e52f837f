// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.interfaces.event;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 一次请求及其应答的事件。应答事件与请求事件的 eventId、functionId 相同。
 */
public interface INetworkEvent {
	/** 请求号,每个请求唯一 */
	int getEventId();

	/** 功能号 */
	int getFunctionId();

	/** 返回码,0 为成功 */
	int getReturnCode();

	/** 错误号,成功时为 "" */
	String getErrorNo();

	/** 错误信息,成功时为 "" */
	String getErrorInfo();

	/** 应答的 body(UTF-8 JSON),无 body 时为空数组 */
	byte[] getMessageBody();

	/** 设置请求的业务包 */
	void setBizPacket(TablePacket packet);
}
