/*
 * Sends one trade packet with the logged-in user's id and token attached. Progress is reported to
 * a single Callback: onStart before sending, then onEvent and onEnd when the response arrives. A
 * callback must be set before execute. It is captured when execute is called, so a later
 * setCallback does not affect a request already sent.
 */
package com.wellebex.jingyinghui.net;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.net.HsItnOtherNetManager;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.AccountSession;

/**
 * 交易请求:带上登录用户的 user_id 和 token 发送业务包,应答交给回调。
 */
public class AuthRequest {

	private final TablePacket packet;

	private Callback callback;

	public AuthRequest(TablePacket packet) {
		this.packet = packet;
	}

	public void setCallback(Callback callback) {
		this.callback = callback;
	}

	/**
	 * 同 setCallback
	 */
	public void setListener(Callback listener) {
		this.callback = listener;
	}

	/**
	 * 发送请求,应答在网络线程回调
	 */
	public void execute() {
		// setAuthInfo writes id and token into the packet itself, so resending the same packet
		// uses the credentials from the latest call.
		AccountSession session = JYHApplication.getInstance().getUserInfo();
		packet.setAuthInfo(session.getUserId(), session.getUserToken());
		final Callback cb = callback;
		// The same function-id text goes to onStart and onEnd, letting callers pair them.
		final String tag = String.valueOf(packet.getFunctionId());
		cb.onStart(tag);
		HsItnOtherNetManager.sendTradeRequest(packet, new NetworkListener() {

			@Override
			public void onNetResponse(INetworkEvent event) {
				cb.onEvent(event);
				cb.onEnd(tag);
			}
		});
	}

	/**
	 * 同 execute
	 */
	public void send() {
		execute();
	}
}
