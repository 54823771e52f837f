// Part of the back-end stand-in (stubs/backend): the managers' portfolio groups (组合) and what hangs on them.
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.BiPredicate;

import backend.Backend.Fail;
import backend.Backend.Table;
import backend.Store.User;

/**
 * A group is run by a manager (user_type "5"). It holds, per unit, a base amount of shares of each component and
 * some cash; its capital is what one unit was worth at its start. An adjustment (调仓) changes a base amount at a
 * price (the day's close, or the current price for one made now), paid from or into the group's cash. So the worth
 * of a unit on each trading day (the daily bars of Quotes, closes) and now (the replay clock's price) gives the
 * group's net value (worth_value = worth / capital), its income ratios (since its start, and over a week, a month and
 * a year) and its daily profit history. Ratios are fractions, signed ("+0.0523", "-0.0120", "0.0000"); dates yyyyMMdd,
 * times HHmmss.
 * Group status: "0" running, "3" closing (a close application is waiting), "2" closed. User types: "5" manager,
 * "3" applying, "2" application refused, else an ordinary user. Applications (business_flag "1" to open a group,
 * "2" to close one) wait with verify_status "0" until review() passes ("1") or refuses ("2") them.
 * Also here: follows (关注), comments and votes on a group, messages to the followers, the users' push tags.
 */
public class Groups implements Itn.Area {
	final Backend backend;
	final Store store;

	static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HHmmss");
	static final DateTimeFormatter DATETIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	static class Component {
		String exch, code, createDate, modifyDate;
		long amount;
		double price; // the price of its last adjustment
	}

	/** One adjustment: a component's base amount went from before to after at price. */
	static class Adjust {
		int serial;
		String date, time, exch, code, transType;
		long before, after;
		double price;
	}

	static class Group {
		String code, userId, name, summary, background, topics, createDate, status = "0", modifyDate = "0";
		double capital, cash;
		final List<Component> components = new ArrayList<>();
		final List<Adjust> adjusts = new ArrayList<>();
	}

	static class Follow {
		String userId, code, date;
	}

	static class Application {
		String no, userId, flag, combiCode = "", name, summary, background, topics, answer, remark = "", date, time;
		String status = "0";
	}

	static class Comment {
		int id;
		String object, userId, content, comeFrom, datetime;
	}

	static class Message {
		int id;
		String userId, code, content, date, time;
	}

	final Map<String, Group> groups = new LinkedHashMap<>();
	final List<Follow> follows = new ArrayList<>(); // in follow order
	final List<Application> applications = new ArrayList<>();
	final List<Comment> comments = new ArrayList<>();
	final Map<String, Map<String, String>> votes = new LinkedHashMap<>(); // object -> user -> vote type
	final List<Message> messages = new ArrayList<>();
	final Map<String, Set<String>> tags = new LinkedHashMap<>(); // user -> push tags
	/**
	 * Whether a user holds shares in a group (跟投): follow_flag and follow_num. The trading part knows the holdings
	 * and sets this; until then nobody does.
	 */
	BiPredicate<String, String> invested = (userId, combiCode) -> false;
	int nextGroup = 100001;
	int nextSerial = 1;

	Groups(Backend backend) {
		this.backend = backend;
		this.store = backend.store;
	}

	@Override
	public Table answer(int fid, User me, String token, Table q) {
		switch (fid) {
		case 848550: return myGroups(me, q);
		case 848551: return componentRows(q);
		case 848552: return followed(me);
		case 848553: return rank(me, q);
		case 848554: return search(me, q);
		case 848555: return follow(me, q);
		case 848556: return unfollow(me, q);
		case 848557: return apply(me, q);
		case 848558: return applications(me, "1", q.get("apply_no"), "");
		case 848561: return applications(me, "1", "", q.get("verify_status"));
		case 848559: return close(me, q);
		case 848562: return closeApplications(me, q);
		case 848564: return edit(me, q);
		case 848703: return history(q);
		case 848705: return messages(me, q);
		case 848706: return adjustHistory(me, q);
		case 700100: return commentRows(q);
		case 700101: return addComment(me, q);
		case 700103: return voteScore(q);
		case 700104: return vote(me, q);
		case 700105: return myVote(me, q);
		case 848541: return tag(me, q, true);
		case 848542: return tag(me, q, false);
		case 848507: return userInfo(me, q);
		default: return null;
		}
	}

	// ---------------------------------------------------------------- for the other parts of the back end

	/** The components of a group: rows {prod_code, aasexch_type, base_amount, fund_ratio}; none for an unknown code. */
	public List<String[]> components(String combiCode) {
		synchronized (store) {
			List<String[]> r = new ArrayList<>();
			Group g = groups.get(combiCode);
			if (g == null) return r;
			double worth = worthNow(g);
			for (Component c : g.components) {
				r.add(new String[] { c.code, c.exch, String.valueOf(c.amount), ratio(fundRatio(c, worth)) });
			}
			return r;
		}
	}

	/** Whether the user follows (关注) the group. */
	public boolean follows(String userId, String combiCode) {
		synchronized (store) {
			return follow(userId, combiCode) != null;
		}
	}

	/** {combi_name, alias_name, file_path} of a group (the manager's alias and avatar); null for an unknown code. */
	public String[] info(String combiCode) {
		synchronized (store) {
			Group g = groups.get(combiCode);
			if (g == null) return null;
			User m = store.users.get(g.userId);
			return new String[] { g.name, m == null ? "" : m.alias, m == null ? "" : m.filePath };
		}
	}

	/**
	 * The manager's adjustment of a running group now, at the current price: the component's base amount becomes
	 * baseAmount (0 sells it out, a new code buys it in). The followers get a message.
	 */
	public void adjust(String combiCode, String exch, String prodCode, long baseAmount) {
		synchronized (store) {
			Group g = groups.get(combiCode);
			if (g == null) throw new Fail("-1", "组合不存在");
			if (!"0".equals(g.status)) throw new Fail("-1", "组合已关闭或正在关闭，不能调仓");
			Map<String, Object> s = security(exch, prodCode);
			if (s == null) throw new Fail("-1", "证券代码不存在");
			LocalDateTime now = LocalDateTime.now();
			adjust(g, s, baseAmount, backend.quotes.price(s), now.format(DATE), now.format(TIME));
		}
	}

	/**
	 * Reviews an application (what the operator of the real system does): passing one to open a group makes the group
	 * and the applicant a manager; passing one to close a group closes it. Refusing leaves things as they were.
	 */
	public void review(String applyNo, boolean pass, String remark) {
		synchronized (store) {
			Application a = null;
			for (Application x : applications) {
				if (x.no.equals(applyNo)) a = x;
			}
			if (a == null) throw new Fail("-1", "申请不存在");
			if (!"0".equals(a.status)) throw new Fail("-1", "该申请已审核");
			User u = store.users.get(a.userId);
			LocalDateTime now = LocalDateTime.now();
			a.status = pass ? "1" : "2";
			a.remark = remark == null ? "" : remark;
			if ("1".equals(a.flag)) {
				if (pass) {
					Group g = open(u, a.name, a.summary, a.background, a.topics, now.format(DATE), 200000);
					a.combiCode = g.code;
				} else {
					u.userType = "2";
				}
			} else {
				Group g = groups.get(a.combiCode);
				if (pass) {
					g.status = "2";
					u.userType = "0";
					tell(g, null, "组合「" + g.name + "」已关闭", now.format(DATE), now.format(TIME));
				} else {
					g.status = "0";
				}
			}
		}
	}

	// ---------------------------------------------------------------- quotes and worth

	static double num(Object o) {
		return ((Number) o).doubleValue();
	}

	/** The quote type of an exchange code: aasexch_type (A01 ...) or exchange_type (1, 2); 0 if unknown. */
	static int quoteType(String exch) {
		switch (exch) {
		case "A01": case "1": return 4353;
		case "A02": case "2": return 4609;
		case "A0D": case "D": return 4354;
		case "A0H": case "H": return 4610;
		default: return 0;
		}
	}

	static String aasexch(int quoteType) {
		switch (quoteType) {
		case 4353: return "A01";
		case 4609: return "A02";
		case 4354: return "A0D";
		case 4610: return "A0H";
		default: return "";
		}
	}

	/** A security of the quote data by its code and aasexch_type (any exchange when that is unknown). */
	Map<String, Object> security(String exch, String code) {
		int type = quoteType(exch);
		for (Map<String, Object> s : backend.quotes.securities) {
			int t = ((Number) s.get("type")).intValue();
			if (s.get("code").equals(code) && (type == 0 ? !aasexch(t).isEmpty() : t == type)) return s;
		}
		return null;
	}

	final Map<String, TreeMap<String, Double>> closes = new LinkedHashMap<>();

	/** The daily closes of a security by date. */
	@SuppressWarnings("unchecked")
	TreeMap<String, Double> closes(Map<String, Object> s) {
		return closes.computeIfAbsent(s.get("type") + "-" + s.get("code"), k -> {
			TreeMap<String, Double> m = new TreeMap<>();
			for (Object o : (List<Object>) s.get("bars")) {
				List<Object> bar = (List<Object>) o;
				m.put(String.valueOf(((Number) bar.get(0)).longValue()), num(bar.get(1)));
			}
			return m;
		});
	}

	/** The close of a security on a day (the last one before it when it has none), or its current price for today. */
	double priceOn(Map<String, Object> s, String date) {
		if (date.compareTo(today()) >= 0) return backend.quotes.price(s);
		Map.Entry<String, Double> e = closes(s).floorEntry(date);
		return e != null ? e.getValue() : num(s.get("pre_close"));
	}

	static String today() {
		return LocalDate.now().format(DATE);
	}

	/** The trading days of the quote data before today, ascending. */
	List<String> tradingDays() {
		List<String> r = new ArrayList<>();
		for (String d : closes(backend.quotes.securities.get(0)).keySet()) {
			if (d.compareTo(today()) < 0) r.add(d);
		}
		return r;
	}

	double price(Component c) {
		Map<String, Object> s = security(c.exch, c.code);
		return s == null ? c.price : backend.quotes.price(s);
	}

	double worthNow(Group g) {
		double w = g.cash;
		for (Component c : g.components) w += c.amount * price(c);
		return w;
	}

	/** The share of a component in the worth of the group now. */
	double fundRatio(Component c, double worth) {
		return worth > 0 ? c.amount * price(c) / worth : 0;
	}

	/**
	 * The net value of a unit at the close of each trading day from the start of the group, then now (dated today):
	 * {date, net value}. Each day counts the adjustments made up to it.
	 */
	List<Object[]> series(Group g) {
		List<String> days = new ArrayList<>();
		for (String d : tradingDays()) {
			if (d.compareTo(g.createDate) >= 0) days.add(d);
		}
		days.add(today());
		List<Object[]> r = new ArrayList<>();
		Map<String, Long> amounts = new LinkedHashMap<>();
		Map<String, Map<String, Object>> secs = new LinkedHashMap<>();
		double cash = g.capital;
		int k = 0;
		for (String d : days) {
			while (k < g.adjusts.size() && g.adjusts.get(k).date.compareTo(d) <= 0) {
				Adjust a = g.adjusts.get(k++);
				cash -= (a.after - a.before) * a.price;
				amounts.put(a.exch + "|" + a.code, a.after);
				secs.computeIfAbsent(a.exch + "|" + a.code, key -> security(a.exch, a.code));
			}
			double worth = cash;
			for (Map.Entry<String, Long> e : amounts.entrySet()) {
				Map<String, Object> s = secs.get(e.getKey());
				if (s != null) worth += e.getValue() * priceOn(s, d);
			}
			r.add(new Object[] { d, g.capital > 0 ? worth / g.capital : 1.0 });
		}
		return r;
	}

	/** {net value now, since the start, week, month, year, day} of a group. */
	double[] performance(Group g) {
		List<Object[]> s = series(g);
		double nav = (Double) s.get(s.size() - 1)[1];
		LocalDate now = LocalDate.now();
		double day = s.size() > 1 ? (Double) s.get(s.size() - 2)[1] : 1.0;
		return new double[] { nav, nav - 1, nav / base(s, now.minusDays(7)) - 1, nav / base(s, now.minusMonths(1)) - 1,
				nav / base(s, now.minusYears(1)) - 1, nav / day - 1 };
	}

	/** The net value at the last close on or before a day; 1 (the start) when the group is younger. */
	static double base(List<Object[]> s, LocalDate day) {
		String d = day.format(DATE);
		double v = 1.0;
		for (Object[] p : s) {
			if (((String) p[0]).compareTo(d) <= 0) v = (Double) p[1];
		}
		return v;
	}

	/** A signed ratio: "+0.0523", "-0.0120", "0.0000". */
	static String signed(double v) {
		double r = Math.round(v * 10000) / 10000.0;
		if (r == 0) return "0.0000";
		return (r > 0 ? "+" : "") + String.format(Locale.ROOT, "%.4f", r);
	}

	static String ratio(double v) {
		return String.format(Locale.ROOT, "%.4f", v);
	}

	static String money(double v) {
		return String.format(Locale.ROOT, "%.2f", v);
	}

	// ---------------------------------------------------------------- state changes

	/** A new running group of a manager, with its capital as cash. */
	Group open(User manager, String name, String summary, String background, String topics, String date, double capital) {
		Group g = new Group();
		g.code = "ZH" + (nextGroup++);
		g.userId = manager.userId;
		g.name = name;
		g.summary = summary;
		g.background = background;
		g.topics = topics;
		g.createDate = date;
		g.capital = capital;
		g.cash = capital;
		groups.put(g.code, g);
		manager.userType = "5";
		return g;
	}

	/** Sets a component's base amount at a price on a day; the adjustment is kept and told to the followers. */
	void adjust(Group g, Map<String, Object> s, long amount, double price, String date, String time) {
		if (amount < 0 || amount % 100 != 0) throw new Fail("-1", "基数必须为100股的整数倍");
		String exch = aasexch(((Number) s.get("type")).intValue()), code = (String) s.get("code");
		Component c = null;
		for (Component x : g.components) {
			if (x.exch.equals(exch) && x.code.equals(code)) c = x;
		}
		long before = c == null ? 0 : c.amount;
		if (amount == before) throw new Fail("-1", "基数没有变化");
		double pay = (amount - before) * price;
		if (pay > g.cash + 1e-6) throw new Fail("-1", "组合可用资金不足");
		g.cash -= pay;
		Adjust a = new Adjust();
		a.serial = nextSerial++;
		a.date = date;
		a.time = time;
		a.exch = exch;
		a.code = code;
		a.before = before;
		a.after = amount;
		a.price = price;
		a.transType = before == 0 ? "0" : amount == 0 ? "1" : amount > before ? "2" : "3";
		g.adjusts.add(a);
		if (c == null) {
			c = new Component();
			c.exch = exch;
			c.code = code;
			c.createDate = date;
			g.components.add(c);
		}
		c.amount = amount;
		c.price = price;
		c.modifyDate = date;
		if (amount == 0) g.components.remove(c);
		if (!g.modifyDate.equals("0") || !date.equals(g.createDate)) g.modifyDate = date;
		String[] words = { "买入", "卖出", "增持", "减持" };
		tell(g, g.userId, "组合「" + g.name + "」调仓：" + words[Integer.parseInt(a.transType)] + " " + s.get("name") + "("
				+ code + ") " + Math.abs(amount - before) + "股，成交价 " + money(price) + " 元，调整后基数 " + amount + "股",
				date, time);
	}

	/** A message to the group's followers and its manager, except the user who caused it. */
	void tell(Group g, String except, String content, String date, String time) {
		Set<String> to = new LinkedHashSet<>();
		to.add(g.userId);
		for (Follow f : follows) {
			if (f.code.equals(g.code)) to.add(f.userId);
		}
		to.remove(except);
		for (String u : to) {
			Message m = new Message();
			m.id = nextSerial++;
			m.userId = u;
			m.code = g.code;
			m.content = content;
			m.date = date;
			m.time = time;
			messages.add(m);
		}
	}

	Follow follow(String userId, String code) {
		for (Follow f : follows) {
			if (f.userId.equals(userId) && f.code.equals(code)) return f;
		}
		return null;
	}

	void addFollow(User u, Group g, String date, String time) {
		Follow f = new Follow();
		f.userId = u.userId;
		f.code = g.code;
		f.date = date;
		follows.add(f);
		tell(g, u.userId, u.alias + " 关注了组合「" + g.name + "」", date, time);
	}

	Group group(String code) {
		Group g = groups.get(code);
		if (g == null) throw new Fail("-1", "组合不存在");
		return g;
	}

	/** The caller's own group, for the manager's functions. */
	Group mine(User me, String code) {
		Group g = group(code);
		if (!g.userId.equals(me.userId)) throw new Fail("-1", "您不是该组合的领投人");
		return g;
	}

	static int requestNum(Table q, int def) {
		try {
			int n = Integer.parseInt(q.get("request_num"));
			return n > 0 ? n : def;
		} catch (NumberFormatException e) {
			return def;
		}
	}

	static int position(Table q) {
		try {
			return Integer.parseInt(q.get("position_str"));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// ---------------------------------------------------------------- group lists

	static final String[] GROUP_COLUMNS = { "combi_code", "combi_name", "summary", "background_info", "topic_name_str",
			"create_date", "combi_status", "user_id", "alias_name", "file_path", "income_ratio", "focus_num",
			"follow_num", "modify_date", "worth_value", "hold_ratio", "follow_flag", "week_income_ratio",
			"month_income_ratio", "year_income_ratio", "position_str" };

	int focusNum(Group g) {
		int n = 0;
		for (Follow f : follows) {
			if (f.code.equals(g.code)) n++;
		}
		return n;
	}

	int followNum(Group g) {
		int n = 0;
		for (String u : store.users.keySet()) {
			if (invested.test(u, g.code)) n++;
		}
		return n;
	}

	void groupRow(Table t, Group g, User me, double[] p, int position) {
		User m = store.users.get(g.userId);
		double worth = worthNow(g), stocks = worth - g.cash;
		t.add(g.code, g.name, g.summary, g.background, g.topics, g.createDate, g.status, g.userId,
				m == null ? "" : m.alias, m == null ? "" : m.filePath, signed(p[1]), focusNum(g), followNum(g),
				g.modifyDate, ratio(p[0]), ratio(worth > 0 ? stocks / worth : 0), invested.test(me.userId, g.code) ? "1" : "0",
				signed(p[2]), signed(p[3]), signed(p[4]), position);
	}

	Table groupTable(List<Group> list, User me, Table q) {
		Table t = new Table(GROUP_COLUMNS);
		int from = position(q), n = requestNum(q, Integer.MAX_VALUE);
		for (int i = from; i < list.size() && t.rows.size() < n; i++) {
			groupRow(t, list.get(i), me, performance(list.get(i)), i + 1);
		}
		return t;
	}

	/** 848550: the caller's groups (the given one if combi_code is set), oldest first, so the running one is last. */
	Table myGroups(User me, Table q) {
		List<Group> list = new ArrayList<>();
		for (Group g : groups.values()) {
			if (q.get("combi_code").isEmpty() ? g.userId.equals(me.userId) : g.code.equals(q.get("combi_code"))) list.add(g);
		}
		return groupTable(list, me, new Table());
	}

	/** 848552: the groups the caller follows, in follow order. */
	Table followed(User me) {
		List<Group> list = new ArrayList<>();
		for (Follow f : follows) {
			if (f.userId.equals(me.userId)) list.add(groups.get(f.code));
		}
		return groupTable(list, me, new Table());
	}

	/**
	 * 848553: the groups that are not closed, best first by comorder_type: 0 income since the start, 1 the year's,
	 * 2 the week's, 3 the month's, 4 the day's, 5 the most followed (最热门).
	 */
	Table rank(User me, Table q) {
		String order = q.get("comorder_type");
		Map<Group, double[]> perf = new LinkedHashMap<>();
		for (Group g : groups.values()) {
			if (!"2".equals(g.status)) perf.put(g, performance(g));
		}
		int k = "1".equals(order) ? 4 : "2".equals(order) ? 2 : "3".equals(order) ? 3 : "4".equals(order) ? 5 : 1;
		List<Group> list = new ArrayList<>(perf.keySet());
		Comparator<Group> byRatio = Comparator.comparingDouble(g -> -perf.get(g)[k]);
		if ("5".equals(order)) list.sort(Comparator.comparingInt((Group g) -> -focusNum(g)).thenComparing(byRatio));
		else list.sort(byRatio);
		Table t = new Table(GROUP_COLUMNS);
		int from = position(q), n = requestNum(q, Integer.MAX_VALUE);
		for (int i = from; i < list.size() && t.rows.size() < n; i++) groupRow(t, list.get(i), me, perf.get(list.get(i)), i + 1);
		return t;
	}

	/** 848554: the groups that are not closed and carry the topic tag (or have it in their name), best first. */
	Table search(User me, Table q) {
		String topic = q.get("topic_name_str").trim();
		List<Group> list = new ArrayList<>();
		Map<Group, Double> total = new LinkedHashMap<>();
		for (Group g : groups.values()) {
			if ("2".equals(g.status)) continue;
			boolean hit = !topic.isEmpty() && g.name.contains(topic);
			for (String tag : g.topics.split(",")) hit |= !topic.isEmpty() && tag.trim().equals(topic);
			if (hit) {
				list.add(g);
				total.put(g, performance(g)[1]);
			}
		}
		list.sort(Comparator.comparingDouble(g -> -total.get(g)));
		return groupTable(list, me, q);
	}

	// ---------------------------------------------------------------- one group

	/** 848551: the components with their base amounts, weights and the price of their last adjustment. */
	Table componentRows(Table q) {
		Group g = group(q.get("combi_code"));
		Table t = new Table("combi_code", "prod_code", "aasexch_type", "stock_name", "base_amount", "fund_ratio",
				"business_price", "create_date", "modify_date");
		double worth = worthNow(g);
		for (Component c : g.components) {
			Map<String, Object> s = security(c.exch, c.code);
			t.add(g.code, c.code, c.exch, s == null ? "" : s.get("name"), c.amount, ratio(fundRatio(c, worth)),
					money(c.price), c.createDate, c.modifyDate);
		}
		return t;
	}

	/** 848703: the income ratio since the start at each trading day (and today) from begin_date to end_date. */
	Table history(Table q) {
		Group g = group(q.get("combi_code"));
		String begin = q.get("begin_date"), end = q.get("end_date").isEmpty() ? today() : q.get("end_date");
		Table t = new Table("init_date", "income_ratio");
		for (Object[] p : series(g)) {
			String d = (String) p[0];
			if (d.compareTo(begin) >= 0 && d.compareTo(end) <= 0) t.add(d, signed((Double) p[1] - 1));
		}
		return t;
	}

	/** 848706: the adjustments of a group, newest first, for its manager and followers. */
	Table adjustHistory(User me, Table q) {
		Group g = group(q.get("combi_code"));
		if (!g.userId.equals(me.userId) && follow(me.userId, g.code) == null) throw new Fail("-1", "关注该组合后才能查看调仓记录");
		String begin = q.get("begin_date"), end = q.get("end_date");
		int from = position(q), n = requestNum(q, Integer.MAX_VALUE);
		Table t = new Table("combi_code", "prod_code", "aasexch_type", "stock_name", "init_date", "business_time",
				"business_price", "business_amount", "base_amount", "combi_trans_type", "position_str");
		for (int i = g.adjusts.size() - 1; i >= 0 && t.rows.size() < n; i--) {
			Adjust a = g.adjusts.get(i);
			if (from > 0 && a.serial >= from) continue;
			if (!begin.isEmpty() && a.date.compareTo(begin) < 0 || !end.isEmpty() && a.date.compareTo(end) > 0) continue;
			Map<String, Object> s = security(a.exch, a.code);
			t.add(g.code, a.code, a.exch, s == null ? "" : s.get("name"), a.date, a.time, money(a.price),
					Math.abs(a.after - a.before), a.after, a.transType, a.serial);
		}
		return t;
	}

	Table serialRow() {
		return new Table("serial_no").add(nextSerial++);
	}

	/** 848555 */
	Table follow(User me, Table q) {
		Group g = group(q.get("combi_code"));
		if (!"0".equals(g.status)) throw new Fail("-1", "该组合已关闭或正在关闭，不能关注");
		if (g.userId.equals(me.userId)) throw new Fail("-1", "不能关注自己的组合");
		if (follow(me.userId, g.code) != null) throw new Fail("-1", "您已关注该组合");
		LocalDateTime now = LocalDateTime.now();
		addFollow(me, g, now.format(DATE), now.format(TIME));
		return serialRow();
	}

	/** 848556 */
	Table unfollow(User me, Table q) {
		Follow f = follow(me.userId, q.get("combi_code"));
		if (f == null) throw new Fail("-1", "您未关注该组合");
		follows.remove(f);
		return serialRow();
	}

	/** 848564: the manager's new analysis and background (and name or tags when given). */
	Table edit(User me, Table q) {
		Group g = mine(me, q.get("combi_code"));
		if ("2".equals(g.status)) throw new Fail("-1", "组合已关闭");
		if (q.get("summary").trim().isEmpty() || q.get("background_info").trim().isEmpty()) {
			throw new Fail("-1", "组合分析和背景介绍不能为空");
		}
		g.summary = q.get("summary");
		g.background = q.get("background_info");
		if (!q.get("combi_name").isEmpty()) g.name = q.get("combi_name");
		if (!q.get("topic_name_str").isEmpty()) g.topics = q.get("topic_name_str");
		g.modifyDate = today();
		return new Table("apply_no").add("");
	}

	// ---------------------------------------------------------------- applications

	Application newApplication(User me, String flag) {
		Application a = new Application();
		LocalDateTime now = LocalDateTime.now();
		a.no = String.valueOf(nextSerial++);
		a.userId = me.userId;
		a.flag = flag;
		a.date = now.format(DATE);
		a.time = now.format(TIME);
		applications.add(a);
		return a;
	}

	Group running(User me) {
		for (Group g : groups.values()) {
			if (g.userId.equals(me.userId) && !"2".equals(g.status)) return g;
		}
		return null;
	}

	/** 848557: an application to become a manager with a group. */
	Table apply(User me, Table q) {
		if (running(me) != null) throw new Fail("-1", "您已是领投，不能重复申请");
		for (Application a : applications) {
			if (a.userId.equals(me.userId) && "0".equals(a.status) && "1".equals(a.flag)) {
				throw new Fail("-1", "您的领投申请正在审核中");
			}
		}
		String name = q.get("combi_name").trim();
		if (name.isEmpty()) throw new Fail("-1", "组合名称不能为空");
		for (Group g : groups.values()) {
			if (g.name.equals(name)) throw new Fail("-1", "组合名称已存在");
		}
		Application a = newApplication(me, "1");
		a.name = name;
		a.summary = q.get("summary");
		a.background = q.get("background_info");
		a.topics = q.get("topic_name_str");
		a.answer = q.get("test_answer");
		a.remark = q.get("remark");
		me.userType = "3";
		Backend.log("group application " + a.no + " by " + me.userId + ": " + name);
		return new Table("apply_no").add(a.no);
	}

	static final String[] APPLY_COLUMNS = { "apply_no", "apply_date", "apply_time", "business_flag", "user_id",
			"combi_code", "combi_name", "summary", "background_info", "topic_name_str", "test_answer", "remark",
			"verify_status", "position_str" };

	void applyRow(Table t, Application a) {
		t.add(a.no, a.date, a.time, a.flag, a.userId, a.combiCode, a.name, a.summary, a.background, a.topics, a.answer,
				a.remark, a.status, a.no);
	}

	/** 848558 / 848561: the caller's applications of a kind, newest first. */
	Table applications(User me, String flag, String applyNo, String status) {
		Table t = new Table(APPLY_COLUMNS);
		for (int i = applications.size() - 1; i >= 0; i--) {
			Application a = applications.get(i);
			if (a.userId.equals(me.userId) && a.flag.equals(flag) && (applyNo.isEmpty() || a.no.equals(applyNo))
					&& (status.isEmpty() || a.status.equals(status))) {
				applyRow(t, a);
			}
		}
		return t;
	}

	/**
	 * 848562: the caller's applications to close a group, newest first; with none, the running group with an empty
	 * verify_status (nothing applied for).
	 */
	Table closeApplications(User me, Table q) {
		Table t = applications(me, "2", "", q.get("verify_status"));
		Group g = running(me);
		if (t.rows.isEmpty() && g != null && q.get("verify_status").isEmpty()) {
			t.add("", "", "", "2", me.userId, g.code, g.name, g.summary, g.background, g.topics, "", "", "", "");
		}
		return t;
	}

	/** 848559: the manager applies to close the group; it is closing until the application is reviewed. */
	Table close(User me, Table q) {
		Group g = mine(me, q.get("combi_code"));
		if ("2".equals(g.status)) throw new Fail("-1", "组合已关闭");
		if ("3".equals(g.status)) throw new Fail("-1", "结束领投正在审核中，请耐心等待");
		Application a = newApplication(me, "2");
		a.combiCode = g.code;
		a.name = g.name;
		a.summary = g.summary;
		a.background = g.background;
		a.topics = g.topics;
		a.answer = "";
		a.remark = q.get("remark");
		g.status = "3";
		tell(g, me.userId, "组合「" + g.name + "」的领投人已申请关闭组合", a.date, a.time);
		Backend.log("close application " + a.no + " for " + g.code);
		return new Table("apply_no").add(a.no);
	}

	// ---------------------------------------------------------------- messages, comments, votes, tags, user

	/** 848705: the caller's messages (of one group if combi_code is set), newest first. */
	Table messages(User me, Table q) {
		Table t = new Table("combi_code", "combi_name", "content", "create_date", "create_time", "position_str");
		int from = position(q), n = requestNum(q, Integer.MAX_VALUE);
		for (int i = messages.size() - 1; i >= 0 && t.rows.size() < n; i--) {
			Message m = messages.get(i);
			if (!m.userId.equals(me.userId) || from > 0 && m.id >= from) continue;
			if (!q.get("combi_code").isEmpty() && !m.code.equals(q.get("combi_code"))) continue;
			t.add(m.code, groups.get(m.code).name, m.content, m.date, m.time, m.id);
		}
		return t;
	}

	/** 700100: the comments on an object, newest first, with their total count. */
	Table commentRows(Table q) {
		String object = q.get("comment_object");
		List<Comment> list = new ArrayList<>();
		for (Comment c : comments) {
			if (c.object.equals(object) && (q.get("come_from").isEmpty() || c.comeFrom.equals(q.get("come_from")))) list.add(c);
		}
		Table t = new Table("id", "create_datetime", "comment_type", "comment_content", "user_id", "alias_name",
				"file_path", "come_from", "comment_object", "enable", "order_in", "total_count", "position_str");
		int from = position(q), n = requestNum(q, Integer.MAX_VALUE);
		for (int i = list.size() - 1; i >= 0 && t.rows.size() < n; i--) {
			Comment c = list.get(i);
			if (from > 0 && c.id >= from) continue;
			User u = store.users.get(c.userId);
			t.add(c.id, c.datetime, "0", c.content, c.userId, u == null ? "" : u.alias, u == null ? "" : u.filePath,
					c.comeFrom, c.object, "1", c.id, list.size(), c.id);
		}
		return t;
	}

	Comment addComment(User u, String object, String content, String comeFrom, LocalDateTime at) {
		Comment c = new Comment();
		c.id = nextSerial++;
		c.object = object;
		c.userId = u.userId;
		c.content = content;
		c.comeFrom = comeFrom;
		c.datetime = at.format(DATETIME);
		comments.add(c);
		return c;
	}

	/** 700101 */
	Table addComment(User me, Table q) {
		group(q.get("comment_object"));
		String content = q.get("comment_content");
		if (content.trim().isEmpty()) throw new Fail("-1", "评论内容不能为空");
		Comment c = addComment(me, q.get("comment_object"), content, q.get("come_from"), LocalDateTime.now());
		return new Table("id").add(c.id);
	}

	int voteSum(String object) {
		int n = 0;
		for (String v : votes.getOrDefault(object, Map.of()).values()) {
			if ("1".equals(v)) n++;
		}
		return n;
	}

	/** 700103: the likes of an object. */
	Table voteScore(Table q) {
		return new Table("vote_object", "vote_sum").add(q.get("vote_object"), voteSum(q.get("vote_object")));
	}

	/** 700104: vote_type "1" likes, "0" takes the like back. */
	Table vote(User me, Table q) {
		String object = q.get("vote_object"), type = q.get("vote_type");
		group(object);
		if (!"1".equals(type) && !"0".equals(type)) throw new Fail("-1", "点赞类型不正确");
		Map<String, String> v = votes.computeIfAbsent(object, k -> new LinkedHashMap<>());
		String was = v.getOrDefault(me.userId, "0");
		if (was.equals(type)) throw new Fail("-1", "1".equals(type) ? "您已经赞过了" : "您还没有赞过");
		v.put(me.userId, type);
		return new Table();
	}

	/** 700105: the caller's vote on an object; no row when the caller never voted. */
	Table myVote(User me, Table q) {
		String object = q.get("vote_object");
		Table t = new Table("user_id", "vote_object", "vote_type");
		String v = votes.getOrDefault(object, Map.of()).get(me.userId);
		if (v != null) t.add(me.userId, object, v);
		return t;
	}

	/** 848541 / 848542: binds or cancels a push tag (a group code) of the caller. */
	Table tag(User me, Table q, boolean bind) {
		String tag = q.get("tag");
		if (tag.isEmpty()) throw new Fail("-1", "标签不能为空");
		Set<String> s = tags.computeIfAbsent(me.userId, k -> new LinkedHashSet<>());
		if (bind) s.add(tag);
		else s.remove(tag);
		return serialRow();
	}

	/** 848507: the user (by mobile_tel, else the caller) with the user type. */
	Table userInfo(User me, Table q) {
		User u = q.get("mobile_tel").isEmpty() ? me : store.byMobile(q.get("mobile_tel"));
		Table t = new Table("user_id", "alias_name", "user_type");
		if (u != null) t.add(u.userId, u.alias, u.userType);
		return t;
	}

	// ---------------------------------------------------------------- seed

	/** Opens a seeded group on a past trading day with its components bought at that day's closes. */
	Group seedGroup(User manager, String name, String summary, String background, String topics, String day,
			Object[][] parts) {
		double cost = 0;
		for (Object[] p : parts) cost += (Long) p[2] * priceOn(security((String) p[0], (String) p[1]), day);
		double capital = Math.ceil(cost / 0.85 / 10000) * 10000;
		Application a = new Application();
		a.no = String.valueOf(nextSerial++);
		a.userId = manager.userId;
		a.flag = "1";
		a.name = name;
		a.summary = summary;
		a.background = background;
		a.topics = topics;
		a.answer = "1:A,2:B,3:C,4:A,5:B,6:C,7:A,8:B,9:C,10:A";
		a.date = day;
		a.time = "090000";
		a.status = "1";
		applications.add(a);
		Group g = open(manager, name, summary, background, topics, day, capital);
		a.combiCode = g.code;
		for (Object[] p : parts) seedAdjust(g, (String) p[0], (String) p[1], (Long) p[2], day);
		return g;
	}

	void seedAdjust(Group g, String exch, String code, long amount, String day) {
		Map<String, Object> s = security(exch, code);
		adjust(g, s, amount, priceOn(s, day), day, "143000");
	}

	/**
	 * 王经理 (13800000001) runs 稳健蓝筹 and 赵经理 (13800000003, added here) runs 消费龙头; 李投资 (13800000002) and 赵经理
	 * follow 稳健蓝筹, 王经理 follows 消费龙头; there are adjustments, comments, likes and the push tags of the follows.
	 */
	void seed() {
		User manager = store.byMobile("13800000001"), investor = store.byMobile("13800000002");
		User manager2 = store.addUser("13800000003", "abc12345", "赵经理", "5");
		List<String> days = tradingDays();
		int n = days.size();
		java.util.function.IntFunction<String> day = k -> days.get(Math.max(0, n - k));
		Group g1 = seedGroup(manager, "稳健蓝筹", "精选低估值、高股息的银行与保险龙头，追求稳健的绝对收益，控制回撤，适合风险偏好较低、希望长期持有的投资者跟投。",
				"十年证券投资经验，长期研究金融板块，擅长价值投资。", "银行,非银金融,国企改革", day.apply(100),
				new Object[][] { { "A01", "600036", 300L }, { "A01", "601318", 200L }, { "A01", "600000", 500L } });
		Group g2 = seedGroup(manager2, "消费龙头", "聚焦白酒与地产等大消费龙头，分享消费升级红利，在估值合理时逐步加仓，中长期持有优质公司。",
				"消费行业研究员出身，八年投资经验。", "食品饮料,消费品,房地产", day.apply(80),
				new Object[][] { { "A01", "600519", 100L }, { "A02", "000858", 200L }, { "A02", "000002", 500L } });
		addFollow(investor, g1, day.apply(70), "103000");
		seedAdjust(g1, "A02", "000001", 400L, day.apply(60));
		addFollow(manager2, g1, day.apply(50), "111500");
		addFollow(manager, g2, day.apply(40), "100500");
		seedAdjust(g2, "A02", "000858", 300L, day.apply(30));
		seedAdjust(g1, "A01", "600000", 300L, day.apply(15));
		tags.computeIfAbsent(investor.userId, k -> new LinkedHashSet<>()).add(g1.code);
		tags.computeIfAbsent(manager2.userId, k -> new LinkedHashSet<>()).add(g1.code);
		tags.computeIfAbsent(manager.userId, k -> new LinkedHashSet<>()).add(g2.code);
		LocalDateTime now = LocalDateTime.now().withNano(0);
		addComment(investor, g1.code, "组合配置很稳健，银行股估值低，长期看好。", "1", now.minusDays(3).with(LocalTime.of(10, 12, 5)));
		addComment(manager, g1.code, "感谢关注，近期会适当降低仓位，控制回撤。", "1", now.minusDays(2).with(LocalTime.of(14, 40, 31)));
		addComment(investor, g1.code, "请问为什么减持浦发银行？", "1", now.minusDays(1).with(LocalTime.of(9, 58, 17)));
		addComment(manager, g2.code, "白酒龙头业绩稳定，继续持有。", "1", now.minusDays(2).with(LocalTime.of(13, 20, 0)));
		votes.computeIfAbsent(g1.code, k -> new LinkedHashMap<>()).put(investor.userId, "1");
		votes.computeIfAbsent(g1.code, k -> new LinkedHashMap<>()).put(manager2.userId, "1");
		votes.computeIfAbsent(g2.code, k -> new LinkedHashMap<>()).put(manager.userId, "1");
	}
}
