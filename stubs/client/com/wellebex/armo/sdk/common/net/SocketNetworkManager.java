// 本文件是厂商 SDK 的替身(stand-in):一条到后台替身的 TCP 连接。
package com.wellebex.armo.sdk.common.net;

/*
 * 线路格式(替身自定,不加密)
 * ===========================
 * 一条 TCP 连接,连到地址列表的第一个地址 "host:port1:port2:port3:port4:name" 的 port1。
 * 两个方向都是帧:4 字节大端长度 N(不含这 4 字节),后跟 N 字节 UTF-8 JSON 对象。字段 "t" 是帧类型。
 * 应用开两条连接,格式相同:交易通道(ITN,HsItn*NetManager)和行情通道(NetworkDataWorker)。
 * 服务端按 req 有无 "q" 分辨行情请求与交易请求;推送发给发出订阅请求的那条连接。
 *
 * hello  客户端连上后先发,服务端必须回一个 hello,收到 rc == 0 才算连接成功(等待时间 = 连接超时):
 *   C→S {"t":"hello","identity":"<设备唯一号,可为空串>","client_type":"Aph","client_version":"5.5.1.11"}
 *   S→C {"t":"hello","rc":0}                 rc != 0 时连接失败,可带 "error_info"
 *
 * req    客户端请求,"id" 是请求号(连接内唯一的正整数),应答带回同一个 id 和 fid:
 *   交易(ITN)请求:
 *   C→S {"t":"req","id":17,"fid":848501,"sub":1001,
 *        "auth":{"uid":"<登录用户的 user_id,未登录为空串>","token":"<其 user_token,未登录为空串>"},
 *        "route":{"comp":"10030","sender":",20080,"},
 *        "body":{"cols":["login_account","password","inst_id",...],"rows":[["13800000000","pw","MOTIF",...]]}}
 *     sub:   子系统号(1001 管理,1000 股票交易,5001 圈子/社交,1 用户中心)。
 *     auth:  认证随每个请求在信封里走(不在 body 里);body 里的 user_id/user_token 列是业务字段,可能指别的用户。
 *     route: comp = 目标组件号(331100 请求的 comp_id,缺省 "10030"),sender = 发送方路由(",20080,")。
 *     body:  业务包,列名数组 + 行数组,每格是字符串(可为 null);请求总是一行。列 "inst_id"(机构号,"MOTIF")也在其中。
 *   行情请求(行情通道)没有 sub/auth/route/body,只有查询对象 "q"(键由行情请求方定义):
 *   C→S {"t":"req","id":18,"fid":5009,"q":{...}}
 *
 * rep    服务端对每个 req 回且只回一个 rep:
 *   S→C {"t":"rep","id":17,"fid":848501,"rc":0,"error_no":"","error_info":"",
 *        "body":{"cols":["user_id","user_token","user_type"],"rows":[["u1","t1","0"]]}}
 *     rc:         0 成功;非 0 失败(用 -1)。
 *     error_no:   字符串错误号,成功为 "";如 "9010001" = 资金账号未登录(应用不提示)。
 *     error_info: 给用户看的错误文字(中文),成功为 ""。
 *     body:       交易应答同请求的 {"cols","rows"},多行即多条记录;行情应答的 body 由行情包类解析。
 *                 失败时可省略;省略则应用看到空 body。
 *
 * push   服务端主动推送(如行情通道上的 fid 101 自动推送),没有 id:
 *   S→C {"t":"push","fid":101,"body":{...}}
 *
 * rep 可以不按请求顺序回;push 可以插在任何两帧之间。行情查询 "q" 的键见 jingyinghui.quote.QuoteRequester。
 * 连接断开时,客户端把尚未收到应答的请求以 rc = -1 的错误应答交回调用方;下一次发送时重连(先发 hello)。
 * 其他 "t" 的帧忽略。
 */

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import org.json.JSONException;
import org.json.JSONObject;

import android.os.Handler;
import android.os.Looper;

import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.config.Environment;
import com.wellebex.armo.sdk.common.config.NetworkAddr;
import com.wellebex.armo.sdk.common.event.CommonEvent_2;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetConnStatusListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;
import com.wellebex.armo.sdk.interfaces.net.NetworkManager;
import com.wellebex.armo.sdk.interfaces.net.NetworkStatusListener;
import com.wellebex.armo.sdk.utils.DtkLog;

public class SocketNetworkManager implements NetworkManager {
	public static final String NETWORK_FAILED = "网络连接失败，请检查网络";
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final int MAX_FRAME = 32 * 1024 * 1024;

	private List<NetworkAddr> addrs;
	private Environment environment;
	private volatile NetworkStatusListener statusListener;
	private volatile NetConnStatusListener connStatusListener;
	private volatile NetworkListener pushListener;
	private int networkType = 3;

	// 发送线程:连接、重连、写帧都在这里顺序执行
	private final ExecutorService sender = Executors.newSingleThreadExecutor(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "dtk-send");
			t.setDaemon(true);
			return t;
		}
	});
	private final Map<Integer, Pending> pending = new ConcurrentHashMap<Integer, Pending>();
	private volatile Socket socket;
	private DataOutputStream out;
	private boolean connectedOnce = false;
	private volatile boolean terminated = false;

	private static class Pending {
		final NetworkListener listener;
		final int functionId;
		final Socket socket;

		Pending(NetworkListener listener, int functionId, Socket socket) {
			this.listener = listener;
			this.functionId = functionId;
			this.socket = socket;
		}
	}

	@Override
	public void setNetworkAddrList(List<NetworkAddr> addrs) {
		this.addrs = addrs;
	}

	@Override
	public void setEnvironment(Environment environment) {
		this.environment = environment;
	}

	@Override
	public void setNetworkStatusListener(NetworkStatusListener listener) {
		this.statusListener = listener;
	}

	@Override
	public void setNetConnStatusListener(NetConnStatusListener listener) {
		this.connStatusListener = listener;
	}

	@Override
	public void setNetworkType(int networkType) {
		this.networkType = networkType;
	}

	/** 推送帧的侦听器,null 为清除 */
	public void setPushListener(NetworkListener listener) {
		this.pushListener = listener;
	}

	@Override
	public void establishConnection() {
		sender.execute(new Runnable() {
			@Override
			public void run() {
				try {
					ensureConnected();
				} catch (IOException e) {
					// 失败已通知侦听器
				}
			}
		});
	}

	@Override
	public void postEvent(final INetworkEvent event, final NetworkListener listener) {
		if (terminated) {
			dispatch(listener, CommonEvent_2.error(event.getEventId(), event.getFunctionId(), NETWORK_FAILED));
			return;
		}
		sender.execute(new Runnable() {
			@Override
			public void run() {
				try {
					Socket s = ensureConnected();
					pending.put(event.getEventId(), new Pending(listener, event.getFunctionId(), s));
					writeFrame(((CommonEvent_2) event).toRequestFrame());
				} catch (IOException e) {
					fail(event);
					closed(socket);
				} catch (JSONException e) {
					fail(event);
				}
			}

			private void fail(INetworkEvent event) {
				pending.remove(event.getEventId());
				dispatch(listener, CommonEvent_2.error(event.getEventId(), event.getFunctionId(), NETWORK_FAILED));
			}
		});
	}

	@Override
	public void terminate() {
		terminated = true;
		pending.clear();
		Socket s = socket;
		socket = null;
		closeQuietly(s);
		sender.shutdownNow();
	}

	// 在发送线程上调用
	private Socket ensureConnected() throws IOException {
		Socket s = socket;
		if (s != null) {
			return s;
		}
		if (terminated) {
			throw new IOException("terminated");
		}
		if (connectedOnce && connStatusListener != null) {
			connStatusListener.onReConnect(networkType);
		}
		s = new Socket();
		try {
			if (addrs == null || addrs.isEmpty()) {
				throw new IOException("no address");
			}
			NetworkAddr addr = addrs.get(0);
			int timeout = addr.getConnectTimeOut();
			s.connect(new InetSocketAddress(addr.getHost(), addr.getPort()), timeout);
			s.setTcpNoDelay(true);
			s.setSoTimeout(timeout);
			DataOutputStream o = new DataOutputStream(s.getOutputStream());
			DataInputStream in = new DataInputStream(s.getInputStream());
			DtkConfig config = DtkConfig.getInstance();
			JSONObject hello = new JSONObject();
			hello.put("t", "hello");
			hello.put("identity", environment == null || environment.getIdentityName() == null ? ""
					: environment.getIdentityName());
			hello.put("client_type", config.getClientType() == null ? "" : config.getClientType());
			hello.put("client_version", config.getClientVersion() == null ? "" : config.getClientVersion());
			write(o, hello);
			JSONObject answer = read(in);
			if (!"hello".equals(answer.optString("t")) || answer.optInt("rc", -1) != 0) {
				throw new IOException("hello refused: " + answer.optString("error_info"));
			}
			s.setSoTimeout(0);
			out = o;
			socket = s;
			connectedOnce = true;
			startReader(s, in);
		} catch (IOException e) {
			closeQuietly(s);
			connectResult(false);
			throw e;
		} catch (JSONException e) {
			closeQuietly(s);
			connectResult(false);
			throw new IOException(e.toString());
		}
		connectResult(true);
		return s;
	}

	private void connectResult(boolean success) {
		NetConnStatusListener l = connStatusListener;
		if (l != null) {
			if (success) {
				l.onConnectSuccess(networkType);
			} else {
				l.onConnectFailed(networkType);
			}
		}
		NetworkStatusListener sl = statusListener;
		if (sl != null) {
			sl.onConnect(this, success);
		}
	}

	private void startReader(final Socket s, final DataInputStream in) {
		Thread reader = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					while (true) {
						JSONObject frame = read(in);
						String t = frame.optString("t");
						if ("rep".equals(t)) {
							Pending p = pending.remove(frame.optInt("id"));
							if (p != null) {
								dispatch(p.listener, CommonEvent_2.fromFrame(frame));
							}
						} else if ("push".equals(t)) {
							NetworkListener l = pushListener;
							if (l != null) {
								dispatch(l, CommonEvent_2.fromFrame(frame));
							}
						}
					}
				} catch (IOException e) {
				} catch (JSONException e) {
				}
				closed(s);
			}
		}, "dtk-read");
		reader.setDaemon(true);
		reader.start();
	}

	// 连接断开:未应答的请求以错误应答交回
	private void closed(Socket s) {
		if (s == null) {
			return;
		}
		synchronized (this) {
			if (socket == s) {
				socket = null;
			}
		}
		closeQuietly(s);
		if (terminated) {
			return;
		}
		Iterator<Map.Entry<Integer, Pending>> it = pending.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<Integer, Pending> e = it.next();
			Pending p = e.getValue();
			if (p.socket == s) {
				it.remove();
				dispatch(p.listener, CommonEvent_2.error(e.getKey(), p.functionId, NETWORK_FAILED));
			}
		}
		NetConnStatusListener l = connStatusListener;
		if (l != null) {
			l.onConnectClosed(networkType);
		}
		NetworkStatusListener sl = statusListener;
		if (sl != null) {
			sl.onClose(this);
		}
	}

	// DtkConfig.dispatchUI 为 false 时在网络线程回调,否则在主线程回调
	private void dispatch(final NetworkListener listener, final INetworkEvent event) {
		if (listener == null) {
			return;
		}
		Runnable call = new Runnable() {
			@Override
			public void run() {
				try {
					listener.onNetResponse(event);
				} catch (RuntimeException e) {
					e.printStackTrace();
				}
			}
		};
		if (DtkConfig.getInstance().isDispatchUI()) {
			new Handler(Looper.getMainLooper()).post(call);
		} else {
			call.run();
		}
	}

	private void writeFrame(JSONObject frame) throws IOException {
		write(out, frame);
	}

	private static void write(DataOutputStream d, JSONObject frame) throws IOException {
		byte[] data = frame.toString().getBytes(UTF8);
		DtkLog.getInstance().logPacket("send", frame);
		d.writeInt(data.length);
		d.write(data);
		d.flush();
	}

	private static JSONObject read(DataInputStream d) throws IOException, JSONException {
		int len = d.readInt();
		if (len < 0 || len > MAX_FRAME) {
			throw new IOException("bad frame length " + len);
		}
		byte[] data = new byte[len];
		d.readFully(data);
		JSONObject frame = new JSONObject(new String(data, UTF8));
		DtkLog.getInstance().logPacket("recv", frame);
		return frame;
	}

	private static void closeQuietly(Socket s) {
		if (s != null) {
			try {
				s.close();
			} catch (IOException e) {
			}
		}
	}
}
