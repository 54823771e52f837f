// Part of the back-end stand-in (stubs/backend): the stored state (in memory, for the life of the process) and its seed.
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Store {
	final SecureRandom random = new SecureRandom();

	static class User {
		String userId, mobile, password, alias, email = "", realName = "", sex = "0", signature = "", filePath = "";
		String userType = "0"; // 5 = manager, 3 = application waiting, 2 = application refused
		String registrationId = "";
	}

	/** A fund account at a broker (company 11130, 20062 or 20060). */
	static class FundAccount {
		String companyId, account, password, clientId, branchNo;
		double cash;
		String userId; // the app user it is bound to, null if none
	}

	static class CheckCode {
		String id, mobile, code, busiType;
	}

	final Map<String, User> users = new LinkedHashMap<>();
	final Map<String, String> tokens = new LinkedHashMap<>(); // token -> user id
	final Map<String, String> fundLogins = new LinkedHashMap<>(); // token -> fund account of the fund session
	final Map<String, CheckCode> checkCodes = new LinkedHashMap<>();
	final Map<String, String> authIds = new LinkedHashMap<>(); // auth id -> mobile
	final List<FundAccount> fundAccounts = new ArrayList<>();
	final Map<String, String> silentUsers = new LinkedHashMap<>(); // device uid -> silent user id
	int nextUser = 10001;
	int nextId = 1;

	/** The latest app release that the update check offers; version 10 is the one the app is. */
	int releaseVersion = 10;
	boolean releaseForce;
	String releaseContent = "";
	byte[] releaseFile;
	final Map<Integer, byte[]> releaseFiles = new LinkedHashMap<>(); // the file of each release published, by version

	synchronized String newId(String prefix) {
		return prefix + (nextId++);
	}

	synchronized User addUser(String mobile, String password, String alias, String userType) {
		User u = new User();
		u.userId = "u" + (nextUser++);
		u.mobile = mobile;
		u.password = password;
		u.alias = alias;
		u.userType = userType;
		users.put(u.userId, u);
		return u;
	}

	synchronized User byMobile(String mobile) {
		for (User u : users.values()) {
			if (u.mobile.equals(mobile)) return u;
		}
		return null;
	}

	FundAccount addFund(String companyId, String account, double cash, User owner) {
		FundAccount f = new FundAccount();
		f.companyId = companyId;
		f.account = account;
		f.password = "111111";
		f.clientId = "c" + account;
		f.branchNo = "1000";
		f.cash = cash;
		f.userId = owner == null ? null : owner.userId;
		fundAccounts.add(f);
		return f;
	}

	synchronized FundAccount fund(String companyId, String account) {
		for (FundAccount f : fundAccounts) {
			if (f.account.equals(account) && (companyId.isEmpty() || f.companyId.equals(companyId))) return f;
		}
		return null;
	}

	String digits(int n) {
		StringBuilder b = new StringBuilder();
		for (int k = 0; k < n; k++) b.append(random.nextInt(10));
		return b.toString();
	}

	/** Seed: a manager and an investor, each with a bound fund account, and unbound accounts at each broker. */
	void seed() {
		User manager = addUser("13800000001", "abc12345", "王经理", "1");
		User investor = addUser("13800000002", "abc12345", "李投资", "0");
		addFund("20062", "310000001", 1000000, manager);
		addFund("20062", "310000002", 500000, investor);
		addFund("11130", "110000003", 200000, null);
		addFund("20062", "310000003", 200000, null);
		addFund("20060", "600000003", 200000, null);
		// unbound accounts for the tests that bind and trade with a user of their own: fifty per broker
		for (int k = 1; k <= 50; k++) {
			addFund("11130", String.valueOf(110000100 + k), 200000, null);
			addFund("20062", String.valueOf(310000100 + k), 200000, null);
			addFund("20060", String.valueOf(600000100 + k), 200000, null);
		}
		// unbound accounts for binding a newly registered user (each run of that test binds the first one still free)
		for (int k = 1; k <= 20; k++) addFund("20060", String.valueOf(600000200 + k), 200000, null);
	}
}
