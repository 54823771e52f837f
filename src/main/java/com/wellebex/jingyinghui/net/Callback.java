package com.wellebex.jingyinghui.net;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * 交易请求的回调:发送前 onStart,收到应答(或网络失败的错误应答)时 onEvent,随后 onEnd。
 * 参数 tag 为请求的功能号。
 */
public interface Callback {
	void onStart(String tag);

	void onLog(String log);

	void onEnd(String tag);

	void onEvent(INetworkEvent event);
}
