/*
 * Keeps a single static connection to a trading server for TablePacket requests and routes each
 * asynchronous reply to the listener registered under its event id. initNetManager builds a
 * NetworkAddr with a timeout and with key and license data from SSLUtils. initConnection registers
 * the address in DtkConfig, creates the NetworkManager, attaches a NetConnStatusListener and
 * blocks on lock until onConnectSuccess or onConnectFailed sets result. sendTradeRequest fills the
 * routing fields, with a component id that defaults to "10030" and a fixed sender route, adds the
 * stored instance id, posts the event and returns its id. Replies pass through eventlistener,
 * which hands the body to SecretToolkit before calling the caller's listener.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.net;

import android.content.Context;

import com.wellebex.armo.sdk.common.busi.TablePacket;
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

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class HsItnOtherNetManager {
	/**
	 * Codes index into ayAddress; any code at or above its length, e.g. 3, falls back to index 0.
	 */
	public static final int ADDRESS_SIT = 0;
	public static final int ADDRESS_UAT = 1; // 外网测试
	public static final int ADDRESS_PRD = 2; // 生产环境

	private static boolean needLock = false; // 默认不需要等待锁

	/**
	 * Colon-separated address strings parsed by NetworkAddr; the array position is the address
	 * code.
	 */
	private static String[] ayAddress = {
			"203.0.113.4:7151:7152:7153:7154:云上生产地址2",
			"203.0.113.2:7001:7002:7003:7004:阿里云测试",
			"203.0.113.3:7001:7002:7003:7004:阿里云",
	};
	private static String mCompId = null;
	private static String mInstId = null;
	private static String mCertId = null;
	private static NetworkManager itnJYConn = null; // jy
	/**
	 * Last connect outcome returned by initConnection: "0" after onConnectSuccess, "-1" after a
	 * failure or an exception.
	 */
	private static String result = "-1";
	/**
	 * Monitor shared by the waiting initConnection and the connect callbacks.
	 */
	private static byte[] lock = new byte[0];
	private static String mSenderCompId = null;

	public static String initNetManager(int address, String instId,
			Context context) {
		if (address >= ayAddress.length) {
			address = 0;
		}
		NetworkAddr addr = new NetworkAddr(ayAddress[address]);
		addr.setConnectTimeOut(5000);
		addr.setKeyBytes(SSLUtils.getSSLBytes(context));
		addr.setSSLPWD("<ssl-password>");
		addr.setLicenseBytes(SSLUtils.getLicenseBytes(context));
		return initConnection(addr, instId, context);
	}

	/**
	 * When a manager already exists, only mInstId is updated and SecretToolkit columns reloaded,
	 * and the earlier result is returned without reconnecting.
	 */
	private static String initConnection(NetworkAddr address, String instId,
			Context context) {
		mInstId = instId;
		needLock = true; // 连接之前应将needLock置为true
		if (itnJYConn == null) {
			DtkConfig.getInstance().setApplicationContext(context);
			// Added before the manager is created so that setNetworkAddrList below receives a list
			// containing it.
			DtkConfig.getInstance().addNetworkAddr(address);
			itnJYConn = NetworkFactory.getNetManager();
			itnJYConn.setNetworkAddrList(DtkConfig.getInstance()
					.getNetworkAddrs());
			Environment em = new Environment();
			em.setIdentityName(DtkConfig.getInstance().getClientUnique());
			itnJYConn.setEnvironment(em);

			// Only the success and failure callbacks touch result and the lock; the other three
			// are empty.
			itnJYConn.setNetConnStatusListener(new NetConnStatusListener() {

				@Override
				public void onConnectSuccess(int networkType) {
					result = "0";
					// needLock is cleared under the same lock the caller waits on, so a callback
					// that fires before the caller reaches the wait stops it from waiting at all.
					synchronized (lock) {
						lock.notify();
						needLock = false;
					}

				}

				@Override
				public void onConnectFailed(int networkType) {
					result = "-1";
					synchronized (lock) {
						lock.notify();
						needLock = false;
					}
				}

				@Override
				public void onReConnect(int networkType) {

				}

				@Override
				public void onConnectClosed(int networkType) {

				}

				@Override
				public void onConnectStatusChanged(int networkType) {

				}

			});
			// An exception here means no callback may arrive, so needLock is cleared to let the
			// check below skip the wait.
			try {
				itnJYConn.setNetworkType(3);
				itnJYConn.establishConnection();
			} catch (Exception e) {
				result = "-1";
				synchronized (lock) {
					needLock = false;
				}
			}
			// The wait has no timeout; an interrupt ends it early and returns whatever result
			// holds.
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

		// Runs on every call, after the connection attempt has finished or been skipped.
		SecretToolkit.getInstance().loadColumns();
		return result;
	}

	public static String initNetManager(String address, String instId,
			Context context) {
		NetworkAddr addr = new NetworkAddr(address);
		addr.setConnectTimeOut(5000);
		addr.setKeyBytes(SSLUtils.getSSLBytes(context));
		addr.setSSLPWD("<ssl-password>");
		addr.setLicenseBytes(SSLUtils.getLicenseBytes(context));
		return initConnection(addr, instId, context);
	}

	/**
	 * Returns the event id used as the listenerMap key; the response is delivered later on
	 * eventlistener.
	 */
	public static int sendTradeRequest(TablePacket itnPacket,
			final NetworkListener networkListener) {

		// 发送请求时,若未初始化网络管理器则进行初始化
		if (itnJYConn == null) {
			// Creates a manager from the addresses already in DtkConfig, without a status listener
			// or an establishConnection call.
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
		if (itnPacket.getFunctionId() == 819200
				|| itnPacket.getFunctionId() == 331100) {
			// Function ids 819200 and 331100 both take comp_id from the packet's dataset; if that
			// is null, the default below applies.
			mCompId = itnPacket.getDataset().getString("comp_id");
		}

		// If no route id has been set, e.g. on a first request with another function id and no
		// setCompId call, the route is "10030", which then persists for later requests.
		if (mCompId == null) {
			mCompId = "10030";
		}

		if (mInstId != null) {
			itnPacket.setInfoByParam("inst_id", mInstId);
		}

		INetworkEvent event = EventFactory.getEvent();
		event.setBizPacket(itnPacket);

		// SecretToolkit processes the event after the instance id is stamped and before the
		// routing info is added.
		SecretToolkit.getInstance().secretIn(event);
		// 设置事件的路由信息。
		if (mCompId != null) {
			((CommonEvent_2) event).setJresRouteInfo(mCompId);
		}
		// Reassigned to the same constant on each request, so the null check that follows always
		// passes.
		mSenderCompId = ",20080,";
		if (mSenderCompId != null) {
			((CommonEvent_2) event).setSenderCompIdRouteInfo(mSenderCompId);
		}
		final int ret = event.getEventId();
		// Registered before postEvent so that an immediate reply still finds its listener.
		listenerMap.put(ret, networkListener);

		itnJYConn.postEvent(event, eventlistener);

		return ret;
	}

	public static void setCompId(String compid) {
		mCompId = compid;
	}

	public static void shutdown() {
		if (itnJYConn != null) {
			itnJYConn.terminate();
		}
		// Nulled unconditionally, so the next initConnection or sendTradeRequest builds a new
		// manager; pending listeners stay in listenerMap.
		itnJYConn = null;
	}

	/**
	 * Synchronized because sends add entries while the reply callback removes them; removal on the
	 * first reply makes later replies with the same id no-ops.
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
				// Hands the raw body to SecretToolkit under the event id before the caller's
				// listener sees the event.
				SecretToolkit.getInstance().putEvent(byte2,
						networkEvent.getEventId());
				listener.onNetResponse(networkEvent);
			}
		}
	};

	/* 设置连接状态的监听器 */
	public static void setNetConnStatusListener(NetConnStatusListener listener) {
		// Has no effect until a manager has been created by initNetManager or sendTradeRequest.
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
