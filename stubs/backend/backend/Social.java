// Part of the back-end stand-in (stubs/backend): the user's own settings, rewards, friends, circles and chat accounts.
package backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import backend.Backend.Fail;
import backend.Backend.Table;
import backend.Groups.Follow;
import backend.Groups.Group;
import backend.Store.CheckCode;
import backend.Store.FundAccount;
import backend.Store.User;

/**
 * The "my" functions (profile and avatar, password, mobile number, unbinding the fund account, the application to be a
 * broker, rewards) and the social ones (friends, circles and their members), and each user's chat account.
 * <p>
 * Avatars: a user's picture is at file_path "img/&lt;USER_ID upper-cased&gt;.png" (the app builds that URL for chat
 * members itself, and takes the sender id of its own chat lines out of its file_path), served over HTTP under the
 * img_server, /img/...; until the user sends one (700108 pic) the HTTP side answers 404 and the app shows its default.
 * <p>
 * Chat runs on prosody (stubs/prosody). The XMPP domain is the app's xmpp_server, 127.0.0.1: a user's JID is
 * &lt;user_id lower-cased&gt;@127.0.0.1, password "wellebex" (the app logs in with the user id, in some places upper-cased;
 * XMPP folds it). A circle is the room of a group that is not closed, circle_id = the group's code, room
 * &lt;code lower-cased&gt;@conference.127.0.0.1; its members are the manager (group_role "1"), the followers and the
 * users who hold shares in it (group_role "0"). Friends are pairs of users; the app has no request that adds one.
 * <p>
 * Rewards (奖励) are settled once a day for the days before today and kept: a manager gets, for each day of each group
 * that is not closed, 1.00 yuan for each follower and 10.00 yuan for each user who holds shares in it (领投奖励,
 * profit_type "1", money type "0"). Broker rewards ("2") and recommender rewards ("3") have no source here.
 */
public class Social implements Itn.Area {
	final Backend backend;
	final Store store;

	static final String CHAT_DOMAIN = System.getProperty("chat.domain", "127.0.0.1");
	static final String ROOM_DOMAIN = "conference." + CHAT_DOMAIN;
	static final String CHAT_PASSWORD = "wellebex";
	/** The prosody config for prosodyctl, relative to the working directory; empty: chat accounts are not made. */
	final String chatConfig = System.getProperty("chat.config", "");

	static final double FOLLOW_PAY = 1.00, INVEST_PAY = 10.00;

	static class BrokerApplication {
		String no, userId, companyId, account, name, idKind, idNo, idBegin, idEnd, date, time;
		String status = "0"; // 0 waiting, 1 passed, 2 refused
	}

	static class Reward {
		String userId, date, moneyType, kind;
		double amount;
	}

	final Map<String, byte[]> images = new LinkedHashMap<>(); // file path -> picture
	final Set<String> friends = new LinkedHashSet<>(); // "a|b", a < b
	final List<BrokerApplication> brokers = new ArrayList<>();
	final List<Reward> rewards = new ArrayList<>(); // by day
	String settled = ""; // the last day whose rewards are settled, yyyyMMdd

	Social(Backend backend) {
		this.backend = backend;
		this.store = backend.store;
	}

	@Override
	public Table answer(int fid, User me, String token, Table q) {
		switch (fid) {
		case 700108: return modifyInfo(me, q);
		case 848504: return modifyPassword(me, q);
		case 848508: return modifyMobile(me, q);
		case 848510: return unbind(me, q);
		case 848512: return applyBroker(me, q);
		case 848700: return rewardHistory(me, q);
		case 848704: return rewardDetail(me, q);
		case 700109: return friendRows(me);
		case 700113: return memberRows(q);
		case 700118: return circleRows(me);
		default: return null;
		}
	}

	@Override
	public void registered(User u) {
		avatarPath(u);
		chatAccount(u);
	}

	// ---------------------------------------------------------------- for the HTTP side

	/** The picture at a file path ("img/U10001.png"), null if there is none. */
	byte[] image(String path) {
		synchronized (store) {
			return images.get(path);
		}
	}

	static String imageType(byte[] b) {
		if (b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' && b[2] == 'N' && b[3] == 'G') return "image/png";
		return "image/jpeg";
	}

	// ---------------------------------------------------------------- accounts

	static void avatarPath(User u) {
		if (u.filePath.isEmpty()) u.filePath = "img/" + u.userId.toUpperCase(Locale.ROOT) + ".png";
	}

	static String jid(User u) {
		return u.userId.toLowerCase(Locale.ROOT) + "@" + CHAT_DOMAIN;
	}

	/** Makes (or resets) the user's chat account with prosodyctl; a failure is logged and the user stays. */
	void chatAccount(User u) {
		if (chatConfig.isEmpty()) return;
		String name = u.userId.toLowerCase(Locale.ROOT);
		try {
			Process p = new ProcessBuilder("prosodyctl", "--config", chatConfig, "register", name, CHAT_DOMAIN, CHAT_PASSWORD)
					.redirectErrorStream(true).start();
			String out;
			try (InputStream in = p.getInputStream()) {
				ByteArrayOutputStream b = new ByteArrayOutputStream();
				in.transferTo(b);
				out = b.toString(StandardCharsets.UTF_8).trim();
			}
			if (!p.waitFor(20, TimeUnit.SECONDS)) {
				p.destroy();
				Backend.log("chat account " + name + ": prosodyctl did not finish");
			} else if (p.exitValue() != 0) {
				Backend.log("chat account " + name + ": prosodyctl failed (" + p.exitValue() + "): " + out);
			} else {
				Backend.log("chat account " + name + "@" + CHAT_DOMAIN);
			}
		} catch (IOException e) {
			Backend.log("chat account " + name + ": " + e);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

	/** 700108: the caller's alias, avatar (pic: a Base64 picture) and other profile fields, each when given. */
	Table modifyInfo(User me, Table q) {
		boolean any = false;
		String pic = q.get("pic");
		if (!pic.isEmpty()) {
			byte[] b;
			try {
				b = Base64.getMimeDecoder().decode(pic);
			} catch (IllegalArgumentException e) {
				throw new Fail("-1", "头像图片格式不正确");
			}
			boolean jpeg = b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8;
			if (!jpeg && !"image/png".equals(imageType(b))) throw new Fail("-1", "头像图片格式不正确");
			avatarPath(me);
			images.put(me.filePath, b);
			any = true;
		}
		String alias = q.get("alias_name").trim();
		if (!alias.isEmpty()) {
			if (alias.length() > 20) throw new Fail("-1", "姓名不能超过20个字");
			me.alias = alias;
			any = true;
		}
		if (!q.get("email").isEmpty()) { me.email = q.get("email"); any = true; }
		if (!q.get("real_name").isEmpty()) { me.realName = q.get("real_name"); any = true; }
		if (!q.get("sex").isEmpty()) { me.sex = q.get("sex"); any = true; }
		if (!q.get("signature").isEmpty()) { me.signature = q.get("signature"); any = true; }
		if (!any) throw new Fail("-1", "没有要修改的内容");
		return new Table("user_id", "file_path").add(me.userId, me.filePath);
	}

	/** 848504: password is the old one, which must be right. */
	Table modifyPassword(User me, Table q) {
		if (!me.password.equals(q.get("password"))) throw new Fail("-1", "原密码错误");
		if (q.get("new_password").isEmpty()) throw new Fail("-1", "新密码不能为空");
		me.password = q.get("new_password");
		return new Table("serial_no").add(store.newId(""));
	}

	/** 848508: a new mobile number, with the check code that 848502 (authmsg_busi_type 6) sent to it. */
	Table modifyMobile(User me, Table q) {
		String mobile = q.get("new_mobile_tel");
		if (!me.mobile.equals(q.get("mobile_tel"))) throw new Fail("-1", "原手机号码不正确");
		if (mobile.isEmpty()) throw new Fail("-1", "新手机号码不能为空");
		CheckCode c = store.checkCodes.get(q.get("authcheck_id"));
		if (c == null || !"6".equals(c.busiType)) throw new Fail("-1", "验证码错误");
		backend.itn.useCheckCode(c.id, mobile, q.get("auth_check_code"));
		if (store.byMobile(mobile) != null) throw new Fail("-1", "该手机号码已被使用");
		me.mobile = mobile;
		return new Table("serial_no").add(store.newId(""));
	}

	/** 848510: unbinds the caller's fund account, given its trading password; its fund sessions end. */
	Table unbind(User me, Table q) {
		FundAccount f = store.fund(q.get("company_id"), q.get("busin_account"));
		if (f == null || !me.userId.equals(f.userId)) throw new Fail("-1", "该资金账号未绑定");
		if (!f.password.equals(q.get("password"))) throw new Fail("-1", "交易密码错误");
		f.userId = null;
		store.fundLogins.values().removeIf(a -> a.equals(f.account));
		return new Table();
	}

	/** 848512: an application to be a broker (经纪人), waiting for review; one at a time per user. */
	Table applyBroker(User me, Table q) {
		if (q.get("broker_account").trim().isEmpty() || q.get("broker_name").trim().isEmpty()) {
			throw new Fail("-1", "员工编号和姓名不能为空");
		}
		if (q.get("id_kind").isEmpty() || q.get("id_no").trim().isEmpty()) throw new Fail("-1", "证件类型和证件号码不能为空");
		for (BrokerApplication a : brokers) {
			if (a.userId.equals(me.userId) && "0".equals(a.status)) throw new Fail("-1", "您的申请正在审核中");
			if (a.userId.equals(me.userId) && "1".equals(a.status)) throw new Fail("-1", "您已是经纪人");
			if (!a.userId.equals(me.userId) && !"2".equals(a.status) && a.companyId.equals(q.get("company_id"))
					&& a.account.equals(q.get("broker_account").trim())) {
				throw new Fail("-1", "该员工编号已被申请");
			}
		}
		BrokerApplication a = new BrokerApplication();
		LocalDateTime now = LocalDateTime.now();
		a.no = store.newId("");
		a.userId = me.userId;
		a.companyId = q.get("company_id");
		a.account = q.get("broker_account").trim();
		a.name = q.get("broker_name").trim();
		a.idKind = q.get("id_kind");
		a.idNo = q.get("id_no").trim();
		a.idBegin = q.get("id_begindate");
		a.idEnd = q.get("id_enddate");
		a.date = now.format(Groups.DATE);
		a.time = now.format(Groups.TIME);
		brokers.add(a);
		Backend.log("broker application " + a.no + " by " + me.userId + ": " + a.companyId + " " + a.account);
		return new Table("apply_no").add(a.no);
	}

	// ---------------------------------------------------------------- rewards

	/** Settles the rewards of the days after the last settled one, up to yesterday, from the groups as they are now. */
	void settle() {
		Groups groups = backend.groups;
		LocalDate yesterday = LocalDate.now().minusDays(1);
		LocalDate d;
		if (settled.isEmpty()) {
			String first = null;
			for (Group g : groups.groups.values()) {
				if (first == null || g.createDate.compareTo(first) < 0) first = g.createDate;
			}
			if (first == null) return;
			d = LocalDate.parse(first, Groups.DATE);
		} else {
			d = LocalDate.parse(settled, Groups.DATE).plusDays(1);
		}
		for (; !d.isAfter(yesterday); d = d.plusDays(1)) {
			String day = d.format(Groups.DATE);
			for (Group g : groups.groups.values()) {
				if ("2".equals(g.status) || g.createDate.compareTo(day) > 0) continue;
				double pay = 0;
				for (User u : store.users.values()) {
					if (u.userId.equals(g.userId)) continue;
					if (groups.invested.test(u.userId, g.code)) pay += INVEST_PAY;
					else if (followedOn(u.userId, g.code, day)) pay += FOLLOW_PAY;
				}
				if (pay > 0) {
					Reward r = new Reward();
					r.userId = g.userId;
					r.date = day;
					r.moneyType = "0";
					r.kind = "1";
					r.amount = pay;
					rewards.add(r);
				}
			}
			settled = day;
		}
	}

	boolean followedOn(String userId, String code, String day) {
		for (Follow f : backend.groups.follows) {
			if (f.userId.equals(userId) && f.code.equals(code) && f.date.compareTo(day) <= 0) return true;
		}
		return false;
	}

	/** The caller's rewards by money type, then by day, then by kind: {amount of kind 1, 2, 3}. */
	Map<String, TreeMap<String, double[]>> myRewards(User me) {
		settle();
		Map<String, TreeMap<String, double[]>> m = new TreeMap<>();
		for (Reward r : rewards) {
			if (!r.userId.equals(me.userId)) continue;
			double[] v = m.computeIfAbsent(r.moneyType, k -> new TreeMap<>()).computeIfAbsent(r.date, k -> new double[3]);
			v[Integer.parseInt(r.kind) - 1] += r.amount;
		}
		return m;
	}

	static String last(Table q, String col) {
		String today = LocalDate.now().format(Groups.DATE), end = q.get(col);
		return end.isEmpty() || end.compareTo(today) > 0 ? today : end;
	}

	/**
	 * 848700: one row a day (newest first) from the caller's first reward to end_date, settled days only: the day's
	 * reward (current_balance, and by kind) and the total up to that day (sum_perform_pay), per money type.
	 */
	Table rewardHistory(User me, Table q) {
		Table t = new Table("init_date", "money_type", "current_balance", "leader_perform_pay", "broker_perform_pay",
				"recommender_perform_pay", "sum_perform_pay", "user_id", "position_str");
		String begin = q.get("begin_date"), end = last(q, "end_date"), from = q.get("position_str");
		int n = Groups.requestNum(q, Integer.MAX_VALUE);
		List<String[]> rows = new ArrayList<>();
		for (Map.Entry<String, TreeMap<String, double[]>> e : myRewards(me).entrySet()) {
			String money = e.getKey();
			if (!q.get("money_type").isEmpty() && !q.get("money_type").equals(money)) continue;
			double sum = 0;
			for (LocalDate d = LocalDate.parse(e.getValue().firstKey(), Groups.DATE); d.format(Groups.DATE).compareTo(settled) <= 0; d = d.plusDays(1)) {
				String day = d.format(Groups.DATE);
				double[] v = e.getValue().getOrDefault(day, new double[3]);
				double all = v[0] + v[1] + v[2];
				sum += all;
				if (day.compareTo(begin) < 0 || day.compareTo(end) > 0 || !from.isEmpty() && day.compareTo(from) >= 0) continue;
				rows.add(new String[] { day, money, Groups.money(all), Groups.money(v[0]), Groups.money(v[1]),
						Groups.money(v[2]), Groups.money(sum), me.userId, day });
			}
		}
		rows.sort((a, b) -> b[0].compareTo(a[0]) != 0 ? b[0].compareTo(a[0]) : a[1].compareTo(b[1]));
		for (String[] r : rows) {
			if (t.rows.size() >= n) break;
			t.add((Object[]) r);
		}
		return t;
	}

	/** 848704: each reward from begin_date to end_date (newest first): day, money type, kind and amount. */
	Table rewardDetail(User me, Table q) {
		Table t = new Table("init_date", "money_type", "profit_type", "profit_balance", "company_id", "user_id",
				"position_str");
		String begin = q.get("begin_date"), end = last(q, "end_date"), from = q.get("position_str");
		int n = Groups.requestNum(q, Integer.MAX_VALUE);
		List<String[]> rows = new ArrayList<>();
		for (Map.Entry<String, TreeMap<String, double[]>> e : myRewards(me).entrySet()) {
			if (!q.get("money_type").isEmpty() && !q.get("money_type").equals(e.getKey())) continue;
			for (Map.Entry<String, double[]> d : e.getValue().entrySet()) {
				String day = d.getKey();
				if (day.compareTo(begin) < 0 || day.compareTo(end) > 0 || !from.isEmpty() && day.compareTo(from) >= 0) continue;
				for (int k = 0; k < 3; k++) {
					if (d.getValue()[k] != 0) {
						rows.add(new String[] { day, e.getKey(), String.valueOf(k + 1), Groups.money(d.getValue()[k]),
								q.get("company_id"), me.userId, day });
					}
				}
			}
		}
		rows.sort((a, b) -> b[0].compareTo(a[0]));
		for (String[] r : rows) {
			if (t.rows.size() >= n) break;
			t.add((Object[]) r);
		}
		return t;
	}

	// ---------------------------------------------------------------- friends and circles

	void addFriends(User a, User b) {
		String x = a.userId, y = b.userId;
		friends.add(x.compareTo(y) < 0 ? x + "|" + y : y + "|" + x);
	}

	/** 700109: the caller's friends. */
	Table friendRows(User me) {
		Table t = new Table("user_id", "friend_id", "jid", "alias_name", "file_path");
		for (String pair : friends) {
			String[] p = pair.split("\\|");
			String other = p[0].equals(me.userId) ? p[1] : p[1].equals(me.userId) ? p[0] : null;
			User u = other == null ? null : store.users.get(other);
			if (u != null) t.add(me.userId, u.userId, jid(u), u.alias, u.filePath);
		}
		return t;
	}

	/** The circles: the groups that are not closed. */
	List<Group> circles() {
		List<Group> r = new ArrayList<>();
		for (Group g : backend.groups.groups.values()) {
			if (!"2".equals(g.status)) r.add(g);
		}
		return r;
	}

	boolean member(String userId, Group g) {
		return g.userId.equals(userId) || backend.groups.follows(userId, g.code) || backend.groups.invested.test(userId, g.code);
	}

	static String role(String userId, Group g) {
		return g.userId.equals(userId) ? "1" : "0";
	}

	/** 700113: the members of a circle, the manager first. */
	Table memberRows(Table q) {
		String id = q.get("circle_id");
		Group g = null;
		for (Group x : circles()) {
			if (x.code.equalsIgnoreCase(id)) g = x;
		}
		if (g == null) throw new Fail("-1", "圈子不存在");
		Table t = new Table("circle_id", "user_id", "alias_name", "file_path", "group_role");
		User m = store.users.get(g.userId);
		if (m != null) t.add(id, m.userId, m.alias, m.filePath, "1");
		for (User u : store.users.values()) {
			if (!u.userId.equals(g.userId) && member(u.userId, g)) t.add(id, u.userId, u.alias, u.filePath, "0");
		}
		return t;
	}

	/** 700118: the caller's circles: the room of each group it runs, follows or holds shares in. */
	Table circleRows(User me) {
		Table t = new Table("circle_id", "circle_name", "circle_type", "room_id", "creator", "group_role", "remark",
				"combi_code", "user_id", "alias_name", "create_datetime", "file_path");
		for (Group g : circles()) {
			if (!member(me.userId, g)) continue;
			User m = store.users.get(g.userId);
			String created = LocalDate.parse(g.createDate, Groups.DATE).atStartOfDay().format(Groups.DATETIME);
			t.add(g.code, g.name, "1", g.code.toLowerCase(Locale.ROOT) + "@" + ROOM_DOMAIN, g.userId, role(me.userId, g),
					g.summary, g.code, me.userId, me.alias, created, m == null ? "" : m.filePath);
		}
		return t;
	}

	// ---------------------------------------------------------------- seed

	/**
	 * Every user gets the avatar path and a chat account; 王经理 (13800000001) is friends with 李投资 (13800000002) and
	 * 赵经理 (13800000003); the rewards of the days before today are settled from the seeded groups.
	 */
	void seed() {
		for (User u : store.users.values()) {
			avatarPath(u);
			chatAccount(u);
		}
		User wang = store.byMobile("13800000001"), li = store.byMobile("13800000002"), zhao = store.byMobile("13800000003");
		if (wang != null && li != null) addFriends(wang, li);
		if (wang != null && zhao != null) addFriends(wang, zhao);
		settle();
	}
}
