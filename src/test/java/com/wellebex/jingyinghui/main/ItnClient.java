package com.wellebex.jingyinghui.main;

import com.wellebex.jingyinghui.Host;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

/**
 * 测试用：按应用的做法直接向后台(127.0.0.1:7151)发ITN请求，给测试准备自己的新用户和他们的动作
 * (注册 848502 + 848500，登录 848501，关注组合 848555 ...)。帧格式见 stubs/client 的 SocketNetworkManager。
 */
public class ItnClient {
	public String userId = "";
	public String token = "";
	public String mobile;
	private int id;

	/** 注册一个新用户并登录：短信验证码从后台的本机请求读取 */
	public static ItnClient newUser(String alias) throws Exception {
		String mobile = Host.newMobile();
		ItnClient c = new ItnClient();
		JSONArray check = c.call(848502, "mobile_tel", mobile, "authmsg_busi_type", "3", "sendercomp_id", "20080");
		c.call(848500, "mobile_tel", mobile, "authcheck_id", check.getString(0), "auth_check_code", Host.smsCode(mobile),
				"password", "abc12345", "alias_name", alias);
		JSONArray login = c.call(848501, "login_account", mobile, "password", "abc12345");
		c.userId = login.getString(0);
		c.token = login.getString(1);
		c.mobile = mobile;
		return c;
	}

	/** 发一个请求，返回应答的第一行(没有行时为null)；失败时抛出后台的错误信息 */
	public JSONArray call(int fid, String... pairs) throws Exception {
		JSONArray cols = new JSONArray(), row = new JSONArray();
		for (int i = 0; i < pairs.length; i += 2) {
			cols.put(pairs[i]);
			row.put(pairs[i + 1]);
		}
		JSONObject req = new JSONObject().put("t", "req").put("id", ++id).put("fid", fid)
				.put("auth", new JSONObject().put("uid", userId).put("token", token))
				.put("body", new JSONObject().put("cols", cols).put("rows", new JSONArray().put(row)));
		return exchange(req).getJSONObject("body").getJSONArray("rows").optJSONArray(0);
	}

	/** 行情请求(行情通道的查询对象 q)，返回应答的 body */
	public static JSONObject quote(int fid, JSONObject q) throws Exception {
		return exchange(new JSONObject().put("t", "req").put("id", 1).put("fid", fid).put("q", q)).getJSONObject("body");
	}

	private static JSONObject exchange(JSONObject req) throws Exception {
		try (Socket s = new Socket("127.0.0.1", 7151)) {
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			byte[] b = req.toString().getBytes(StandardCharsets.UTF_8);
			out.writeInt(b.length);
			out.write(b);
			out.flush();
			DataInputStream in = new DataInputStream(s.getInputStream());
			byte[] r = new byte[in.readInt()];
			in.readFully(r);
			JSONObject rep = new JSONObject(new String(r, StandardCharsets.UTF_8));
			if (rep.getInt("rc") != 0) throw new AssertionError(req.get("fid") + ": " + rep.optString("error_info"));
			return rep;
		}
	}
}
