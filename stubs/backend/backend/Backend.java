// The back-end stand-in (stubs/backend): one plain Java program (JDK only) on 127.0.0.1 that does the work of the
// app's servers: the trading and management server (ITN functions), the quote server and the HTTP servers (update
// check, silent registration, downloads, images). Wire format: stubs/client/.../net/SocketNetworkManager.java.
package backend;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Backend {
	final Store store = new Store();
	final Itn itn = new Itn(store);
	final Quotes quotes;
	Groups groups;
	Social social;

	Backend(String quoteFile) throws IOException {
		quotes = new Quotes(quoteFile);
		itn.areas.add(groups = new Groups(this));
		itn.areas.add(new Trade(this));
		itn.areas.add(social = new Social(this));
	}

	/** args: [itnPort] [httpPort] [quote data file]; ports default to 7151 and 7180. */
	public static void main(String[] args) throws Exception {
		int itnPort = args.length > 0 ? Integer.parseInt(args[0]) : 7151;
		int httpPort = args.length > 1 ? Integer.parseInt(args[1]) : 7180;
		String quoteFile = args.length > 2 ? args[2] : "stubs/backend/quotes.json";
		Backend b = new Backend(quoteFile);
		b.store.seed();
		b.groups.seed();
		b.social.seed();
		new Http(b, httpPort).start();
		ServerSocket server = new ServerSocket(itnPort, 50, InetAddress.getLoopbackAddress());
		log("listening on 127.0.0.1:" + itnPort + " (ITN, quotes) and 127.0.0.1:" + httpPort + " (HTTP)");
		b.quotes.startClock();
		while (true) {
			Socket s = server.accept();
			Thread t = new Thread(() -> b.serve(s), "conn-" + s.getPort());
			t.setDaemon(true);
			t.start();
		}
	}

	static void log(String msg) {
		System.out.println("[backend] " + msg);
		System.out.flush();
	}

	/** One client connection: frames of a 4-byte big-endian length and UTF-8 JSON. */
	class Conn {
		final DataOutputStream out;

		Conn(Socket s) throws IOException {
			out = new DataOutputStream(s.getOutputStream());
		}

		synchronized void send(Map<String, Object> frame) throws IOException {
			byte[] b = Json.write(frame).getBytes(StandardCharsets.UTF_8);
			out.writeInt(b.length);
			out.write(b);
			out.flush();
		}
	}

	void serve(Socket s) {
		Conn c = null;
		try (Socket sock = s) {
			c = new Conn(sock);
			DataInputStream in = new DataInputStream(sock.getInputStream());
			while (true) {
				int n = in.readInt();
				byte[] b = new byte[n];
				in.readFully(b);
				Map<String, Object> f = Json.obj(new String(b, StandardCharsets.UTF_8));
				Object t = f.get("t");
				if ("hello".equals(t)) {
					Map<String, Object> r = new LinkedHashMap<>();
					r.put("t", "hello");
					r.put("rc", 0);
					c.send(r);
				} else if ("req".equals(t)) {
					c.send(answer(c, f));
				}
			}
		} catch (EOFException e) {
			// closed by the client
		} catch (IOException e) {
			log("connection: " + e);
		} finally {
			if (c != null) quotes.unsubscribe(c);
		}
	}

	@SuppressWarnings("unchecked")
	Map<String, Object> answer(Conn c, Map<String, Object> f) {
		int fid = ((Number) f.get("fid")).intValue();
		Map<String, Object> r = new LinkedHashMap<>();
		r.put("t", "rep");
		r.put("id", f.get("id"));
		r.put("fid", fid);
		try {
			Object body;
			if (f.containsKey("q")) {
				body = quotes.answer(c, fid, (Map<String, Object>) f.get("q"));
			} else {
				Map<String, Object> auth = (Map<String, Object>) f.get("auth");
				Table req = Table.from((Map<String, Object>) f.get("body"));
				body = itn.answer(fid, auth == null ? "" : str(auth.get("uid")), auth == null ? "" : str(auth.get("token")), req).toJson();
			}
			r.put("rc", 0);
			r.put("error_no", "");
			r.put("error_info", "");
			r.put("body", body);
		} catch (Fail e) {
			r.put("rc", -1);
			r.put("error_no", e.errorNo);
			r.put("error_info", e.getMessage());
		} catch (RuntimeException e) {
			log("fid " + fid + ": " + e);
			e.printStackTrace();
			r.put("rc", -1);
			r.put("error_no", "-1");
			r.put("error_info", "系统错误");
		}
		return r;
	}

	static String str(Object o) {
		return o == null ? "" : o.toString();
	}

	/** A refused request: its error number and the text that the app shows. */
	static class Fail extends RuntimeException {
		final String errorNo;

		Fail(String errorNo, String info) {
			super(info);
			this.errorNo = errorNo;
		}
	}

	/** An ITN dataset: column names and rows of strings. */
	static class Table {
		final List<String> cols = new java.util.ArrayList<>();
		final List<List<String>> rows = new java.util.ArrayList<>();

		@SuppressWarnings("unchecked")
		static Table from(Map<String, Object> body) {
			Table t = new Table();
			if (body == null) return t;
			for (Object o : (List<Object>) body.get("cols")) t.cols.add(str(o));
			for (Object row : (List<Object>) body.get("rows")) {
				List<String> r = new java.util.ArrayList<>();
				for (Object o : (List<Object>) row) r.add(o == null ? null : o.toString());
				t.rows.add(r);
			}
			return t;
		}

		/** A column of the first row, "" when absent. */
		String get(String col) {
			int k = cols.indexOf(col);
			if (k < 0 || rows.isEmpty() || rows.get(0).get(k) == null) return "";
			return rows.get(0).get(k);
		}

		Table(String... columns) {
			cols.addAll(java.util.Arrays.asList(columns));
		}

		Table add(Object... values) {
			List<String> r = new java.util.ArrayList<>();
			for (Object v : values) r.add(v == null ? "" : v.toString());
			rows.add(r);
			return this;
		}

		Map<String, Object> toJson() {
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("cols", cols);
			m.put("rows", rows);
			return m;
		}
	}
}
