// 本文件是厂商 SDK 的替身(stand-in):行情通道。
package com.wellebex.armo.sdk.common.util;

import java.util.ArrayList;

import org.json.JSONObject;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.Environment;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.event.CommonEvent_2;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.common.net.SocketNetworkManager;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;

/**
 * 行情通道:单例,自有一条连接,连到 DtkConfig 地址列表的第一个地址(帧格式见 SocketNetworkManager)。
 * 应答交给 listener.onNetResponse(event);listener 为 null 时以 Message.obtain(handler, 0, event) 发给 handler。
 */
public class NetworkDataWorker {
	private static NetworkDataWorker instance;

	private SocketNetworkManager manager;
	private volatile NetworkListener pushListener;
	private volatile Handler pushHandler;

	public static synchronized NetworkDataWorker getInstance() {
		if (instance == null) {
			instance = new NetworkDataWorker();
		}
		return instance;
	}

	private synchronized SocketNetworkManager manager() {
		if (manager == null) {
			manager = new SocketNetworkManager();
			// 第一次发送时的地址
			manager.setNetworkAddrList(new ArrayList<NetworkAddr>(DtkConfig.getInstance().getNetworkAddrs()));
			Environment em = new Environment();
			em.setIdentityName(DtkConfig.getInstance().getClientUnique());
			manager.setEnvironment(em);
			manager.setPushListener(new NetworkListener() {
				@Override
				public void onNetResponse(INetworkEvent event) {
					deliver(event, pushListener, pushHandler);
				}
			});
		}
		return manager;
	}

	/**
	 * 发送一个行情请求,返回请求号。
	 */
	public int post(int functionId, JSONObject query, final NetworkListener listener, final Handler handler) {
		CommonEvent_2 event = EventFactory.newEvent();
		event.setFunctionId(functionId);
		event.setQuery(query == null ? new JSONObject() : query);
		manager().postEvent(event, new NetworkListener() {
			@Override
			public void onNetResponse(INetworkEvent reply) {
				deliver(reply, listener, handler);
			}
		});
		return event.getEventId();
	}

	/**
	 * 接收每个推送帧(如 fid 101);两个参数都为 null 即清除。
	 */
	public synchronized void setPushListener(NetworkListener listener, Handler handler) {
		this.pushListener = listener;
		this.pushHandler = handler;
	}

	/** 关闭行情连接 */
	public synchronized void destroy() {
		if (manager != null) {
			manager.terminate();
			manager = null;
		}
	}

	private static void deliver(INetworkEvent event, NetworkListener listener, Handler handler) {
		if (listener != null) {
			listener.onNetResponse(event);
		} else if (handler != null) {
			Message.obtain(handler, 0, event).sendToTarget();
		}
	}
}
