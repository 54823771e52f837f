// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.event;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

import com.wellebex.armo.sdk.common.busi.TablePacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;

/**
 * 事件信封:请求一侧是功能号、业务包(或行情查询)、认证和路由;应答一侧是返回码、错误和 body。
 * 帧格式见 SocketNetworkManager。
 */
public class CommonEvent_2 implements INetworkEvent {
	private static final Charset UTF8 = Charset.forName("UTF-8");
	private static final byte[] EMPTY = new byte[0];

	private final int eventId;
	private int functionId;
	private TablePacket bizPacket;
	private JSONObject query;
	private String jresRoute;
	private String senderCompIdRoute;

	private int returnCode = 0;
	private String errorNo = "";
	private String errorInfo = "";
	private byte[] messageBody = EMPTY;

	public CommonEvent_2(int eventId) {
		this.eventId = eventId;
	}

	@Override
	public int getEventId() {
		return eventId;
	}

	@Override
	public int getFunctionId() {
		return functionId;
	}

	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}

	@Override
	public int getReturnCode() {
		return returnCode;
	}

	@Override
	public String getErrorNo() {
		return errorNo;
	}

	@Override
	public String getErrorInfo() {
		return errorInfo;
	}

	@Override
	public byte[] getMessageBody() {
		return messageBody;
	}

	@Override
	public void setBizPacket(TablePacket packet) {
		this.bizPacket = packet;
		this.functionId = packet.getFunctionId();
	}

	/** 行情查询参数(行情通道的请求没有业务包) */
	public void setQuery(JSONObject query) {
		this.query = query;
	}

	/** 目标组件路由 */
	public void setJresRouteInfo(String compId) {
		this.jresRoute = compId;
	}

	/** 发送方组件路由 */
	public void setSenderCompIdRouteInfo(String senderCompId) {
		this.senderCompIdRoute = senderCompId;
	}

	/** 生成 req 帧 */
	public JSONObject toRequestFrame() throws JSONException {
		JSONObject frame = new JSONObject();
		frame.put("t", "req");
		frame.put("id", eventId);
		frame.put("fid", functionId);
		if (bizPacket != null) {
			frame.put("sub", bizPacket.getSubSystemNo());
			JSONObject auth = new JSONObject();
			auth.put("uid", nvl(bizPacket.getAuthUserId()));
			auth.put("token", nvl(bizPacket.getAuthToken()));
			frame.put("auth", auth);
			JSONObject route = new JSONObject();
			route.put("comp", nvl(jresRoute));
			route.put("sender", nvl(senderCompIdRoute));
			frame.put("route", route);
			frame.put("body", bizPacket.toJson());
		}
		if (query != null) {
			frame.put("q", query);
		}
		return frame;
	}

	/** 由 rep 或 push 帧生成应答事件 */
	public static CommonEvent_2 fromFrame(JSONObject frame) {
		CommonEvent_2 event = new CommonEvent_2(frame.optInt("id", 0));
		event.functionId = frame.optInt("fid", 0);
		event.returnCode = frame.optInt("rc", 0);
		event.errorNo = frame.optString("error_no", "");
		event.errorInfo = frame.optString("error_info", "");
		Object body = frame.opt("body");
		if (body != null && body != JSONObject.NULL) {
			event.messageBody = body.toString().getBytes(UTF8);
		}
		return event;
	}

	/** 网络失败时回给侦听器的应答 */
	public static CommonEvent_2 error(int eventId, int functionId, String info) {
		CommonEvent_2 event = new CommonEvent_2(eventId);
		event.functionId = functionId;
		event.returnCode = -1;
		event.errorNo = "-1";
		event.errorInfo = info;
		return event;
	}

	private static String nvl(String s) {
		return s == null ? "" : s;
	}
}
