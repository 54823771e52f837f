/*
 * Opens one shared connection to a trading server, sends business packets over it, and matches
 * each asynchronous reply back to the caller's listener. initNetManager builds a NetworkAddr with
 * a timeout and with key and license bytes from SSLUtils. initConnection then registers that
 * address in DtkConfig, creates the NetworkManager, starts the connection and blocks on lock until
 * the status listener reports "0" or "-1". All state is static, so every caller shares the
 * connection, instance id, route id and cert id. sendTradeRequest stamps the stored ids onto the
 * packet, files the listener under the event id and posts the event; eventlistener later removes
 * that entry, passes the body to SecretToolkit and calls the listener.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.net;

import android.content.Context;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.ItnPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.secret.SecretToolkit;
import com.wellebex.armo.sdk.common.busi.customer.itn.utils.SSLUtils;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.Environment;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.event.CommonEvent_2;
import com.wellebex.armo.sdk.common.event.EventFactory;
import com.wellebex.armo.sdk.common.net.NetworkFactory;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetConnStatusListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkManager;
import com.wellebex.armo.sdk.interfaces.net.NetworkStatusListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class HsItnNetManager {
	
	/**
	 * Address codes index into ayAddress; a code at or above the array length, e.g. 3 with three
	 * entries, selects index 0.
	 */
	public static final int ADDRESS_SIT = 0;
	public static final int ADDRESS_UAT = 1; // 外网测试
	public static final int ADDRESS_PRD = 2; // 生产环境

	/**
	 * Cleared under lock by the connect callback or by the exception path, so the wait in
	 * initConnection is skipped if the outcome is already known.
	 */
	private static boolean needLock = false; // 默认不需要等待锁

	/**
	 * Each entry is a colon-separated address string passed unchanged to the NetworkAddr
	 * constructor, and its position is the address code.
	 */
	private static String[] ayAddress = {
			"203.0.113.1:11335:11341:7003:11342:公司外网",
			"203.0.113.2:7001:7002:7003:7004:阿里云测试",
			"203.0.113.3:7001:7002:7003:7004:阿里云"
	};
	private static String mCompId = null;
	private static String mInstId = null;
	private static String mCertId = null;
	private static NetworkManager itnJYConn = null; // jy
	private static String result = "-1";
	/**
	 * Zero-length array used only as the monitor for wait and notify between initConnection and
	 * the connect callback.
	 */
	private static byte[] lock = new byte[0];
	
	public static String initNetManager(int address,String instId, Context context ){
		if(address >= ayAddress.length){
			 address = 0;
		}
		NetworkAddr addr = new NetworkAddr(ayAddress[address]);
		addr.setConnectTimeOut(5000);
		addr.setKeyBytes(SSLUtils.getSSLBytes(context));
		addr.setSSLPWD("<ssl-password>");
		addr.setLicenseBytes(SSLUtils.getLicenseBytes(context));
		return initConnection(addr,instId,context);
	}
	/**
	 * Returns "0" on success and "-1" otherwise. If a manager already exists, setup is skipped and
	 * the previous attempt's result is returned.
	 */
	private static String initConnection(NetworkAddr address,String instId, Context context ){
		mInstId = instId;
		needLock = true; // 连接之前应将needLock置为true
		if (itnJYConn == null) {
			// The address is added to DtkConfig first so that the list read back into the manager
			// below includes it.
			DtkConfig.getInstance().setApplicationContext(context);
			DtkConfig.getInstance().addNetworkAddr(address);
			itnJYConn = NetworkFactory.getNetManager();
			itnJYConn.setNetworkAddrList(DtkConfig.getInstance()
					.getNetworkAddrs());
			Environment em = new Environment();
			em.setIdentityName(DtkConfig.getInstance().getClientUnique());
			itnJYConn.setEnvironment(em);
			itnJYConn.setNetworkStatusListener(new NetworkStatusListener() {

				@Override
				public void onConnect(NetworkManager networkManage,
						boolean success) {
					// Records the outcome, then wakes the thread waiting in initConnection and
					// clears needLock so that a later check does not wait.
					if (success) {
						result = "0";
					} else {
						result = "-1";
					}
					synchronized (lock) {
						lock.notify();
						needLock = false;
					}
				}

				@Override
				public void onClose(NetworkManager networkManager) {
					
				}

				@Override
				public void onAuthenticate(int success) {
					
				}
			});
				// If starting the connection throws, the flag is cleared here so the wait below is
				// skipped.
				try {
					itnJYConn.setNetworkType(3);
					itnJYConn.establishConnection();
				} catch (Exception e) {
					synchronized (lock) {
						result = "-1";
						needLock = false;
					}
				}
			// The wait has no timeout argument; an interrupt ends it early, and result keeps
			// whatever value it held.
			synchronized (lock) {
				if (needLock) {
					try {
						lock.wait();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
		}
		
		// Runs on every call, including when the connection already existed.
		SecretToolkit.getInstance().loadColumns();
		return result;
	}
	
	public static String initNetManager(String address,String instId, Context context ){
		NetworkAddr addr = new NetworkAddr(address);
		addr.setConnectTimeOut(5000);
		addr.setKeyBytes(SSLUtils.getSSLBytes(context));
		addr.setSSLPWD("<ssl-password>");
		addr.setLicenseBytes(SSLUtils.getLicenseBytes(context));
		return initConnection(addr,instId,context);
	}
	/**
	 * Returns the event id, which is also the listenerMap key; the reply arrives later through
	 * eventlistener.
	 */
	public static int sendTradeRequest(ItnPacket itnPacket,
			final NetworkListener networkListener) {

		// 发送请求时,若未初始化网络管理器则进行初始化
		if (itnJYConn == null) {
			// Creates the manager lazily from the addresses already in DtkConfig, without the
			// status listener or the establishConnection call that initConnection uses.
			itnJYConn = NetworkFactory.getNetManager();
			itnJYConn.setNetworkAddrList(DtkConfig.getInstance()
					.getNetworkAddrs());
			Environment em = new Environment();
			em.setIdentityName(DtkConfig.getInstance().getClientUnique());
			itnJYConn.setEnvironment(em);
			try {
				itnJYConn.setNetworkType(3);
			} catch (Exception e) {
			}
		}

		// 组件路由
		if (itnPacket.getFunctionId() == 819200) {
			// A packet with function id 819200 replaces the stored route id with its comp_id, and
			// that id stays in use for later requests until it changes.
			mCompId = itnPacket.getDataset().getString("comp_id");
		}

		if (mInstId != null) {
			itnPacket.setInfoByParam("inst_id", mInstId);
		}

		// 添加证书号
		if (mCertId != null) {
			String certId = itnPacket.getInfoByParam("cert_id");
			// A non-empty cert_id already on the packet is kept; the stored value fills in only
			// null or empty ones.
			if (certId == null || certId.length() == 0) {
				itnPacket.setInfoByParam("cert_id", mCertId);
			}
		}
		INetworkEvent event = EventFactory.getEvent();
		event.setBizPacket(itnPacket);

		// The packet is attached to the event before SecretToolkit processes it, so secretIn sees
		// the fully stamped packet.
		SecretToolkit.getInstance().secretIn(event);
		// 设置事件的路由信息。
		if (mCompId != null) {
			((CommonEvent_2) event).setJresRouteInfo(mCompId);
		}

		final int ret = event.getEventId();
		// The listener is stored before posting so that a reply arriving at once still finds its
		// entry.
		listenerMap.put(ret, networkListener);

		itnJYConn.postEvent(event, eventlistener);

		return ret;
	}
	

	public static void setCompId(String compid){
		mCompId = compid;
	}
	public static void shutdown() {
		if (itnJYConn != null) {
			itnJYConn.terminate();
		}
		// Nulled even when terminate was skipped, so the next initConnection rebuilds the manager;
		// entries left in listenerMap stay.
		itnJYConn = null;
	}
	/**
	 * Synchronized because senders add entries while the reply callback removes them. Each entry
	 * is removed on its first reply, so a second response with the same id is ignored.
	 */
	private static Map<Integer, NetworkListener> listenerMap = Collections.synchronizedMap(new HashMap<Integer, NetworkListener>());

	private static NetworkListener eventlistener = new NetworkListener() {

		@Override
		public void onNetResponse(INetworkEvent networkEvent) {
			NetworkListener listener = listenerMap.remove(networkEvent
					.getEventId());
			if (listener != null) {
				// 返回的消息交由SecretToolkit处理，再回调对应侦听
				byte[] byte2 = networkEvent.getMessageBody();
				// The body reaches SecretToolkit, keyed by event id, before the caller's listener
				// runs.
				SecretToolkit.getInstance().putEvent(byte2,networkEvent.getEventId());
				listener.onNetResponse(networkEvent);
			}
		}
	};

	/* 设置连接状态的监听器 */
	public static void setNetConnStatusListener(NetConnStatusListener listener) {
		// Has no effect until a manager exists, so call it after initNetManager or after the first
		// sendTradeRequest.
		if (itnJYConn != null) {
			itnJYConn.setNetConnStatusListener(listener);
		}
	}

	/**
	 * 设置certId变量的值
	 */
	public static void setCertId(String certId) {
		mCertId = certId;
	}
}
