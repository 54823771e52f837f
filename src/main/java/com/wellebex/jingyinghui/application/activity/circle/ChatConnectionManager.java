/*
 * Keeps one process-wide XMPP connection, created lazily from the configured server on port 5222
 * with TLS and compression off. login reuses an existing session for the same account (case
 * ignored) and drops the connection first when another account is signed in. disconnect discards
 * the connection object, so the next getConnection builds a fresh one. All public methods are
 * synchronized on the single instance, which serializes access to connection and user.
 */
package com.wellebex.jingyinghui.application.activity.circle;

import com.wellebex.jingyinghui.application.base.JYHApplication;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.provider.ProviderManager;
import org.jivesoftware.smackx.provider.DelayInfoProvider;
import org.jivesoftware.smackx.provider.MUCAdminProvider;
import org.jivesoftware.smackx.provider.MUCOwnerProvider;
import org.jivesoftware.smackx.provider.MUCUserProvider;

/**
 * 聊天服务器连接管理:整个进程共用一个XMPP连接,服务器地址取配置xmpp_server,端口5222,明文认证。
 * getConnection()从不返回null,未登录时返回的是尚未连接的连接。
 */
public class ChatConnectionManager {

	/**
	 * Guarded by the synchronized getInstance; the constructor runs once per process, so
	 * registration happens once.
	 */
	private static ChatConnectionManager instance = null;

	// 聊天服务器端口
	private static final int PORT = 5222;
	// 登录时使用的资源名:每个进程不同,同一帐号在多处登录时互不顶替
	private static final String RESOURCE = "jyh" + Long.toHexString(System.currentTimeMillis());

	/**
	 * Null until the first getConnection and again after disconnect.
	 */
	private XMPPConnection connection = null;
	// 当前登录的聊天帐号
	private String user = null;

	private ChatConnectionManager() {
		registerProviders();
	}

	public static synchronized ChatConnectionManager getInstance() {
		if (instance == null) {
			instance = new ChatConnectionManager();
		}
		return instance;
	}

	/**
	 * 注册留言时间戳(XEP-0203 与旧的 jabber:x:delay)和群聊的解析器。两种时间戳都解析为DelayInfo,
	 * 圈子的监听器按DelayInfo读取。
	 */
	private void registerProviders() {
		// ProviderManager is process-wide in Smack, so these registrations affect every connection
		// made afterwards.
		ProviderManager pm = ProviderManager.getInstance();
		pm.addExtensionProvider("delay", "urn:xmpp:delay", new DelayInfoProvider());
		pm.addExtensionProvider("x", "jabber:x:delay", new DelayInfoProvider());
		pm.addExtensionProvider("x", "http://jabber.org/protocol/muc#user", new MUCUserProvider());
		pm.addIQProvider("query", "http://jabber.org/protocol/muc#admin", new MUCAdminProvider());
		pm.addIQProvider("query", "http://jabber.org/protocol/muc#owner", new MUCOwnerProvider());
	}

	public synchronized XMPPConnection getConnection() {
		if (connection == null) {
			String server = JYHApplication.getInstance().getXmppServer();
			ConnectionConfiguration config = new ConnectionConfiguration(server, PORT);
			config.setSecurityMode(ConnectionConfiguration.SecurityMode.disabled);
			config.setSASLAuthenticationEnabled(true);
			config.setCompressionEnabled(false);
			// 明文认证优先
			SASLAuthentication.supportSASLMechanism("PLAIN", 0);
			connection = new XMPPConnection(config);
		}
		return connection;
	}

	/**
	 * 连接并登录聊天服务器。已用其他帐号登录时先断开;失败时只打印异常。
	 */
	public synchronized void login(String user, String password) {
		// user must be non-null, because equalsIgnoreCase is called on it when a session already
		// exists.
		XMPPConnection conn = getConnection();
		try {
			if (conn.isAuthenticated()) {
				if (user.equalsIgnoreCase(this.user)) {
					return;
				}
				// disconnect sets connection to null, so the following getConnection returns a
				// new, unconnected connection.
				disconnect();
				conn = getConnection();
			}
			if (!conn.isConnected()) {
				conn.connect();
			}
			// this.user is set only after login returns; on any caught failure it keeps its old
			// value, and callers get no signal.
			conn.login(user, password, RESOURCE);
			this.user = user;
		} catch (XMPPException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 释放登录状态,之后的login会重新登录
	 */
	public synchronized void release() {
		// The connection stays open; since user is null, the next login sees a mismatch,
		// disconnects and signs in again.
		user = null;
	}

	/**
	 * 断开连接;下次getConnection()得到一个新的未连接的连接
	 */
	public synchronized void disconnect() {
		if (connection != null) {
			if (connection.isConnected()) {
				connection.disconnect();
			}
			connection = null;
		}
		user = null;
	}
}
