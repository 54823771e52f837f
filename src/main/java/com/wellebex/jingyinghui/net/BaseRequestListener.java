package com.wellebex.jingyinghui.net;

/**
 * 请求侦听器,与 Callback 同形。
 */
public interface BaseRequestListener extends com.wellebex.jingyinghui.net.Callback {

	/**
	 * 侦听器的回调,同 BaseRequestListener
	 */
	public interface Callback extends BaseRequestListener {
	}
}
