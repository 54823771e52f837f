// Part of the back-end stand-in (stubs/backend): the ITN functions (users, check codes, fund accounts, bindings, ...)
// on the stored state. Request and reply columns are the ones the app's packets write and read.
package backend;

import backend.Backend.Fail;
import backend.Backend.Table;
import backend.Store.CheckCode;
import backend.Store.FundAccount;
import backend.Store.User;

public class Itn {
	final Store store;

	Itn(Store store) {
		this.store = store;
	}

	Table answer(int fid, String uid, String token, Table q) {
		synchronized (store) {
			switch (fid) {
			case 848502: return checkCode(q);
			case 848500: return register(q);
			case 848501: return login(q);
			case 100005: return authId(q);
			case 848503: return resetPassword(q);
			default:
				break;
			}
			User me = session(uid, token);
			switch (fid) {
			case 700106: return personalInfo(me, q);
			case 848540: me.registrationId = q.get("registration_id"); return new Table();
			case 848511: return bindings(me);
			case 331100: return fundLogin(me, token, q);
			case 848506: return bind(me, q);
			default:
				for (Area a : areas) {
					Table t = a.answer(fid, me, token, q);
					if (t != null) return t;
				}
				throw new Fail("-1", "功能号 " + fid + " 暂不支持");
			}
		}
	}

	/** The functions of one part of the app (groups, trading, ...): null for a function that is not its own. */
	interface Area {
		Table answer(int fid, User me, String token, Table q);

		/** Told of each user that 848500 registers. */
		default void registered(User u) {
		}
	}

	final java.util.List<Area> areas = new java.util.ArrayList<>();

	/** The logged-in user of a request: the token must be the one given to that user at login. */
	User session(String uid, String token) {
		String owner = store.tokens.get(token);
		if (owner == null || !owner.equals(uid)) throw new Fail("10001", "登录已失效，请重新登录");
		return store.users.get(uid);
	}

	/** 848502: a check code for a mobile number; it would go by SMS, here it is logged and kept for /debug/sms. */
	Table checkCode(Table q) {
		String mobile = q.get("mobile_tel");
		String busi = q.get("authmsg_busi_type");
		if (mobile.isEmpty()) throw new Fail("-1", "手机号码不能为空");
		boolean known = store.byMobile(mobile) != null;
		if ("3".equals(busi) && known) throw new Fail("-1", "该手机号码已注册");
		if ("2".equals(busi) && !known) throw new Fail("-1", "该手机号码未注册");
		if ("6".equals(busi) && known) throw new Fail("-1", "该手机号码已被使用");
		CheckCode c = new CheckCode();
		c.id = store.newId("ac");
		c.mobile = mobile;
		c.code = store.digits(4);
		c.busiType = busi;
		store.checkCodes.put(c.id, c);
		Backend.log("sms to " + mobile + ": check code " + c.code);
		return new Table("authcheck_id").add(c.id);
	}

	/** Takes a check code once: the id, the mobile number and the code must match. */
	void useCheckCode(String id, String mobile, String code) {
		CheckCode c = store.checkCodes.get(id);
		if (c == null || !c.mobile.equals(mobile) || !c.code.equals(code)) throw new Fail("-1", "验证码错误");
		store.checkCodes.remove(id);
	}

	Table register(Table q) {
		String mobile = q.get("mobile_tel");
		useCheckCode(q.get("authcheck_id"), mobile, q.get("auth_check_code"));
		if (store.byMobile(mobile) != null) throw new Fail("-1", "该手机号码已注册");
		User u = store.addUser(mobile, q.get("password"), q.get("alias_name"), "0");
		Backend.log("registered " + u.userId + " " + mobile);
		for (Area a : areas) a.registered(u);
		return new Table("user_id").add(u.userId);
	}

	Table login(Table q) {
		User u = store.byMobile(q.get("login_account"));
		if (u == null || !u.password.equals(q.get("password"))) throw new Fail("-1", "用户名或密码错误");
		String token = store.newId("t") + store.digits(8);
		store.tokens.put(token, u.userId);
		return new Table("user_id", "user_token", "user_type").add(u.userId, token, u.userType);
	}

	/** 100005: the id under which a password reset goes on, for a registered mobile number. */
	Table authId(Table q) {
		String mobile = q.get("auth_username");
		if (store.byMobile(mobile) == null) throw new Fail("-1", "该手机号码未注册");
		String id = store.newId("au");
		store.authIds.put(id, mobile);
		return new Table("auth_id").add(id);
	}

	Table resetPassword(Table q) {
		CheckCode c = store.checkCodes.get(q.get("authcheck_id"));
		if (c == null) throw new Fail("-1", "验证码错误");
		useCheckCode(c.id, c.mobile, q.get("auth_check_code"));
		store.byMobile(c.mobile).password = q.get("new_password");
		return new Table();
	}

	/** 700106: the profile of the user named by user_id or mobile_tel, else of the caller. */
	Table personalInfo(User me, Table q) {
		User u = me;
		if (!q.get("user_id").isEmpty()) u = store.users.get(q.get("user_id"));
		else if (!q.get("mobile_tel").isEmpty()) u = store.byMobile(q.get("mobile_tel"));
		Table t = new Table("user_id", "alias_name", "email", "real_name", "sex", "signature", "file_path", "mobile_tel");
		if (u != null) t.add(u.userId, u.alias, u.email, u.realName, u.sex, u.signature, u.filePath, u.mobile);
		return t;
	}

	Table bindings(User me) {
		Table t = new Table("company_id", "businsys_no", "busin_account", "asset_prop", "main_flag");
		for (FundAccount f : store.fundAccounts) {
			if (me.userId.equals(f.userId)) t.add(f.companyId, "1000", f.account, "0", "1");
		}
		return t;
	}

	/** 331100: logs in to a fund account; the fund session lasts as long as the user's token. */
	Table fundLogin(User me, String token, Table q) {
		FundAccount f = store.fund(q.get("comp_id"), q.get("account_content"));
		if (f == null || !f.password.equals(q.get("password"))) throw new Fail("-1", "资金账号或密码错误");
		if (f.userId != null && !f.userId.equals(me.userId)) throw new Fail("-1", "该资金账号已被其他用户绑定");
		store.fundLogins.put(token, f.account);
		return new Table("client_id", "branch_no", "fund_account").add(f.clientId, f.branchNo, f.account);
	}

	Table bind(User me, Table q) {
		FundAccount f = store.fund(q.get("company_id"), q.get("busin_account"));
		if (f == null || !f.clientId.equals(q.get("client_id"))) throw new Fail("-1", "资金账号不存在");
		if (f.userId != null && !f.userId.equals(me.userId)) throw new Fail("-1", "该资金账号已被其他用户绑定");
		f.userId = me.userId;
		return new Table();
	}
}
