/*
 * Builds one shared trading user per test JVM. get() logs in with the fixed mobile and registers
 * it if the login is refused. It then reuses the first bound fund account or binds a free one at
 * 20062, and makes sure the user holds the group. client() gives each caller a new connection that
 * is logged in both as the user and on that fund account. holdGroup() uses such a connection to
 * follow the group and buy one unit of it, whenever call 848600 returns no rows.
 */
package com.wellebex.jingyinghui.pos;

import com.wellebex.jingyinghui.ItnClient;

import java.util.List;
import java.util.Map;

/**
 * 下单、撤单、组合交易、银证转账这些改变状态的测试共用的用户：测试自己注册的用户，绑定一个申万(20062)的备用资金账号，
 * 关注并跟投了「稳健蓝筹」。种子用户和他们的持仓不动，只读的测试用它们。各测试只比较自己操作前后的变化。
 */
class Trader {
	static final String PASSWORD = "abc12345";
	static final String GROUP = "稳健蓝筹";
	/** 只有这些测试用的手机号：同一个后台上多次运行时还是这个用户（第一次时注册） */
	static final String MOBILE = "13900000700";

	final String mobile;
	final String account;

	private static Trader trader;

	private Trader(String mobile, String account) {
		this.mobile = mobile;
		this.account = account;
	}

	/**
	 * The static lock lets concurrent first calls build the user only once. Later calls return the
	 * cached instance without calling holdGroup again, so a test that may have emptied the holding
	 * calls holdGroup itself.
	 */
	static synchronized Trader get() throws Exception {
		if (trader == null) {
			try (ItnClient c = new ItnClient()) {
				try {
					c.login(MOBILE, PASSWORD);
				} catch (ItnClient.Refused e) {
					// A refused login is treated as an unregistered mobile; the calls below then
					// run on this same client without a second login.
					c.register(MOBILE, PASSWORD, "持仓测试");
				}
				// The first returned row's busin_account is reused, so reruns against the same
				// back end keep the same account instead of binding another.
				List<Map<String, String>> bound = c.call(848511, "company_id", "", "businsys_no", "");
				String account;
				if (bound.isEmpty()) {
					account = c.bindFreeAccount("20062");
				} else {
					account = bound.get(0).get("busin_account");
				}
				trader = new Trader(MOBILE, account);
			}
			// Runs after the registration client is closed, because holdGroup opens its own
			// connection through client(), which needs account to be set.
			trader.holdGroup();
		}
		return trader;
	}

	/** 以这个用户登录后台并登录资金账号 */
	ItnClient client() throws Exception {
		ItnClient c = new ItnClient();
		c.login(mobile, PASSWORD);
		c.fundLogin("20062", account);
		return c;
	}

	/** 没有组合持仓时（第一次，或组合交易的测试清空了它）关注并跟投一份 */
	void holdGroup() throws Exception {
		try (ItnClient c = client()) {
			// Any row here means a holding already exists, so nothing is bought twice.
			if (!c.call(848600).isEmpty()) return;
			String combi = combi(c);
			try {
				c.call(848555, "combi_code", combi);
			} catch (ItnClient.Refused e) {
				// 已关注
			}
			buy(c, combi);
		}
	}

	static String combi(ItnClient c) throws Exception {
		for (Map<String, String> g : c.call(848553, "comorder_type", "0", "request_num", "100")) {
			if (GROUP.equals(g.get("combi_name"))) return g.get("combi_code");
		}
		// Thrown as AssertionError so that a missing group fails the calling test instead of
		// looking like a refused call.
		throw new AssertionError("没有组合" + GROUP);
	}

	/** 按成分股的基数跟投一份（组合委托，combi_entrust_type 0），同应用的跟投一样 */
	private static void buy(ItnClient c, String combi) throws Exception {
		List<Map<String, String>> parts = c.call(848551, "combi_code", combi);
		StringBuilder exch = new StringBuilder(), codes = new StringBuilder(), amounts = new StringBuilder(),
				bs = new StringBuilder(), props = new StringBuilder();
		for (Map<String, String> p : parts) {
			exch.append(p.get("aasexch_type")).append('|');
			codes.append(p.get("prod_code")).append('|');
			amounts.append(p.get("base_amount")).append('|');
			bs.append("1|");
			// A02 rows get entrust_prop Q and every other exchange gets U; every list ends with a
			// pipe, e.g. two parts give "600036|000001|".
			props.append(p.get("aasexch_type").equals("A02") ? "Q|" : "U|");
		}
		// entrust_num is the count of entries in each pipe list, so it comes from parts.size().
		c.call(848652, "businsys_no", "1000", "combi_code", combi, "combi_entrust_type", "0", "entrust_type", "0",
				"entrust_num", String.valueOf(parts.size()), "aasexch_type_str", exch.toString(),
				"prod_code_str", codes.toString(), "entrust_amount_str", amounts.toString(),
				"entrust_bs_str", bs.toString(), "entrust_prop_str", props.toString());
	}
}
