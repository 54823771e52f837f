// Part of the back-end stand-in (stubs/backend): the HTTP side, on 127.0.0.1 only: the update check, the download of
// a release, silent registration, images, and loopback-only requests for a user or a test on this machine
// (the check codes that would go by SMS, publishing a release, the operator's review and adjustment of groups, a
// broker opening a fund account).
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

public class Http {
	final Backend b;
	final HttpServer server;

	Http(Backend b, int port) throws IOException {
		this.b = b;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
		server.createContext("/", this::handle);
	}

	void start() {
		server.start();
	}

	static Map<String, String> query(HttpExchange x) {
		Map<String, String> m = new LinkedHashMap<>();
		String q = x.getRequestURI().getRawQuery();
		if (q == null) return m;
		for (String kv : q.split("&")) {
			int e = kv.indexOf('=');
			String k = e < 0 ? kv : kv.substring(0, e);
			String v = e < 0 ? "" : kv.substring(e + 1);
			m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
		}
		return m;
	}

	void handle(HttpExchange x) throws IOException {
		try {
			String path = x.getRequestURI().getPath();
			Map<String, String> q = query(x);
			Store s = b.store;
			synchronized (s) {
				if (path.equals("/swjyh/getLatestDroid")) {
					// the client sends its own version; a newer published release is offered
					int client = Integer.parseInt(q.getOrDefault("version", "0"));
					Map<String, Object> r = new LinkedHashMap<>();
					boolean newer = s.releaseVersion > client && s.releaseFile != null;
					r.put("update", newer ? "true" : "false");
					r.put("version", s.releaseVersion);
					r.put("force", newer && s.releaseForce ? "true" : "false");
					r.put("content", s.releaseContent);
					r.put("url", newer ? "http://" + x.getLocalAddress().getHostString() + ":" + x.getLocalAddress().getPort()
							+ "/download/JingYingHui-" + s.releaseVersion + ".apk" : "");
					send(x, 200, "application/json", Json.write(r).getBytes(StandardCharsets.UTF_8));
				} else if (path.matches("/download/JingYingHui-\\d+\\.apk")
						&& s.releaseFiles.containsKey(Integer.valueOf(path.replaceAll("\\D", "")))) {
					// every published release stays downloadable, also after a later one is published
					send(x, 200, "application/vnd.android.package-archive", s.releaseFiles.get(Integer.valueOf(path.replaceAll("\\D", ""))));
				} else if (path.equals("/uc/mRegister")) {
					String uid = q.getOrDefault("uid", "");
					String id = s.silentUsers.computeIfAbsent(uid, k -> s.newId("s"));
					Map<String, Object> r = new LinkedHashMap<>();
					r.put("user_id", id);
					send(x, 200, "application/json", Json.write(r).getBytes(StandardCharsets.UTF_8));
				} else if (path.startsWith("/img/") && b.social.image(path.substring(1)) != null) {
					// a user's avatar (700108 pic), GET or POST as the app's loaders do
					byte[] img = b.social.image(path.substring(1));
					send(x, 200, Social.imageType(img), img);
				} else if (path.equals("/debug/sms")) {
					// the latest check code sent to a mobile number (what the SMS would have said)
					String code = "";
					for (Store.CheckCode c : s.checkCodes.values()) {
						if (c.mobile.equals(q.get("mobile"))) code = c.code;
					}
					send(x, code.isEmpty() ? 404 : 200, "text/plain", code.getBytes(StandardCharsets.UTF_8));
				} else if (path.equals("/admin/review")) {
					// the operator's review of an application to open or close a group: ?apply_no=...&pass=true|false
					b.groups.review(q.get("apply_no"), "true".equals(q.get("pass")), q.get("remark"));
					send(x, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
				} else if (path.equals("/admin/adjust")) {
					// the manager's adjustment of a group: ?combi_code=&exchange_type=&prod_code=&base_amount=
					b.groups.adjust(q.get("combi_code"), q.get("exchange_type"), q.get("prod_code"), Long.parseLong(q.get("base_amount")));
					send(x, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
				} else if (path.equals("/admin/fund")) {
					// a broker opens a new fund account, not yet bound, password 111111: ?company_id=11130&cash=200000;
					// the answer is its number
					String account = String.valueOf(700000001 + s.fundAccounts.size());
					s.addFund(q.get("company_id"), account, Double.parseDouble(q.getOrDefault("cash", "200000")), null);
					send(x, 200, "text/plain", account.getBytes(StandardCharsets.UTF_8));
				} else if (path.equals("/admin/release") && "POST".equals(x.getRequestMethod())) {
					// publishes a release: ?version=11&force=true&content=..., the body is the file
					s.releaseFile = x.getRequestBody().readAllBytes();
					s.releaseVersion = Integer.parseInt(q.get("version"));
					s.releaseFiles.put(s.releaseVersion, s.releaseFile);
					s.releaseForce = "true".equals(q.get("force"));
					s.releaseContent = q.getOrDefault("content", "");
					send(x, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
				} else {
					send(x, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
				}
			}
		} catch (RuntimeException e) {
			Backend.log("http: " + e);
			send(x, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
		}
	}

	static void send(HttpExchange x, int status, String type, byte[] body) throws IOException {
		x.getResponseHeaders().set("Content-Type", type);
		x.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream o = x.getResponseBody()) {
			o.write(body);
		}
	}
}
