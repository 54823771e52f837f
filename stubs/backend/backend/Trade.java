// Part of the back-end stand-in (stubs/backend): the trading functions of a fund account (assets, positions, orders, withdrawals, bank transfers).
package backend;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.Backend.Fail;
import backend.Backend.Table;
import backend.Store.FundAccount;
import backend.Store.User;

/**
 * Every fund account has cash per currency (money type 0 CNY, 1 USD, 2 HKD; the CNY cash is Store.FundAccount.cash),
 * stock positions (outside any group, or held in a group: combi code), orders and bank accounts. An order fills
 * against the current quote: a limit buy when the price is at or below its limit, a sell at or above, else it stays
 * open and is tried again on every tick of the replay clock until it fills, is withdrawn or its day is over. A tick
 * fills at most what the five levels on the other side of the quote hold; the rest stays open, partly filled. Group
 * orders (and single orders with a market entrust_prop) take the current price as their limit and fill at once as far
 * as those levels go. Open buys freeze their cash, open sells their shares. There are no fees. Orders and positions live for the life of the process.
 */
public class Trade implements Itn.Area {
	final Backend backend;
	final Store store;
	final Map<String, Account> accounts = new LinkedHashMap<>(); // fund account -> its trading state
	int nextEntrust = 1001;
	int nextBatch = 501;

	static final String[] MONEY_TYPES = { "0", "1", "2" };
	static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyyMMdd");
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HHmmss");

	/** A holding of one security, outside any group (combi "") or in a group. */
	static class Pos {
		String combi, exch, code;
		long shares;
		double cost; // what the shares held cost in all
	}

	/** An order (entrust_type "0"), or the record of a withdrawal (entrust_type "2"). */
	static class Order {
		String no, date, time, bs, exch, code, prop, type = "0", combi = "", batch = "", status;
		double price, filledValue;
		long amount, filled;

		boolean open() {
			return "0".equals(type) && ("2".equals(status) || "7".equals(status));
		}

		double businessPrice() {
			return filled == 0 ? 0 : filledValue / filled;
		}
	}

	static class Bank {
		String no, name, account, money, password;
		double balance;
	}

	static class Account {
		FundAccount f;
		final double[] cash = new double[3]; // USD and HKD; CNY is f.cash
		final Map<String, Pos> positions = new LinkedHashMap<>();
		final List<Order> orders = new ArrayList<>();
		final List<Bank> banks = new ArrayList<>();
	}

	Trade(Backend backend) {
		this.backend = backend;
		this.store = backend.store;
		backend.groups.invested = this::invested;
		Thread t = new Thread(this::matchOnTicks, "trade-match");
		t.setDaemon(true);
		t.start();
	}

	@Override
	public Table answer(int fid, User me, String token, Table q) {
		switch (fid) {
		case 332255: case 333104: case 331300: case 333001: case 332296: case 332295: case 332297:
		case 848600: case 848601: case 848603: case 848650: case 848651: case 848652: case 848653:
		case 848654: case 848655: case 848656: case 848702:
			break;
		default:
			return null;
		}
		Account a = session(token);
		expire(a);
		switch (fid) {
		case 332255: return fundInfo(a, q);
		case 333104: return positionSummary(a);
		case 331300: return stockAccount(a, q);
		case 333001: return buyAmount(a, q);
		case 848601: return stockPositions(a, q);
		case 848600: return groupPositions(a);
		case 848603: return groupStockPositions(a, q);
		case 848651: return entrust(a, q);
		case 848652: return groupEntrust(me, a, q);
		case 848650: return todayOrders(a);
		case 848702: return historyOrders(a, q);
		case 848654: return withdrawableOrders(a);
		case 848653: return withdrawableBatches(a);
		case 848655: return withdraw(a, q);
		case 848656: return withdrawBatch(a, q);
		case 332296: return banks(a);
		case 332295: return transferable(a, q);
		default: return transfer(a, q);
		}
	}

	/** The fund account of the fund session opened with 331100 under this token. */
	Account session(String token) {
		String account = store.fundLogins.get(token);
		FundAccount f = account == null ? null : store.fund("", account);
		if (f == null) throw new Fail("9010001", "资金账号未登录，请先登录资金账号");
		Account a = accounts.get(f.account);
		if (a == null) {
			a = new Account();
			a.f = f;
			accounts.put(f.account, a);
			seed(a);
		}
		return a;
	}

	// ---------------------------------------------------------------- quotes

	/** The security with this code (on this exchange if it is known); refused when the quote data lacks it. */
	Map<String, Object> tradable(String exch, String code) {
		Map<String, Object> s = backend.groups.security(exch, code);
		if (s == null) throw new Fail("-1", "证券代码不存在：" + code);
		return s;
	}

	/** The current price of a holding's security, its cost price if the quote data lacks it. */
	double lastPrice(Pos p) {
		Map<String, Object> s = backend.groups.security(p.exch, p.code);
		if (s != null) return backend.quotes.price(s);
		return p.shares == 0 ? 0 : p.cost / p.shares;
	}

	// ---------------------------------------------------------------- state helpers

	static String today() {
		return LocalDate.now().format(DATE);
	}

	static String now() {
		return LocalTime.now().format(TIME);
	}

	static String money(double v) {
		return String.format(Locale.ROOT, "%.2f", v);
	}

	static double cents(double v) {
		return Math.round(v * 100) / 100.0;
	}

	static int moneyIndex(String moneyType) {
		switch (moneyType) {
		case "0": return 0;
		case "1": return 1;
		case "2": return 2;
		default: throw new Fail("-1", "币种不正确");
		}
	}

	double cash(Account a, int k) {
		return k == 0 ? a.f.cash : a.cash[k];
	}

	void addCash(Account a, int k, double v) {
		if (k == 0) a.f.cash = cents(a.f.cash + v);
		else a.cash[k] = cents(a.cash[k] + v);
	}

	/** Cash held for open buys (all securities are traded in CNY). */
	double frozen(Account a, int k) {
		double sum = 0;
		if (k != 0) return 0;
		for (Order o : a.orders) {
			if (o.open() && "1".equals(o.bs)) sum += (o.amount - o.filled) * o.price;
		}
		return cents(sum);
	}

	double enableBalance(Account a, int k) {
		return cents(cash(a, k) - frozen(a, k));
	}

	/** What may leave for the bank: the usable cash less today's sale proceeds (those can buy, not leave, today). */
	double fetchBalance(Account a, int k) {
		double today = 0;
		if (k == 0) {
			String d = today();
			for (Order o : a.orders) {
				if ("0".equals(o.type) && "2".equals(o.bs) && d.equals(o.date)) today += o.filledValue;
			}
		}
		return Math.max(0, cents(enableBalance(a, k) - today));
	}

	double marketValue(Account a) {
		double sum = 0;
		for (Pos p : a.positions.values()) sum += p.shares * lastPrice(p);
		return cents(sum);
	}

	static String key(String combi, String exch, String code) {
		return combi + "|" + exch + "|" + code;
	}

	Pos pos(Account a, String combi, String exch, String code) {
		Pos p = a.positions.get(key(combi, exch, code));
		if (p == null) {
			p = new Pos();
			p.combi = combi;
			p.exch = exch;
			p.code = code;
			a.positions.put(key(combi, exch, code), p);
		}
		return p;
	}

	/** Shares of a holding that open sells do not hold. */
	long enableShare(Account a, Pos p) {
		long held = 0;
		for (Order o : a.orders) {
			if (o.open() && "2".equals(o.bs) && key(o.combi, o.exch, o.code).equals(key(p.combi, p.exch, p.code))) {
				held += o.amount - o.filled;
			}
		}
		return p.shares - held;
	}

	/** Today's filled buys ("1") or sells ("2") of a holding. */
	long todayFilled(Account a, Pos p, String bs) {
		long sum = 0;
		String d = today();
		for (Order o : a.orders) {
			if ("0".equals(o.type) && bs.equals(o.bs) && d.equals(o.date)
					&& key(o.combi, o.exch, o.code).equals(key(p.combi, p.exch, p.code))) {
				sum += o.filled;
			}
		}
		return sum;
	}

	/** An order lives for its day: what is open from an earlier day is withdrawn. */
	void expire(Account a) {
		String d = today();
		for (Order o : a.orders) {
			if (o.open() && o.date.compareTo(d) < 0) o.status = o.filled > 0 ? "5" : "6";
		}
	}

	Order newOrder(Account a, String bs, String exch, String code, long amount, double price, String prop) {
		Order o = new Order();
		o.no = String.valueOf(nextEntrust++);
		o.date = today();
		o.time = now();
		o.bs = bs;
		o.exch = exch;
		o.code = code;
		o.amount = amount;
		o.price = price;
		o.prop = prop;
		o.status = "2";
		a.orders.add(o);
		return o;
	}

	/**
	 * Fills at this price as much of the rest of an order as the five levels on the other side hold now: moves cash
	 * and shares. What they do not hold stays open (partly filled) for the next ticks.
	 */
	void fill(Account a, Order o, double price) {
		Map<String, Object> s = backend.groups.security(o.exch, o.code);
		long qty = Math.min(o.amount - o.filled, backend.quotes.depth(s, "1".equals(o.bs)));
		double value = cents(qty * price);
		Pos p = pos(a, o.combi, o.exch, o.code);
		if ("1".equals(o.bs)) {
			addCash(a, 0, -value);
			p.shares += qty;
			p.cost = cents(p.cost + value);
		} else {
			addCash(a, 0, value);
			p.cost = p.shares == qty ? 0 : cents(p.cost - p.cost * qty / p.shares);
			p.shares -= qty;
		}
		o.filled += qty;
		o.filledValue = cents(o.filledValue + value);
		o.status = o.filled == o.amount ? "8" : "7";
	}

	/** Fills an open limit order if the current price reaches its limit. */
	void tryFill(Account a, Order o) {
		Map<String, Object> s = backend.groups.security(o.exch, o.code);
		if (s == null || !o.open() || !today().equals(o.date)) return;
		double price = backend.quotes.price(s);
		if ("1".equals(o.bs) ? price <= o.price + 1e-9 : price >= o.price - 1e-9) fill(a, o, price);
	}

	/** Runs for the life of the process: each time the replay clock moves, the open orders are tried again. */
	void matchOnTicks() {
		int seen = -1;
		while (true) {
			try {
				Thread.sleep(200);
			} catch (InterruptedException e) {
				return;
			}
			if (backend.quotes == null || backend.quotes.now == seen) continue;
			seen = backend.quotes.now;
			synchronized (store) {
				for (Account a : accounts.values()) {
					expire(a);
					for (Order o : new ArrayList<>(a.orders)) tryFill(a, o);
				}
			}
		}
	}

	static long amount(String s) {
		try {
			long v = Long.parseLong(s.trim());
			if (v > 0) return v;
		} catch (NumberFormatException e) {
			// refused below
		}
		throw new Fail("-1", "委托数量不正确");
	}

	static boolean market(String prop) {
		return !prop.isEmpty() && !"0".equals(prop);
	}

	// ---------------------------------------------------------------- group information

	/** The components of a group: {prod_code, aasexch_type, base_amount, fund_ratio}. */
	List<String[]> components(String combi) {
		return backend.groups.components(combi);
	}

	boolean follows(User me, String combi) {
		return backend.groups.follows(me.userId, combi);
	}

	/** Whether the user holds shares in the group in one of the fund accounts: Groups shows it as follow_flag. */
	boolean invested(String userId, String combi) {
		for (Account a : accounts.values()) {
			if (!userId.equals(a.f.userId)) continue;
			for (Pos p : a.positions.values()) {
				if (p.combi.equals(combi) && p.shares > 0) return true;
			}
		}
		return false;
	}

	// ---------------------------------------------------------------- assets

	/** 332255: per currency (money_type "" = all). */
	Table fundInfo(Account a, Table q) {
		Table t = new Table("money_type", "current_balance", "fund_balance", "enable_balance", "fetch_balance",
				"frozen_balance", "market_value", "asset_balance");
		for (String m : MONEY_TYPES) {
			if (!q.get("money_type").isEmpty() && !q.get("money_type").equals(m)) continue;
			int k = moneyIndex(m);
			double mv = k == 0 ? marketValue(a) : 0;
			t.add(m, money(cash(a, k)), money(cash(a, k)), money(enableBalance(a, k)), money(fetchBalance(a, k)),
					money(frozen(a, k)), money(mv), money(cash(a, k) + mv));
		}
		return t;
	}

	/** 333104: one row per holding (in groups too), with its market value and income. */
	Table positionSummary(Account a) {
		Table t = new Table("exchange_type", "stock_account", "stock_code", "stock_name", "current_amount",
				"enable_amount", "cost_price", "last_price", "market_value", "income_balance");
		for (Pos p : a.positions.values()) {
			if (p.shares == 0) continue;
			Map<String, Object> s = backend.groups.security(p.exch, p.code);
			double last = lastPrice(p), mv = cents(p.shares * last);
			String ex = p.exch.length() == 3 ? p.exch.substring(2) : p.exch;
			t.add(ex, stockAccountNo(a, ex), p.code, s == null ? "" : s.get("name"), p.shares, enableShare(a, p),
					money(p.cost / p.shares), money(last), money(mv), money(mv - p.cost));
		}
		return t;
	}

	static String stockAccountNo(Account a, String exchangeType) {
		return ("2".equals(exchangeType) ? "0" : "A") + a.f.account;
	}

	/** 331300: the stock holder account on each exchange ("" = both). */
	Table stockAccount(Account a, Table q) {
		Table t = new Table("exchange_type", "stock_account", "main_flag", "holder_status");
		for (String ex : new String[] { "1", "2" }) {
			if (q.get("exchange_type").isEmpty() || q.get("exchange_type").equals(ex)) {
				t.add(ex, stockAccountNo(a, ex), "1", "0");
			}
		}
		return t;
	}

	/** 333001: whole lots of 100 that the usable cash buys at the price (the current one if none is given). */
	Table buyAmount(Account a, Table q) {
		Map<String, Object> s = tradable(q.get("exchange_type"), q.get("stock_code"));
		double price;
		try {
			price = Double.parseDouble(q.get("entrust_price"));
		} catch (NumberFormatException e) {
			price = 0;
		}
		if (price <= 0 || market(q.get("entrust_prop"))) price = backend.quotes.price(s);
		long lots = (long) Math.floor(enableBalance(a, 0) / price / 100 + 1e-9);
		long amount = Math.max(0, lots) * 100;
		return new Table("enable_amount", "enable_buy_amount", "store_unit").add(amount, amount, 100);
	}

	// ---------------------------------------------------------------- positions

	/** 848601: holdings outside groups (prod_code "" = all); a holding sold out today still shows. */
	Table stockPositions(Account a, Table q) {
		Table t = new Table("prod_code", "aasexch_type", "stock_name", "current_share", "enable_share",
				"real_buy_amount", "real_sell_amount", "cost_price", "last_price", "worth_value", "income_balance",
				"profit_ratio");
		for (Pos p : a.positions.values()) {
			if (!p.combi.isEmpty()) continue;
			if (!q.get("prod_code").isEmpty() && !q.get("prod_code").equals(p.code)) continue;
			long buy = todayFilled(a, p, "1"), sell = todayFilled(a, p, "2");
			if (p.shares == 0 && sell == 0) continue;
			Map<String, Object> s = backend.groups.security(p.exch, p.code);
			double last = lastPrice(p), worth = cents(p.shares * last), income = cents(worth - p.cost);
			t.add(p.code, p.exch, s == null ? "" : s.get("name"), p.shares - buy + sell, enableShare(a, p), buy, sell,
					money(p.shares == 0 ? 0 : p.cost / p.shares), money(last), money(worth), money(income),
					ratio(income, p.cost));
		}
		return t;
	}

	static String ratio(double income, double cost) {
		return String.format(Locale.ROOT, "%.4f", cost > 0 ? income / cost : 0);
	}

	/** 848600: the groups the account holds shares in, with their worth and income. */
	Table groupPositions(Account a) {
		Table t = new Table("combi_code", "combi_name", "alias_name", "file_path", "worth_value", "income_balance",
				"profit_ratio");
		Map<String, double[]> groups = new LinkedHashMap<>(); // combi -> {worth, cost}
		for (Pos p : a.positions.values()) {
			if (p.combi.isEmpty() || p.shares == 0) continue;
			double[] g = groups.computeIfAbsent(p.combi, c -> new double[2]);
			g[0] += p.shares * lastPrice(p);
			g[1] += p.cost;
		}
		for (Map.Entry<String, double[]> e : groups.entrySet()) {
			String[] info = groupInfo(e.getKey());
			double worth = cents(e.getValue()[0]), income = cents(worth - e.getValue()[1]);
			t.add(e.getKey(), info[0], info[1], info[2], money(worth), money(income), ratio(income, e.getValue()[1]));
		}
		return t;
	}

	/** 848603: each component of the group (and each stock still held in it) with the account's shares in the group. */
	Table groupStockPositions(Account a, Table q) {
		String combi = q.get("combi_code");
		Table t = new Table("prod_code", "aasexch_type", "base_amount", "fund_ratio", "current_share", "enable_share",
				"real_buy_amount", "real_sell_amount");
		List<String> listed = new ArrayList<>();
		for (String[] c : components(combi)) {
			String exch = normalExch(c[1], c[0]);
			Pos p = a.positions.get(key(combi, exch, c[0]));
			listed.add(key(combi, exch, c[0]));
			groupStockRow(t, a, p, c[0], exch, c[2], c[3]);
		}
		for (Pos p : a.positions.values()) {
			if (p.combi.equals(combi) && !listed.contains(key(p.combi, p.exch, p.code))
					&& (p.shares > 0 || todayFilled(a, p, "2") > 0)) {
				groupStockRow(t, a, p, p.code, p.exch, "0", "0");
			}
		}
		return t;
	}

	void groupStockRow(Table t, Account a, Pos p, String code, String exch, String base, String ratio) {
		long buy = p == null ? 0 : todayFilled(a, p, "1"), sell = p == null ? 0 : todayFilled(a, p, "2");
		long shares = p == null ? 0 : p.shares;
		t.add(code, exch, base, ratio, shares - buy + sell, p == null ? 0 : enableShare(a, p), buy, sell);
	}

	/** The aasexch_type of a security as the orders store it: as given when it is known, else from the quote data. */
	String normalExch(String exch, String code) {
		if (Groups.quoteType(exch) != 0 && exch.length() == 3) return exch;
		Map<String, Object> s = backend.groups.security(exch, code);
		return s == null ? exch : Groups.aasexch(((Number) s.get("type")).intValue());
	}

	/** {combi_name, alias_name, file_path} of a group: its name and its manager's alias and avatar. */
	String[] groupInfo(String combi) {
		String[] info = backend.groups.info(combi);
		return info != null ? info : new String[] { combi, "", "" };
	}

	// ---------------------------------------------------------------- orders

	/** 848651: one order, limit (entrust_prop 0) or at the market. */
	Table entrust(Account a, Table q) {
		String code = q.get("prod_code"), bs = q.get("entrust_bs");
		if (!"1".equals(bs) && !"2".equals(bs)) throw new Fail("-1", "委托方向不正确");
		Map<String, Object> s = tradable(q.get("aasexch_type"), code);
		String exch = Groups.aasexch(((Number) s.get("type")).intValue());
		long amount = amount(q.get("entrust_amount"));
		String prop = q.get("entrust_prop").isEmpty() ? "0" : q.get("entrust_prop");
		double price = backend.quotes.price(s);
		if (!market(prop)) {
			try {
				price = cents(Double.parseDouble(q.get("entrust_price")));
			} catch (NumberFormatException e) {
				throw new Fail("-1", "委托价格不正确");
			}
			double pre = ((Number) s.get("pre_close")).doubleValue();
			if (price <= 0 || price > cents(pre * 1.1) + 1e-9 || price < cents(pre * 0.9) - 1e-9) {
				throw new Fail("-1", "委托价格超出涨跌幅限制（" + money(pre * 0.9) + "～" + money(pre * 1.1) + "）");
			}
		}
		if ("1".equals(bs)) {
			if (amount % 100 != 0) throw new Fail("-1", "买入数量必须为100股的整数倍");
			if (amount * price > enableBalance(a, 0) + 1e-9) {
				throw new Fail("-1", "可用资金不足，可用 " + money(enableBalance(a, 0)) + " 元");
			}
		} else {
			Pos p = a.positions.get(key("", exch, code));
			long enable = p == null ? 0 : enableShare(a, p);
			if (amount > enable) throw new Fail("-1", "可卖数量不足，可卖 " + enable + " 股");
		}
		Order o = newOrder(a, bs, exch, code, amount, price, prop);
		if (market(prop)) fill(a, o, price);
		else tryFill(a, o);
		return new Table("entrust_no", "init_date", "entrust_time").add(o.no, o.date, o.time);
	}

	/** 848652: one order per stock of the '|'-ended lists, one batch, at the market; refused whole if any part fails. */
	Table groupEntrust(User me, Account a, Table q) {
		String combi = q.get("combi_code"), type = q.get("combi_entrust_type");
		if (combi.isEmpty()) throw new Fail("-1", "组合代码不能为空");
		String[] exchs = q.get("aasexch_type_str").split("\\|"), codes = q.get("prod_code_str").split("\\|"),
				amounts = q.get("entrust_amount_str").split("\\|"), bss = q.get("entrust_bs_str").split("\\|"),
				props = q.get("entrust_prop_str").split("\\|");
		int n = q.get("prod_code_str").isEmpty() ? 0 : codes.length;
		if (n == 0) throw new Fail("-1", "没有委托的证券");
		if (exchs.length != n || amounts.length != n || bss.length != n
				|| (!q.get("entrust_num").isEmpty() && !q.get("entrust_num").equals(String.valueOf(n)))) {
			throw new Fail("-1", "委托笔数与委托明细不符");
		}
		boolean holds = false;
		for (Pos p : a.positions.values()) holds |= p.combi.equals(combi) && p.shares > 0;
		if ("0".equals(type) ? !follows(me, combi) : !holds && !follows(me, combi)) {
			throw new Fail("-1", "请先关注该组合");
		}
		// check the whole batch first
		String[] exch = new String[n];
		long[] amount = new long[n];
		double[] price = new double[n];
		double cost = 0;
		Map<String, Long> sells = new LinkedHashMap<>();
		for (int i = 0; i < n; i++) {
			Map<String, Object> s = tradable(exchs[i], codes[i]);
			exch[i] = Groups.aasexch(((Number) s.get("type")).intValue());
			amount[i] = amount(amounts[i]);
			price[i] = backend.quotes.price(s);
			if ("1".equals(bss[i])) {
				if (amount[i] % 100 != 0) throw new Fail("-1", codes[i] + " 买入数量必须为100股的整数倍");
				cost += amount[i] * price[i];
			} else if ("2".equals(bss[i])) {
				sells.merge(key(combi, exch[i], codes[i]), amount[i], Long::sum);
			} else {
				throw new Fail("-1", "委托方向不正确");
			}
		}
		if (cost > enableBalance(a, 0) + 1e-9) {
			throw new Fail("-1", "可用资金不足，需要 " + money(cost) + " 元，可用 " + money(enableBalance(a, 0)) + " 元");
		}
		for (Map.Entry<String, Long> e : sells.entrySet()) {
			Pos p = a.positions.get(e.getKey());
			long enable = p == null ? 0 : enableShare(a, p);
			if (e.getValue() > enable) {
				throw new Fail("-1", e.getKey().split("\\|")[2] + " 可卖数量不足，可卖 " + enable + " 股");
			}
		}
		String batch = String.valueOf(nextBatch++);
		Order first = null;
		for (int i = 0; i < n; i++) {
			Order o = newOrder(a, bss[i], exch[i], codes[i], amount[i], price[i],
					i < props.length && market(props[i]) ? props[i] : "U");
			o.combi = combi;
			o.batch = batch;
			fill(a, o, price[i]);
			if (first == null) first = o;
		}
		return new Table("batch_no", "entrust_num", "init_date", "entrust_time").add(batch, n, first.date, first.time);
	}

	static final String[] ORDER_COLUMNS = { "entrust_no", "prod_code", "aasexch_type", "init_date", "entrust_time",
			"entrust_bs", "entrust_prop", "entrust_type", "entrust_price", "entrust_amount", "business_price",
			"business_amount", "entrust_status", "combi_code", "batch_no" };

	static void orderRow(Table t, Order o) {
		t.add(o.no, o.code, o.exch, o.date, o.time, o.bs, o.prop, o.type, money(o.price), o.amount,
				money(o.businessPrice()), o.filled, o.status, o.combi, o.batch);
	}

	/** 848650: today's orders and withdrawals, the latest first. */
	Table todayOrders(Account a) {
		Table t = new Table(ORDER_COLUMNS);
		String d = today();
		for (int i = a.orders.size() - 1; i >= 0; i--) {
			if (a.orders.get(i).date.equals(d)) orderRow(t, a.orders.get(i));
		}
		return t;
	}

	/** 848702: orders and withdrawals of the days from begin_date to end_date (yyyyMMdd, "" = open), the latest first. */
	Table historyOrders(Account a, Table q) {
		String begin = q.get("begin_date"), end = q.get("end_date");
		Table t = new Table(ORDER_COLUMNS);
		for (int i = a.orders.size() - 1; i >= 0; i--) {
			Order o = a.orders.get(i);
			if ((begin.isEmpty() || o.date.compareTo(begin) >= 0) && (end.isEmpty() || o.date.compareTo(end) <= 0)) {
				orderRow(t, o);
			}
		}
		return t;
	}

	/** 848654: the orders that can still be withdrawn (group orders carry their batch_no). */
	Table withdrawableOrders(Account a) {
		Table t = new Table(ORDER_COLUMNS);
		for (int i = a.orders.size() - 1; i >= 0; i--) {
			if (a.orders.get(i).open()) orderRow(t, a.orders.get(i));
		}
		return t;
	}

	/** 848653: the group batches with an order that can still be withdrawn. */
	Table withdrawableBatches(Account a) {
		Table t = new Table("batch_no", "combi_code", "combi_name", "alias_name", "file_path", "init_date",
				"entrust_time", "entrust_status");
		List<String> seen = new ArrayList<>();
		for (int i = a.orders.size() - 1; i >= 0; i--) {
			Order o = a.orders.get(i);
			if (o.open() && !o.batch.isEmpty() && !seen.contains(o.batch)) {
				seen.add(o.batch);
				String[] info = groupInfo(o.combi);
				t.add(o.batch, o.combi, info[0], info[1], info[2], o.date, o.time, o.status);
			}
		}
		return t;
	}

	/** Withdraws what of an open order has not filled and records the withdrawal. */
	Order cancel(Account a, Order o) {
		o.status = o.filled > 0 ? "5" : "6";
		Order w = newOrder(a, o.bs, o.exch, o.code, o.amount - o.filled, o.price, o.prop);
		w.type = "2";
		w.combi = o.combi;
		w.batch = o.batch;
		w.filled = w.amount;
		w.status = "8";
		return w;
	}

	/** 848655: withdraws one order (entrust_no, init_date). */
	Table withdraw(Account a, Table q) {
		for (Order o : a.orders) {
			if (o.no.equals(q.get("entrust_no")) && "0".equals(o.type)
					&& (q.get("init_date").isEmpty() || o.date.equals(q.get("init_date")))) {
				if (!o.open()) throw new Fail("-1", "该委托已" + ("8".equals(o.status) ? "成交" : "撤销") + "，不能撤单");
				Order w = cancel(a, o);
				return new Table("entrust_no", "init_date", "entrust_time").add(w.no, w.date, w.time);
			}
		}
		throw new Fail("-1", "委托不存在");
	}

	/** 848656: withdraws every open order of a group batch. */
	Table withdrawBatch(Account a, Table q) {
		String batch = q.get("batch_no");
		int n = 0;
		for (Order o : new ArrayList<>(a.orders)) {
			if (o.batch.equals(batch) && !batch.isEmpty() && o.open()) {
				cancel(a, o);
				n++;
			}
		}
		if (n == 0) throw new Fail("-1", "该批次没有可撤的委托");
		return new Table("batch_no", "init_date", "entrust_time").add(batch, today(), now());
	}

	// ---------------------------------------------------------------- banks

	/** 332296: the bank accounts linked to the fund account, one per bank and currency. */
	Table banks(Account a) {
		Table t = new Table("bank_no", "bank_name", "bank_account", "money_type", "client_account");
		for (Bank b : a.banks) t.add(b.no, b.name, b.account, b.money, b.account);
		return t;
	}

	/** 332295: what may go to the bank, in the currency of the bank account client_account ("" = each). */
	Table transferable(Account a, Table q) {
		Table t = new Table("bank_no", "bank_name", "bank_account", "client_account", "money_type", "fund_balance",
				"current_balance", "fetch_balance");
		for (Bank b : a.banks) {
			if (!q.get("client_account").isEmpty() && !q.get("client_account").equals(b.account)) continue;
			if (!q.get("money_type").isEmpty() && !q.get("money_type").equals(b.money)) continue;
			int k = moneyIndex(b.money);
			t.add(b.no, b.name, b.account, b.account, b.money, money(cash(a, k)), money(cash(a, k)),
					money(fetchBalance(a, k)));
		}
		return t;
	}

	/** 332297: transfer_direction 1 moves occur_balance from the bank to the fund account, 2 back. */
	Table transfer(Account a, Table q) {
		Bank bank = null;
		for (Bank b : a.banks) {
			if (b.no.equals(q.get("bank_no")) && b.money.equals(q.get("money_type"))
					&& (q.get("client_account").isEmpty() || q.get("client_account").equals(b.account))) {
				bank = b;
			}
		}
		if (bank == null) throw new Fail("-1", "没有对应的银行账户");
		double v;
		try {
			v = cents(Double.parseDouble(q.get("occur_balance")));
		} catch (NumberFormatException e) {
			v = 0;
		}
		if (v <= 0) throw new Fail("-1", "转账金额必须大于0");
		int k = moneyIndex(bank.money);
		String direction = q.get("transfer_direction");
		if ("1".equals(direction)) {
			if (!bank.password.equals(q.get("bank_password"))) throw new Fail("-1", "银行密码错误");
			if (v > bank.balance + 1e-9) throw new Fail("-1", "银行余额不足，余额 " + money(bank.balance) + " 元");
			bank.balance = cents(bank.balance - v);
			addCash(a, k, v);
		} else if ("2".equals(direction)) {
			if (!a.f.password.equals(q.get("fund_password"))) throw new Fail("-1", "资金密码错误");
			if (v > fetchBalance(a, k) + 1e-9) throw new Fail("-1", "可转出资金不足，可转 " + money(fetchBalance(a, k)) + " 元");
			addCash(a, k, -v);
			bank.balance = cents(bank.balance + v);
		} else {
			throw new Fail("-1", "转账方向不正确");
		}
		return new Table("entrust_no", "init_date").add(String.valueOf(nextEntrust++), today());
	}

	// ---------------------------------------------------------------- seed

	/**
	 * Each fund account has a CNY account at a bank (password 111111) with a balance. The manager's account of
	 * Store.seed (310000001) also has a USD bank account, and holdings bought on earlier days.
	 */
	void seed(Account a) {
		addBank(a, "1", "工商银行", "6222020" + a.f.account, "0", 100000);
		if (!"310000001".equals(a.f.account)) return;
		addBank(a, "4", "中国银行", "6216610" + a.f.account, "1", 20000);
		seedBuy(a, 21, "093512", "A01", "600036", 2000, 33.20);
		seedBuy(a, 14, "101248", "A02", "000001", 3000, 12.35);
		seedBuy(a, 7, "134005", "A01", "601318", 500, 50.10);
		seedBuy(a, 3, "141730", "A02", "000858", 200, 138.60);
	}

	void addBank(Account a, String no, String name, String account, String money, double balance) {
		Bank b = new Bank();
		b.no = no;
		b.name = name;
		b.account = account;
		b.money = money;
		b.balance = balance;
		b.password = "111111";
		a.banks.add(b);
	}

	/** A filled buy some days ago: the holding and its order (the cash it took is already gone). */
	void seedBuy(Account a, int daysAgo, String time, String exch, String code, long amount, double price) {
		Order o = newOrder(a, "1", exch, code, amount, price, "0");
		o.date = LocalDate.now().minusDays(daysAgo).format(DATE);
		o.time = time;
		o.filled = amount;
		o.filledValue = cents(amount * price);
		o.status = "8";
		Pos p = pos(a, "", exch, code);
		p.shares += amount;
		p.cost = cents(p.cost + amount * price);
	}
}
