// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.event;

import java.util.concurrent.atomic.AtomicInteger;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * 生成带新请求号的事件。
 */
public class EventFactory {
	private static final AtomicInteger nextId = new AtomicInteger(1);

	public static INetworkEvent getEvent() {
		return newEvent();
	}

	public static CommonEvent_2 newEvent() {
		return new CommonEvent_2(nextId.getAndIncrement());
	}
}
