/*
 * Main-loop Handler that passes any message carrying an INetworkEvent to the AppConfig it was
 * built with. Messages without one are ignored.
 */
package com.wellebex.jingyinghui.trade;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * 把网络应答交给 AppConfig.onVersionQueryReply。
 */
class NetworkHandler extends Handler {
	final AppConfig config;

	/**
	 * The no-argument Handler constructor binds to the current thread's Looper, so this must be
	 * built on a thread that has one.
	 */
	NetworkHandler(AppConfig config) {
		this.config = config;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.obj instanceof INetworkEvent) {
			config.onVersionQueryReply((INetworkEvent) msg.obj);
		}
	}
}
