/*
 * Test helper that talks to the backend the way the app does: a loopback socket on port 7151
 * carrying frames of a 4-byte length followed by UTF-8 JSON, plus plain HTTP admin requests on
 * local port 7180. The constructor connects and completes a hello exchange before anything else is
 * sent. Each call frame takes the next request id and carries the current uid and token, then
 * reply() reads frames until the reply with that id arrives. The uid and token stay empty until
 * login stores them, so register or login must run before calls that need a signed-in user. One
 * instance handles one request at a time: it sends the request, then blocks until its reply
 * arrives.
 */
package com.wellebex.jingyinghui;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 测试的准备工作直接向后台发请求，与应用发的一样（帧：4字节长度+UTF-8 JSON，见stubs/client的SocketNetworkManager）：
 * 注册自己的用户、登录、登录资金账号、绑定、关注并跟投组合。
 */
public class ItnClient implements Closeable {
	private final Socket socket;
	private final DataInputStream in;
	private final DataOutputStream out;
	/**
	 * Last request id used; call and quote increment it before sending, and reply() only accepts a
	 * reply carrying this exact value.
	 */
	private int id;
	/**
	 * Sent as the auth object of every call; login overwrites both from its reply.
	 */
	public String uid = "", token = "";

	public ItnClient() throws Exception {
		socket = new Socket(InetAddress.getLoopbackAddress(), 7151);
		in = new DataInputStream(socket.getInputStream());
		out = new DataOutputStream(socket.getOutputStream());
		// The hello must be the first frame on the connection; its reply is read and dropped so
		// the next read starts at the first real reply.
		JSONObject hello = new JSONObject().put("t", "hello").put("identity", "").put("client_type", "Aph");
		write(hello);
		read();
	}

	private void write(JSONObject frame) throws IOException {
		byte[] b = frame.toString().getBytes(StandardCharsets.UTF_8);
		// writeInt writes the length big-endian and counts bytes, not characters, so multi-byte
		// UTF-8 text is sized correctly; "{}" goes out as 00 00 00 02 followed by 2 bytes.
		out.writeInt(b.length);
		out.write(b);
		out.flush();
	}

	private JSONObject read() throws Exception {
		// The length prefix sizes the buffer, and readFully blocks until the whole frame has
		// arrived; a closed stream throws EOFException instead of returning a partial frame.
		byte[] b = new byte[in.readInt()];
		in.readFully(b);
		return new JSONObject(new String(b, StandardCharsets.UTF_8));
	}

	/** 一个请求（列名、值交替），返回应答的各行；失败时抛出带错误信息的异常 */
	public List<Map<String, String>> call(int fid, String... colsAndValues) throws Exception {
		JSONArray cols = new JSONArray(), row = new JSONArray();
		// Arguments alternate name and value, so call(1, "a", "x", "b", "y") sends cols ["a","b"]
		// and the single row ["x","y"]; an odd count throws ArrayIndexOutOfBoundsException on the
		// last name.
		for (int k = 0; k < colsAndValues.length; k += 2) {
			cols.put(colsAndValues[k]);
			row.put(colsAndValues[k + 1]);
		}
		JSONObject req = new JSONObject().put("t", "req").put("id", ++id).put("fid", fid)
				.put("auth", new JSONObject().put("uid", uid).put("token", token))
				.put("body", new JSONObject().put("cols", cols).put("rows", new JSONArray().put(row)));
		write(req);
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		// A reply without a body yields an empty list, not an error.
		JSONObject body = reply().optJSONObject("body");
		if (body == null) return rows;
		JSONArray names = body.getJSONArray("cols"), data = body.getJSONArray("rows");
		for (int r = 0; r < data.length(); r++) {
			Map<String, String> m = new LinkedHashMap<String, String>();
			// LinkedHashMap keeps the reply's column order, and optString turns a missing cell
			// into "".
			for (int c = 0; c < names.length(); c++) m.put(names.getString(c), data.getJSONArray(r).optString(c));
			rows.add(m);
		}
		return rows;
	}

	/** 运营人员审核通过一个开设或关闭组合的申请（后台的本机请求/admin/review） */
	public static void review(String applyNo) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:7180/admin/review?pass=true&apply_no="
				+ URLEncoder.encode(applyNo, "UTF-8")).openConnection();
		// getResponseCode is what actually sends the request; any status other than 200 fails the
		// test.
		if (c.getResponseCode() != 200) throw new AssertionError("审核没有通过: " + applyNo);
	}

	/** 发布一个版本（后台的本机请求POST /admin/release，文件是请求体） */
	public static void publish(int version, boolean force, String content, byte[] file) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:7180/admin/release?version=" + version
				+ "&force=" + force + "&content=" + URLEncoder.encode(content, "UTF-8")).openConnection();
		// POST with output enabled so the file bytes become the request body; the query string
		// carries version, force and content.
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		try (OutputStream o = c.getOutputStream()) {
			o.write(file);
		}
		if (c.getResponseCode() != 200) throw new AssertionError("publish failed: " + c.getResponseCode());
	}

	/** 行情请求（行情通道的查询对象q，见QuoteRequester），返回应答的body */
	public static JSONObject quote(int fid, JSONObject q) throws Exception {
		// Opens its own connection for one request and closes it on return; this request has no
		// auth, and its id is 1.
		try (ItnClient c = new ItnClient()) {
			c.write(new JSONObject().put("t", "req").put("id", ++c.id).put("fid", fid).put("q", q));
			return c.reply().getJSONObject("body");
		}
	}

	/** 上一个请求的应答（其间的推送跳过）；失败时抛出带错误信息的异常 */
	private JSONObject reply() throws Exception {
		JSONObject rep;
		do {
			rep = read();
		} while (!"rep".equals(rep.optString("t")) || rep.optInt("id") != id);
		// A missing rc counts as -1, so only an explicit 0 is success; anything else raises
		// Refused carrying the server's error_info.
		if (rep.optInt("rc", -1) != 0) throw new Refused(rep.optString("error_info"));
		return rep;
	}

	/** 后台拒绝了请求 */
	public static class Refused extends Exception {
		Refused(String info) {
			super(info);
		}
	}

	/** 注册一个新用户（短信验证码从后台读），并以他登录 */
	public void register(String mobile, String password, String alias) throws Exception {
		// Takes authcheck_id from the first reply row; a reply with no rows makes get(0) throw.
		// The code sent next comes from Host.smsCode.
		String checkId = call(848502, "mobile_tel", mobile, "authmsg_busi_type", "3").get(0).get("authcheck_id");
		call(848500, "mobile_tel", mobile, "authcheck_id", checkId, "auth_check_code", Host.smsCode(mobile),
				"password", password, "alias_name", alias);
		// Registering does not sign the user in, so login follows and stores uid and token for
		// later calls.
		login(mobile, password);
	}

	public void login(String mobile, String password) throws Exception {
		Map<String, String> r = call(848501, "login_account", mobile, "password", password).get(0);
		uid = r.get("user_id");
		token = r.get("user_token");
	}

	/** 登录资金账号（密码111111）；账号已被别的用户绑定时抛出Refused */
	public Map<String, String> fundLogin(String companyId, String account) throws Exception {
		return call(331100, "comp_id", companyId, "account_content", account, "password", "111111",
				"password_type", "2").get(0);
	}

	/** 券商的备用账号（后台种子：每家五十个未绑定的）中第一个能由本用户登录的 */
	public String freeAccount(String companyId) throws Exception {
		// Each company has its own account base: for "20062" the base is 310000100, so the first
		// account tried is "310000101"; any unrecognised company uses 600000100.
		int base = "11130".equals(companyId) ? 110000100 : "20062".equals(companyId) ? 310000100 : 600000100;
		for (int k = 1; k <= 50; k++) {
			try {
				// The first account whose login is not refused is returned; errors other than
				// Refused propagate instead of moving on to the next account.
				fundLogin(companyId, String.valueOf(base + k));
				return String.valueOf(base + k);
			} catch (Refused e) {
				// 已被别的用户绑定
			}
		}
		// Reached when all 50 accounts refused the login.
		throw new AssertionError("券商" + companyId + "的备用账号都已绑定：重启后台(stubs/standins.sh)");
	}

	/** 绑定一个空闲资金账号（与应用的绑定一样：先登录资金账号，再848506），返回{券商, 账号} */
	public String[] bindFreeAccount() throws Exception {
		// Companies are tried in this order; freeAccount's AssertionError moves on to the next,
		// while a Refused from bind stops the loop.
		for (String companyId : new String[] { "11130", "20060", "20062" }) {
			try {
				return new String[] { companyId, bindFreeAccount(companyId) };
			} catch (AssertionError e) {
				// 这家的空闲账号都已绑定
			}
		}
		throw new AssertionError("各券商的备用账号都已绑定：重启后台(stubs/standins.sh)");
	}

	/** 绑定这家券商的一个空闲资金账号，返回账号 */
	public String bindFreeAccount(String companyId) throws Exception {
		String account = freeAccount(companyId);
		bind(companyId, account);
		return account;
	}

	/** 绑定这个资金账号：与应用的绑定一样，先登录资金账号，再848506 */
	public void bind(String companyId, String account) throws Exception {
		Map<String, String> login = fundLogin(companyId, account);
		// client_id and branch_no come from the fund login reply, which is why the fund login must
		// come first.
		call(848506, "company_id", companyId, "busin_account", account, "client_id", login.get("client_id"),
				"branch_no", login.get("branch_no"), "businsys_no", "1000");
	}

	/** 券商新开一个还没绑定的资金账号（后台的/admin/fund，密码111111，有这么多元），返回账号 */
	public static String openFundAccount(String companyId, long cash) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:7180/admin/fund?cash=" + cash + "&company_id="
				+ companyId).openConnection();
		try (InputStream in = c.getInputStream()) {
			// The response body is the new account number.
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	@Override
	public void close() throws IOException {
		// Closing the socket also closes the streams opened on it.
		socket.close();
	}
}
