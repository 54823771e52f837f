/*
 * Keeps one account's session values in a string-to-string map, reached through typed getters and
 * setters keyed by the constants declared here. Setters create the map on first write and getters
 * answer null until then. setSessionData and getSessionData swap or expose the live map. Alongside
 * the map, the class holds per-account lists (favorites, recent items, holdings), which their
 * getters create empty on first access, plus a table packet whose client_type setPacket fills in
 * from organ_prop. A parent session and sub-accounts link sessions together. A single static flag
 * is shared by every instance and is read and cleared by consumeFlag.
 */
package com.wellebex.jingyinghui.model;

import android.text.TextUtils;

import com.wellebex.armo.sdk.common.busi.TablePacket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountSession {

	/**
	 * 账户的键值常量
	 */

	public static final String USER_JID = "user_jid", CLIENT_ID = "client_id",
			USER_TYPE = "user_type", USER_NAME = "user_name",
			USER_PHONE = "user_phone", USER_EMAIL = "user_email",
			USER_REAL_NAME = "user_real_name", USER_SEX = "user_sex",
			USER_FILE_PATH = "user_file_path", USER_SIGN = "user_sign",
			STOCK_ACCOUNT = "stock_account";

	/**
	 * 帐号
	 */
	public String getUserJid() {
		// Every typed getter follows this shape. It returns null both when no map exists yet and
		// when the key is absent, so a caller cannot tell those two cases apart.
		return sessionData == null ? null : sessionData.get(AccountSession.USER_JID);
	}

	public void setUserJid(String value) {
		// Every typed setter follows this shape. The map is created lazily, so setters work on a
		// fresh session. A later setSessionData call replaces that map and drops anything written
		// here.
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.USER_JID, value);
	}
	/**
	 * 用户性别
	 */
	public String getUserSex() {
		return sessionData == null ? null : sessionData.get(AccountSession.USER_SEX);
	}

	public void setUserSex(String value) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.USER_SEX, value);
	}
	/**
	 * 用户类型
	 */
	public String getUserType() {
		return sessionData == null ? null : sessionData.get(AccountSession.USER_TYPE);
	}

	public void setUserType(String jid) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.USER_TYPE, jid);
	}

	/**
	 * 用户文件路径
	 */
	public String getUserFilePath() {
		return sessionData == null ? null : sessionData.get(AccountSession.USER_FILE_PATH);
	}

	public void setUserFilePath(String value) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.USER_FILE_PATH, value);
	}
	/**
	 * 用户名
	 */
	public String getUserName() {
		return sessionData == null ? null : sessionData.get(AccountSession.USER_NAME);
	}

	public void setUserName(String value) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.USER_NAME, value);
	}
	/**
	 * 用户签名
	 */
	public String getUserSign() {
		return sessionData == null ? null : sessionData.get(AccountSession.USER_SIGN);
	}

	public void setUserSign(String value) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.USER_SIGN, value);
	}
	/**
	 * 电话号码
	 */
	public String getUserPhone() {
		return sessionData == null ? null : sessionData.get(AccountSession.USER_PHONE);
	}

	public void setUserPhone(String value) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.USER_PHONE, value);
	}

	/**
	 * Client_id
	 */
	public String getClientId() {
		return sessionData == null ? null : sessionData.get(AccountSession.CLIENT_ID);
	}

	public void setClientId(String value) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.CLIENT_ID, value);
	}

	/**
	 * 用户邮箱
	 */
	public String getUserEmail() {
		return sessionData == null ? null : sessionData.get(AccountSession.USER_EMAIL);
	}

	public void setUserEmail(String value) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.USER_EMAIL, value);
	}

	/**
	 * 股东账户
	 */
	public String getStockAccount() {
		return sessionData == null ? null : sessionData.get(AccountSession.STOCK_ACCOUNT);
	}

	public void setStockAccount(String value) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.STOCK_ACCOUNT, value);
	}
	/**
	 * 用户真实名称
	 */
	public String getUserRealName() {
		return sessionData == null ? null : sessionData.get(AccountSession.USER_REAL_NAME);
	}

	public void setUserRealName(String value) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.USER_REAL_NAME, value);
	}

	/**
	 * Second key group. Only PASSWORD and BRANCH_NO through FUND_BALANCE (apart from the OP_ and
	 * client keys) have typed accessors in this class; the rest are reached through
	 * putSessionValue or getSessionData. Keys are matched case-sensitively, so "UserCode" and
	 * "user_code" would be separate entries.
	 */
	public static final String LOGIN_ACCOUNT = "login_account",
			FUND_ACCOUNT = "fund_account", PASSWORD = "password",
			OP_ENTRUST_WAY = "op_entrust_way", ENTRUST_WAY = "entrust_way",
			BRANCH_NO = "branch_no", OP_BRANCH_NO = "op_branch_no",
			LOGIN_DATE = "login_date", ACCOUNT_CONTENT = "account_content",
			ENTRUST_SAFETY = "entrust_safety", WEB_CLIENT_ID = "web_client_id",
			USER_CODE = "UserCode", SESSION_NO = "SessionNo",
			OP_STATION = "op_station", INIT_DATE = "init_date",
			CLIENT_VER = "client_ver", USER_TOKEN = "user_token",
			USER_ID = "user_id", BUSIN_ACCOUNT = "busin_account",
			COMPANY_ID = "company_id", BUSINSYS_NO = "businsys_no",
			ASSET_PROP = "asset_prop", MAIN_FLAG = "main_flag",
			ENABLE_BALANCE = "enable_balance", MARKET_VALUE = "market_value",
			FUND_BALANCE = "fund_balance";

	/**
	 * Returns the map itself, not a copy, so writes through it change this session. It may be null
	 * if nothing has been set.
	 */
	public Map<String, String> getSessionData() {
		return sessionData;
	}

	public void putSessionValue(String key, String value) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		this.sessionData.put(key, value);
	}

	/**
	 * Replaces the whole map by reference, and null is accepted. After a null, getters return null
	 * until the next setter creates a new empty map.
	 */
	public void setSessionData(Map<String, String> sessionData) {
		this.sessionData = sessionData;
	}

	/**
	 * Non-static inner class, so constructing one needs an enclosing AccountSession instance. Both
	 * values are fixed at construction.
	 */
	public class StringPair {
		private String first;
		private String second;

		public StringPair(String first, String second) {
			this.first = first;
			this.second = second;
		}

		public String getFirst() {
			return first;
		}

		public String getSecond() {
			return second;
		}
	}

	private boolean initialized = false;

	public void setAccountNo(String accountNo) {
		this.accountNo = accountNo;
	}

	public Map<String, List<String>> getOptionLists() {
		return optionLists;
	}

	public String getAccountNo() {
		return accountNo;
	}

	/**
	 * Returns null when there is no list map, no list under listName, an empty list, or a position
	 * at or beyond the size. With list ["A","B"], position 1 gives "B" and position 2 gives null.
	 */
	public String getListItem(String listName, int position) {
		if (optionLists == null)
			return null;
		List<String> list = optionLists.get(listName);
		if (list == null || list.size() == 0 || position >= list.size())
			return null;
		return list.get(position);
	}

	/**
	 * Linear scan over pairRows that skips null rows and rows without exactly three entries. It
	 * returns the third entry of the first row whose first two entries equal the arguments. For
	 * row ["a","b","c"], findRow("a","b") gives "c"; no match gives null.
	 */
	public String findRow(String first, String second) {
		for (int i = 0; i < pairRows.size(); ++i) {
			ArrayList<String> row = pairRows.get(i);
			if (row == null || row.size() != 3)
				continue;
			if (row.get(0).equals(first) && row.get(1).equals(second))
				return row.get(2);
		}
		return null;
	}

	private String accountNo;
	private CharSequence[][] labels;
	private ArrayList<ArrayList<String>> tableRows = new ArrayList<ArrayList<String>>();
	/**
	 * Rows searched by findRow; the list starts empty rather than null, so the loop there can run
	 * on a new session.
	 */
	private ArrayList<ArrayList<String>> pairRows = new ArrayList<ArrayList<String>>();
	private Map<String, List<StringPair>> accountLists;
	/**
	 * Named option lists read by getListItem and exposed by getOptionLists; it stays null until
	 * filled elsewhere.
	 */
	private Map<String, List<String>> optionLists;

	public String getPassword() {
		return sessionData == null ? null : sessionData
				.get(AccountSession.PASSWORD);
	}

	public void setPassword(String jid) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.PASSWORD, jid);
	}

	public String getBranchNo() {
		return sessionData == null ? null : sessionData
				.get(AccountSession.BRANCH_NO);
	}

	public void setBranchNo(String reason) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.BRANCH_NO, reason);
	}

	public String getLoginDate() {
		return sessionData == null ? null : sessionData
				.get(AccountSession.LOGIN_DATE);
	}

	public void setLoginDate(String reason) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.LOGIN_DATE, reason);
	}

	public String getAccountContent() {
		return sessionData == null ? null : sessionData
				.get(AccountSession.ACCOUNT_CONTENT);
	}

	public void setAccountContent(String reason) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.ACCOUNT_CONTENT, reason);
	}

	public String getUserToken() {
		return sessionData == null ? null : sessionData
				.get(AccountSession.USER_TOKEN);
	}

	public void setUserToken(String reason) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.USER_TOKEN, reason);
	}

	public String getUserId() {
		return sessionData == null ? null : sessionData
				.get(AccountSession.USER_ID);
	}

	public void setUserId(String reason) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.USER_ID, reason);
	}

	// 业务帐号
	public String getBusinAccount() {
		return sessionData == null ? null : sessionData
				.get(AccountSession.BUSIN_ACCOUNT);
	}

	public void setBusinAccount(String reason) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.BUSIN_ACCOUNT, reason);
	}

	public String getCompanyId() {
		return sessionData == null ? null : sessionData
				.get(AccountSession.COMPANY_ID);
	}

	public void setCompanyId(String reason) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.COMPANY_ID, reason);
	}

	// 系统编号
	public String getBusinsysNo() {
		return sessionData == null ? null : sessionData
				.get(AccountSession.BUSINSYS_NO);
	}

	public void setBusinsysNo(String reason) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.BUSINSYS_NO, reason);
	}

	public String getAssetProp() {
		return sessionData == null ? null : sessionData
				.get(AccountSession.ASSET_PROP);
	}

	public void setAssetProp(String reason) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.ASSET_PROP, reason);
	}

	public String getMainFlag() {
		return sessionData == null ? null : sessionData
				.get(AccountSession.MAIN_FLAG);
	}

	public void setMainFlag(String reason) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.MAIN_FLAG, reason);
	}

	// 可用余额
	public String getEnableBalance() {
		return sessionData == null ? null : sessionData
				.get(AccountSession.ENABLE_BALANCE);
	}

	public void setEnableBalance(String reason) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.ENABLE_BALANCE, reason);
	}

	// 市值
	public String getMarketValue() {
		return sessionData == null ? null : sessionData
				.get(AccountSession.MARKET_VALUE);
	}

	public void setMarketValue(String reason) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.MARKET_VALUE, reason);
	}

	// 资金余额
	public String getFundBalance() {
		return sessionData == null ? null : sessionData
				.get(AccountSession.FUND_BALANCE);
	}

	public void setFundBalance(String reason) {
		if (sessionData == null)
			sessionData = new HashMap<String, String>();
		sessionData.put(AccountSession.FUND_BALANCE, reason);
	}

	// 持仓股票列表
	private List<StockQuote> holdings;
	private List<String> favorites;
	private List<String> recent;

	/**
	 * Stores the caller's list itself, so addFavorite and removeFavorite then change that same
	 * list object.
	 */
	public void setFavorites(List<String> favorites) {
		this.favorites = favorites;
	}

	public void setRecent(List<String> recent) {
		this.recent = recent;
	}

	// 对应的子账户
	private List<Detail> subAccounts = new ArrayList<Detail>();
	// 账户名称
	private String accountName;

	private TablePacket packet;
	private TablePacket quotePacket;
	private AccountSession parentSession;
	/**
	 * Static, so the flag is one value shared by every AccountSession, not per account.
	 */
	private static boolean pendingFlag = false;
	private Map<String, String> sessionData;

	/**
	 * 返回并清除待处理标记
	 */
	public static boolean consumeFlag() {
		// One setFlag followed by two consumeFlag calls gives true, then false. Several setFlag
		// calls in a row still give only one true, because the flag is a boolean, not a counter.
		if (pendingFlag) {
			pendingFlag = false;
			return true;
		}
		return false;
	}

	public static void setFlag() {
		pendingFlag = true;
	}

	/**
	 * getFavorites creates the list if needed, so this never sees null. List.remove(Object) drops
	 * only the first equal entry.
	 */
	public void removeFavorite(String fund) {
		if (this.getFavorites().contains(fund))
			getFavorites().remove(fund);
	}

	/**
	 * Adding only through this method keeps the favorites free of duplicates; entries keep
	 * insertion order.
	 */
	public void addFavorite(String fund) {
		if (!this.getFavorites().contains(fund))
			getFavorites().add(fund);
	}

	public void addRecent(String fund) {
		if (!this.getRecent().contains(fund))
			getRecent().add(fund);
	}

	/**
	 * The getRecent call in the condition creates the list when it is null, which is why the
	 * direct recent.add afterwards finds a list.
	 */
	public void addRecentItem(String item) {
		if (!this.getRecent().contains(item))
			recent.add(item);
	}

	/**
	 * Does nothing when holdings was never created. It compares by getCodeInfo equality rather
	 * than by object identity, removes the first match and stops, so any later duplicates stay.
	 */
	public void removeHolding(StockQuote holding) {
		if (holdings == null)
			return;
		for (int i = 0; i < holdings.size(); i++) {
			StockQuote tmp = holdings.get(i);
			if (tmp.getCodeInfo().equals(holding.getCodeInfo())) {
				holdings.remove(tmp);
				break;
			}
		}
	}

	public List<String> getFavorites() {
		if (favorites == null)
			favorites = new ArrayList<String>();
		return favorites;
	}

	public List<String> getRecent() {
		if (recent == null)
			recent = new ArrayList<String>();
		return recent;
	}

	public TablePacket getPacket() {
		return packet;
	}

	public TablePacket getQuotePacket() {
		return quotePacket;
	}

	public void setQuotePacket(TablePacket quotePacket) {
		this.quotePacket = quotePacket;
	}

	/**
	 * A null packet is ignored, and the previous packet is kept. The passed packet is changed in
	 * place: if its client_type is empty and organ_prop is not, organ_prop is copied into
	 * client_type. For example, client_type "" and organ_prop "X" leaves client_type "X", which
	 * getClientType then returns.
	 */
	public void setPacket(TablePacket packet) {
		if (packet != null) {
			// 缺少 client_type 时用 organ_prop 补上
			if (TextUtils.isEmpty(packet.getInfoByParam("client_type"))) {
				String organ_prop = packet.getInfoByParam("organ_prop");
				if (!TextUtils.isEmpty(organ_prop)) {
					packet.setInfoByParam("client_type", organ_prop);
				}
			}
			this.packet = packet;
		}
	}

	public AccountSession getParentSession() {
		return parentSession;
	}

	public void setParentSession(AccountSession parentSession) {
		this.parentSession = parentSession;
	}

	/**
	 * Replaces the initial empty list by reference; passing null makes getSubAccounts return null.
	 */
	public void setSubAccounts(List<Detail> subAccounts) {
		this.subAccounts = subAccounts;
	}

	/**
	 * The field ends up as exactly the given list. If that is null, getHoldings later creates an
	 * empty one.
	 */
	public void setHoldings(List<StockQuote> holdings) {
		if (this.holdings == null)
			this.holdings = new ArrayList<>();
		this.holdings = holdings;
	}

	public List<Detail> getSubAccounts() {
		return this.subAccounts;
	}

	public void setAccountName(String name) {
		this.accountName = name;
	}

	/**
	 * Reads client_type from the stored packet, so it reflects the organ_prop fallback applied in
	 * setPacket; null when no packet has been set.
	 */
	public String getClientType() {
		if (this.packet != null) {
			return this.packet.getInfoByParam("client_type");
		}
		return null;
	}

	public List<StockQuote> getHoldings() {
		// Created lazily like the favourites, so the search rows and the add button always have a
		// list.
		if (holdings == null)
			holdings = new ArrayList<StockQuote>();
		return this.holdings;
	}

	public String getAccountName() {
		return this.accountName;
	}

}
