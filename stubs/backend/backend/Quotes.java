// Part of the back-end stand-in (stubs/backend): the quote functions, from the data file it ships (quotes.json: the
// security types, and for each security its static fields, a day's minute series and daily bars). A replay clock
// walks the minute series, so prices move, and pushes 101 to each connection for the codes it subscribed.
// The request and reply bodies are the ones described in src/main/java/.../quote/QuoteRequester.java.
package backend;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Quotes {
	final List<Object> types;
	final List<Map<String, Object>> securities = new ArrayList<>();
	final Map<Backend.Conn, List<Map<String, Object>>> subscriptions = new ConcurrentHashMap<>();
	/** The replay clock: the index of the current minute in every minute series. */
	volatile int now = 100;

	@SuppressWarnings("unchecked")
	Quotes(String file) throws IOException {
		Map<String, Object> data = Json.obj(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
		types = (List<Object>) data.get("types");
		for (Object o : (List<Object>) data.get("securities")) securities.add((Map<String, Object>) o);
	}

	/** Every 3 s the clock moves one minute on (back to the day's start after the close) and pushes 101. */
	void startClock() {
		Thread t = new Thread(() -> {
			while (true) {
				try {
					Thread.sleep(3000);
				} catch (InterruptedException e) {
					return;
				}
				now = now + 1 < pts(securities.get(0)).size() ? now + 1 : 1;
				for (Map.Entry<Backend.Conn, List<Map<String, Object>>> e : subscriptions.entrySet()) {
					Map<String, Object> push = new LinkedHashMap<>();
					push.put("t", "push");
					push.put("fid", 101);
					push.put("body", items(e.getValue(), this::realtime));
					try {
						e.getKey().send(push);
					} catch (IOException ex) {
						subscriptions.remove(e.getKey());
					}
				}
			}
		}, "quote-clock");
		t.setDaemon(true);
		t.start();
	}

	void unsubscribe(Backend.Conn c) {
		subscriptions.remove(c);
	}

	@SuppressWarnings("unchecked")
	Object answer(Backend.Conn c, int fid, Map<String, Object> q) {
		switch (fid) {
		case 5006: {
			Map<String, Object> r = new LinkedHashMap<>();
			r.put("types", types);
			return r;
		}
		case 101: {
			List<Map<String, Object>> list = find((List<Object>) q.get("codes"));
			if (list.isEmpty()) subscriptions.remove(c);
			else subscriptions.put(c, list);
			return items(list, this::realtime);
		}
		case 1201:
			return items(find((List<Object>) q.get("codes")), this::realtime);
		case 1039:
			return items(find((List<Object>) q.get("codes")), s -> fields(s, (List<Object>) q.get("fields")));
		case 5009:
			return sorted(q);
		case 769:
		case 1794:
			return items(find((List<Object>) q.get("codes")), this::trend);
		case 1204:
			return items(find((List<Object>) q.get("codes")), s -> kline(s, num(q.get("count"), 60)));
		case 200:
			return codeQuery(Backend.str(q.get("query")));
		case 217:
			return byCode(Backend.str(q.get("code")));
		case 36862: {
			List<Object> parts = new ArrayList<>();
			for (Object o : (List<Object>) q.get("parts")) {
				Map<String, Object> part = (Map<String, Object>) o;
				int sub = num(part.get("fid"), 0);
				Map<String, Object> p = new LinkedHashMap<>();
				p.put("fid", sub);
				p.put("body", answer(c, sub, part));
				parts.add(p);
			}
			Map<String, Object> r = new LinkedHashMap<>();
			r.put("parts", parts);
			return r;
		}
		default:
			throw new Backend.Fail("-1", "行情功能号 " + fid + " 暂不支持");
		}
	}

	static int num(Object o, int def) {
		return o == null ? def : ((Number) o).intValue();
	}

	static double dbl(Object o) {
		return ((Number) o).doubleValue();
	}

	@SuppressWarnings("unchecked")
	static List<List<Object>> pts(Map<String, Object> s) {
		return (List<List<Object>>) (Object) s.get("pts");
	}

	/** The securities named by "type-code" keys, in that order; unknown keys are left out. */
	List<Map<String, Object>> find(List<Object> codes) {
		List<Map<String, Object>> r = new ArrayList<>();
		if (codes == null) return r;
		for (Object k : codes) {
			for (Map<String, Object> s : securities) {
				if (k.toString().equals(s.get("type") + "-" + s.get("code"))) r.add(s);
			}
		}
		return r;
	}

	interface Item {
		Map<String, Object> of(Map<String, Object> s);
	}

	static Map<String, Object> items(List<Map<String, Object>> list, Item f) {
		List<Object> items = new ArrayList<>();
		for (Map<String, Object> s : list) items.add(f.of(s));
		Map<String, Object> r = new LinkedHashMap<>();
		r.put("items", items);
		return r;
	}

	static Map<String, Object> head(Map<String, Object> s) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("code", s.get("code"));
		m.put("type", s.get("type"));
		m.put("name", s.get("name"));
		m.put("pre_close", s.get("pre_close"));
		return m;
	}

	double price(Map<String, Object> s) {
		return dbl(pts(s).get(now).get(1));
	}

	Map<String, Object> realtime(Map<String, Object> s) {
		Map<String, Object> m = head(s);
		List<List<Object>> pts = pts(s);
		double high = 0, low = Double.MAX_VALUE, amount = 0;
		long volume = 0;
		for (int k = 0; k <= now; k++) {
			double p = dbl(pts.get(k).get(1));
			long v = ((Number) pts.get(k).get(2)).longValue();
			high = Math.max(high, p);
			low = Math.min(low, p);
			volume += v;
			amount += p * v;
		}
		long cur = ((Number) pts.get(now).get(2)).longValue();
		m.put("price", price(s));
		m.put("open", pts.get(0).get(1));
		m.put("high", high);
		m.put("low", low);
		m.put("volume", volume);
		m.put("amount", Math.round(amount));
		m.put("cur", cur);
		m.put("hand", s.get("hand"));
		m.put("time", pts.get(now).get(0));
		List<Object> bid = new ArrayList<>(), ask = new ArrayList<>();
		for (int k = 1; k <= 5; k++) {
			bid.add(level(cur, k, false));
			ask.add(level(cur, k, true));
		}
		m.put("bid", bid);
		m.put("ask", ask);
		return m;
	}

	/** The volume at level k (1-5) of the asks (ask) or the bids, from the volume traded in the current minute. */
	static long level(long cur, int k, boolean ask) {
		return Math.max(100, cur / (k + (ask ? 2 : 1)) / 100 * 100);
	}

	/** What the five levels hold now on the side an order takes from: the asks for a buy, the bids for a sell. */
	long depth(Map<String, Object> s, boolean buy) {
		long cur = ((Number) pts(s).get(now).get(2)).longValue(), sum = 0;
		for (int k = 1; k <= 5; k++) sum += level(cur, k, buy);
		return sum;
	}

	Map<String, Object> fields(Map<String, Object> s, List<Object> ids) {
		Map<String, Object> m = head(s);
		m.put("price", price(s));
		for (String k : new String[] { "cap_total", "cap_a", "cap_b", "per_assets", "per_income", "quarter", "vol5" }) {
			m.put(k, s.get(k));
		}
		m.put("f", f(s, ids));
		return m;
	}

	Map<String, Object> f(Map<String, Object> s, List<Object> ids) {
		Map<String, Object> f = new LinkedHashMap<>();
		if (ids == null) return f;
		for (Object o : ids) {
			int id = ((Number) o).intValue();
			String v;
			switch (id) {
			case 1: v = s.get("name").toString(); break;
			case 2: v = String.valueOf(Math.round(dbl(s.get("pre_close")) * 1000)); break;
			case 49: v = String.valueOf(Math.round(price(s) * 1000)); break;
			case 12: v = String.valueOf(Math.round(dbl(s.get("cap_b")) * 10000)); break;
			case 14: v = String.valueOf(Math.round(dbl(s.get("cap_a")) * 10000)); break;
			case 118: v = "0"; break;
			default: continue;
			}
			f.put(String.valueOf(id), v);
		}
		return f;
	}

	@SuppressWarnings("unchecked")
	Map<String, Object> sorted(Map<String, Object> q) {
		List<Object> codes = (List<Object>) q.get("codes");
		List<Map<String, Object>> list;
		if (codes == null || codes.isEmpty()) list = new ArrayList<>(securities);
		else list = find(codes);
		int sort = num(q.get("sort"), -1), order = num(q.get("order"), 0);
		if (sort != -1 && order != 0) {
			Comparator<Map<String, Object>> by;
			if (sort == 10049) by = Comparator.comparingDouble(this::price);
			else if (sort == 10050) by = Comparator.comparingDouble(s -> price(s) - dbl(s.get("pre_close")));
			else by = Comparator.comparingDouble(s -> price(s) / dbl(s.get("pre_close")));
			list.sort(order == 1 ? by.reversed() : by);
		}
		int begin = Math.min(num(q.get("begin"), 0), list.size());
		int end = Math.min(list.size(), begin + num(q.get("count"), 100));
		List<Object> fields = (List<Object>) q.get("fields");
		return items(list.subList(begin, end), s -> {
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("code", s.get("code"));
			m.put("type", s.get("type"));
			m.put("f", f(s, fields));
			return m;
		});
	}

	Map<String, Object> trend(Map<String, Object> s) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("code", s.get("code"));
		m.put("type", s.get("type"));
		m.put("pre_close", s.get("pre_close"));
		double pre = dbl(s.get("pre_close")), amount = 0;
		long volume = 0;
		List<Object> out = new ArrayList<>();
		List<List<Object>> pts = pts(s);
		for (int k = 0; k <= now; k++) {
			double p = dbl(pts.get(k).get(1));
			long v = ((Number) pts.get(k).get(2)).longValue();
			volume += v;
			amount += p * v;
			out.add(List.of(pts.get(k).get(0), p, Math.round(amount / volume * 100) / 100.0, v,
					Math.round((p / pre - 1) * 10000)));
		}
		m.put("pts", out);
		return m;
	}

	@SuppressWarnings("unchecked")
	Map<String, Object> kline(Map<String, Object> s, int count) {
		Map<String, Object> m = new LinkedHashMap<>();
		m.put("code", s.get("code"));
		m.put("type", s.get("type"));
		List<Object> bars = (List<Object>) s.get("bars");
		m.put("bars", bars.subList(Math.max(0, bars.size() - count), bars.size()));
		return m;
	}

	Map<String, Object> codeQuery(String query) {
		Backend.Table t = new Backend.Table("stock_code", "stock_name", "stock_type");
		String up = query.toUpperCase();
		for (Map<String, Object> s : securities) {
			if (!query.isEmpty() && (s.get("code").toString().startsWith(up) || s.get("py").toString().startsWith(up)
					|| s.get("name").toString().contains(query))) {
				t.add(s.get("code"), s.get("name"), s.get("type"));
			}
		}
		if (t.rows.isEmpty()) t.add(query, "", "");
		return t.toJson();
	}

	Map<String, Object> byCode(String code) {
		Backend.Table t = new Backend.Table("stock_code", "stock_name", "stock_type", "exchange_type");
		for (Map<String, Object> s : securities) {
			if (!code.isEmpty() && s.get("code").toString().startsWith(code)) {
				t.add(s.get("code"), s.get("name"), s.get("type"), s.get("exchange_type"));
			}
		}
		return t.toJson();
	}
}
