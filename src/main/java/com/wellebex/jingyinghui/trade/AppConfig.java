/*
 * Keeps the app's named configuration items in one in-memory map, seeds them with built-in
 * defaults, and then overlays values from several stores. Call init() before any read: it marks
 * the market-list keys whose values lose line breaks, registers every known key with its default,
 * and then applies values in a fixed order: a bundled properties file, PrefStore, ConfigStore, and
 * last the ConfigFile cache. Callers read through getValue, getBoolean and getTimeoutMillis.
 * Writes go through setValue, which sends each value to ConfigStore or PrefStore by the item's
 * level, and also to ConfigFile when its count is 1. saveAll and clearAll apply that routing, or
 * undo it, for many items at once, and onVersionQueryReply feeds a server version reply into the
 * same write path.
 */
package com.wellebex.jingyinghui.trade;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.telephony.TelephonyManager;

import com.wellebex.armo.sdk.common.busi.macs.MacsQueryVersionPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.update.ConfigFile;
import com.wellebex.jingyinghui.update.ConfigStore;
import com.wellebex.jingyinghui.update.PrefStore;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 配置参数
 */
public class AppConfig {
	
	/**
	 * The string constants from here on are mostly item keys. Each value is the exact key looked
	 * up in the items map and matched against keys read from the properties file, PrefStore,
	 * ConfigStore and ConfigFile. Every loader drops keys it does not find in items, so changing
	 * one of these values leaves anything already saved under the old text unread.
	 */
	public static final String VERSION_SERVER = "version_server";
	public static final String UPDATE_SUG_VER = "c_update_sug_ver";
	public static final String UPDATE_FORCE_VER = "c_update_force_ver";
	public static final String UPDATE_URL = "c_update_url";
	public static final String UPDATE_STR = "c_update_str";
	public static final String NETWORK_TIMEOUT = "network_timeout";
	public static final String VERSION_SITE = "version_site";
	public static final String SITE_CM = "site_cm";
	public static final String SITE_CT = "site_ct";
	public static final String SITE_UN = "site_un";
	public static final String SITE_RANDOM_COUNT = "site_random_count";
	public static final String IMG_SERVER = "img_server";
	public static final String XMPP_SERVER = "xmpp_server";
	public static final String REGISTER_SERVER = "register_server";
	public static final String UPDATE_SERVER = "update_server";
	public static final String HOME_AFFICHE = "homeaffiche";
	public static final String HOME_AFFICHE_EX = "homeaffiche_ex";
	public static final String SALE_DEPARTMENT_AVAILABLE = "sale_department_available";
	public static final String SHOW_MYSTOCK_INFO = "show_mystock_info";
	public static final String DESKTOP_FUNCTION = "desktop_function";
	public static final String COMPOSITE_INDEX = "composite_index";
	public static final String QUOTE_FUNCTION = "quote_function";
	public static final String BOTTOM_MENU_FUNCTION = "bottom_menu_function";
	public static final String SOURCE_OF_INFORMATION = "source_of_information";
	public static final String SPECIAL_BLOCK_SH_Z = "special_block_sh_z";
	public static final String SPECIAL_BLOCK_SH_S = "special_block_sh_s";
	/**
	 * Unlike its neighbours, this is not a key: it is the default value registered for APP_TYPE in
	 * initDefaults.
	 */
	public static final String TZYJ_APP_CODE = "tzyj";
	public static final String SPECIAL_BLOCK_SZ_Z = "special_block_sz_z";
	public static final String SPECIAL_BLOCK_SZ_S = "special_block_sz_s";
	public static final String MARGIN_CREDIT_DEBT_ISHISTORY = "margin_credit_debt_ishistory";
	public static final String MARGIN_FINISH_CONTRACT_ISHISTORY = "margin_finish_contract_ishistory";
	/**
	 * Registered with VERSION_DEFAULT as its default, a constant declared near the end of the
	 * class.
	 */
	public static final String VERSION_CLIENT = "version_client";
	public static final String ABOUT = "about";
	public static final String PAGE_INDEXS = "page_indexs";
	public static final String ZZ_INDEXS = "zz_indexs";
	public static final String SZ_INDEXS = "sz_indexs";
	public static final String REG_HELP = "reg_help";
	/**
	 * REG_HELP and REG_HELP_SMS both default to REG_HELP_DEFAULT, while REG_HELP_ONEKEY defaults
	 * to the empty string.
	 */
	public static final String REG_HELP_SMS = "reg_help_sms";
	public static final String REG_HELP_ONEKEY = "reg_help_onekey";
	public static final String UNIFIED_ISMISS_VALUE = "unified_ismiss_value";
	public static final String IS_NEED_SAFETY_INFO_MARGIN = "is_need_safety_info_margin";
	
	public static final String REG_RECOMMEND = "reg_recommend";
	public static final String REG_NO = "reg_no";
	public static final String REG_SUPPORT = "reg_support";
	public static final String REG_SUPPORT_WITH_TITLE = "reg_support_with_title";
	public static final String REG_PROTECT_TIME = "reg_protect_time";
	/**
	 * Defaults to CERT_VERIFY_DEFAULT_NO, which is declared further down.
	 */
	public static final String CERT_VERIFY_ERROR_NO="cert_verify_error_no";
	
	public static final String SERCICES_TELEPHONE = "sercices_telephone";
	public static final String SERVEICES_HELP = "serveices_help";
	public static final String COPY_RIGHT = "copy_right";
	public static final String DISCLAIMER = "disclaimer";
	public static final String LIST_SIZE = "list_size";
	public static final String IS_FORBIDDEN_REG = "is_forbidden_reg";
	
	/**
	 * The three entrust-way items default to PROTOCOL_CODE_EIGHT and are registered with a fourth
	 * ItemInfo argument of 1, like most of the trade settings below.
	 */
	public static final String ENTRUST_WAY_SECU = "entrust_way_secu";
	public static final String ENTRUST_WAY_FUTS = "entrust_way_futs";
	public static final String ENTRUST_WAY_MARGIN = "entrust_way_margin";
	public static final String TRADE_SECU_SAFETY = "trade_secu_safety";
	public static final String TRADE_FUTS_SAFETY = "trade_futs_safety";
	public static final String TRADE_MARGIN_SAFETY = "trade_margin_safety";
	public static final String TRADE_OPTION_SAFETY = "trade_option_safety";
	public static final String TRADE_SECU_LOGININPUT = "trade_secu_logininput";
	public static final String TRADE_FUTS_LOGININPUT = "trade_futs_logininput";
	public static final String TRADE_MARGIN_LOGININPUT = "trade_margin_logininput";
	public static final String TRADE_SECU_CENTERTRADE = "trade_secu_centertrade";
	public static final String TRADE_FUTS_CENTERTRADE = "trade_futs_centertrade";
	public static final String TRADE_MARGIN_CENTERTRADE = "trade_margin_centertrade";
	/**
	 * Read in seconds: getTimeoutMillis multiplies it by 1000, so the default "600" becomes
	 * 600000.
	 */
	public static final String TRADE_TIMEINTERVAL = "trade_timeinterval";
	/**
	 * getTimeoutMillis matches this item by the literal "network_ssl_timeout" rather than by this
	 * constant, so the two texts must stay equal. With the default "10" it returns 10000.
	 */
	public static final String NETWORK_SSL_TIMEOUT = "network_ssl_timeout";
	
	public static final String FZZQ_CODE="fzzq";
	public static final String URL_AGENCY_RISK = "url_agency_risk";
	public static final String URL_AGENCY_PROTOCOL = "url_agency_protocol";
	
	public static final String MULTIBANK_TRANSFER_ISHISTORY = "multibank_transfer_ishistory";
	public static final String TRADE_HISTORY_QUERY_TIME_TYPE = "trade_history_query_time_type";
	public static final String TRADE_OPEN_ACCOUNT_URL_NORMAL = "trade_open_account_url_normal";
	public static final String TRADE_OPEN_ACCOUNT_URL_THIRD = "trade_open_account_url_third";
	public static final String TRADE_SCHEMA_NAME = "trade_schema_name";

	public static final String CASH_REGISTER_PROTOCOL_CONTENT = "cash_register_protocol_content";
	public static final String ETF_AVAILABLE_REDEMPTION_ENTRUST_PROP = "etf_available_redemption_entrust_prop";
	public static final String TRADE_ETC_CONTRACT_SIGN_TYPE = "trade_etc_contract_sign_type";
	public static final String OTC_SERVICE_PRODUCTS = "otc_service_products";
	public static final String RISK_TEST_QUESTIONS = "risk_test_questions";
	public static final String TRADE_DBW_ONE_STOCKACCOUNT = "trade_dbw_one_stockaccount";
	public static final String TRADE_CASH_PRODUCT_TYPE = "trade_cash_product_type";
	public static final String TRADE_DEFAULT_TAB_PAGE = "trade_default_tab_page";
	/**
	 * TRADE_OTC_ADAPTER below is not a key of its own; its text "adapter" is the default
	 * registered for TRADE_OTC_AISLE.
	 */
	public static final String TRADE_IFS = "ifs";
	public static final String TRADE_OTC_AISLE = "trade_otc_aisle";
	public static final String TRADE_OTC_ADAPTER = "adapter";
	public static final String TRADE_THIRDMARKET_QUOTE_SEARCH = "trade_thirdmarket_quote_search";
	public static final String MARGIN_GUARANTEE_SUBMIT = "margin_guarantee_submit";
	public static final String MARGIN_GUARANTEE_BACK = "margin_guarantee_back";
	public static final String MARGIN_RATE_CHARGE = "margin_rate_charge";
	public static final String MARGIN_STOCKDEBIT_DETAIL = "margin_stockdebit_detail";
	public static final String MARGIN_MONEYDEBIT_DETAIL = "margin_moneydebit_detail";
	public static final String MARGIN_MONEY_PAY_BACK_WAY = "margin_money_pay_back_way";
	public static final String FUND_NEW_RULE = "fund_new_rule";
	public static final String TRADE_HOLD_TO_HISTROY_DEAL = "trade_hold_to_histroy_deal";
	public static final String TRADE_THIRDMARKET_ENTRUST_SHOW_QUOTE_TYPE = "trade_thirdmarket_entrust_show_quote_type";
	public static final String TRADE_REPURCHASE_REPAIR_QUERY_TYPE = "trade_repurchase_repair_query_type";
	public static final String TRADE_ENABLE_DELIST = "trade_enable_delist";
	public static final String TRADE_FORBIDDEN_SIGN = "trade_forbidden_sign";
	public static final String TRADE_ELECTRONIC_CONTRACT = "trade_electronic_contract";
	public static final String TRADE_CASH_FINANCIAL_CONTRACT = "trade_cash_financial_contract";
	public static final String ECONTRACT_CANCEL_PROMPT = "econtract_cancel_prompt";
	public static final String ECONTRACT_PREFUND_PROMPT = "econtract_prefund_prompt";
	public static final String FUND_SUPER_DANGER_PROMPT = "fund_super_danger_prompt";
	public static final String FUND_RISKEVALUATION_URL = "fund_riskevaluation_url";
	public static final String FUND_RISKEVALUATION_TYPE = "fund_riskevaluation_type";
	public static final String FUND_DIVIDEND_FLAG = "fund_dividend_flag";
	public static final String PRODUCTS_MALL_MODE = "products_mall_mode";
	/**
	 * These two values use a "code:name" form. PRODUCTS_MALL_DEFAULT, the registered default of
	 * PRODUCTS_MALL_MODE, has the same text as PRODUCTS_MALL_ONE.
	 */
	public static final String PRODUCTS_MALL_ONE = "1:龙点金";
	public static final String PRODUCTS_MALL_TWO = "2:金玉管家";
	public static final String TRADE_BJHG_ENTRUST_MODE = "trade_bjhg_entrust_mode";
	public static final String TRADE_MORE_SEAT = "trade_more_seat";
	public static final String FUNDRULE_CLIENTLEVEL = "fundrule_clientlevel";
	public static final String FUND_RISK_NEVER_DONE = "fund_risk_never_done";
	public static final String BJHG_HISTORY_QUERY_TIME_SHOW = "bjhg_history_query_time_show";
	public static final String BJHG_ENTRUST_DATE = "bjhg_entrust_date";
	public static final String MENU_ETF_NAME = "menu_etf_name";
	public static final String TRADE_SAFE_INFO = "trade_safe_info";
	public static final String ETC_AGREEMENT_RIGHT_TAG = "etc_agreement_right_tag";
	public static final String ETC_AGREEMENT_DOC_DETAILS = "etc_agreement_doc_details";
	public static final String FUND_OPEN_ACCOUNT_DOC_DETAILS = "fund_open_account_doc_details";
	public static final String TERMINAL_WAY = "terminal_way";
	public static final String TTLC_AGREEMENT_URL = "ttlc_agreement_url";
	public static final String XYR_AGREEMENT_URL = "xyr_agreement_url";
	public static final String KYR_AGREEMENT_URL = "kyr_agreement_url";
	public static final String URL_AGENCY_BUSINESS_PROTOCOL = "url_agency_business_protocol";
	
	public static final String XNZQ_CODE="xnzq";
	public static final String SOFTKEYBOARD_TYPE = "softkeyboard_type";
	public static final String HK_AISLE_TRADE_OVERNIGHT_INCREASE_ENABLE = "hk_aisle_trade_overnight_increase_enable";
	/**
	 * Defaults to FALSE_STR, so getBoolean on this key yields false until some store supplies
	 * "true".
	 */
	public static final String DTK_LOG_PACKET_DEBUG = "dtk_log_packet_debug";
	
	/**
	 * Shared literal values used as defaults. getBoolean relies on Boolean.parseBoolean, which
	 * returns true only for "true" in any letter case, so any other stored text reads as false.
	 */
	public static final String TRUE_STR = "true";
	public static final String FALSE_STR = "false";
	public static final int INT_ONE_FLAG = 1;
	public static final String STR_ZERO = "0";
	public static final String STR_ONE = "1";
	public static final String STR_TWO = "2";
	/**
	 * The default text for CERT_VERIFY_ERROR_NO. It is kept as a string so it can be stored and
	 * read through the same string paths as every other item.
	 */
	public static final String CERT_VERIFY_DEFAULT_NO = "20215008";
	public static final int ENTRY_TYPE_ZERO = 0;
	public static final int ENTRY_TYPE_ONE = 1;
	public static final int ENTRY_TYPE_TWO = 2;
	
	/**
	 * Of the protocol codes, PROTOCOL_CODE_EIGHT is the one this class registers, as the default
	 * of the three ENTRUST_WAY items.
	 */
	public static final String PROTOCOL_TCP = "tcp";
	public static final String PROTOCOL_HTTP = "http";
	public static final String PROTOCOL_CODE_EIGHT = "8";
	public static final String PROTOCOL_CODE_ZERO = "0";
	public static final String PROTOCOL_CODE_ONE = "1";
	public static final String PROTOCOL_CODE_TWO = "2";
	public static final String PROTOCOL_CODE_THREE = "3";
	public static final String PROTOCOL_CODE_SIX = "6";
	public static final int ROUTE_TYPE_ZERO = 0;
	public static final int ROUTE_TYPE_ONE = 1;
	public static final int ROUTE_TYPE_TWO = 2;
	public static final int ROUTE_TYPE_THREE = 3;
	/**
	 * These four items default to "0", except the router system id, which defaults to "9".
	 */
	public static final String BOND_REPO_CIRCUIT = "bond_repo_circuit";
	public static final String TRADE_MARGIN_DEBT_CODE_QUERY = "trade_margin_debt_code_query";
	public static final String TRADE_NET_VOTE_TYPE = "trade_net_vote_type";
	public static final String TRADE_NET_VOTE_ROUTER_SYSTEM_ID = "trade_net_vote_router_system_id";
	
	/**
	 * SORT_MARKET is one of the five keys that init puts into noNewlineKeys, so carriage returns
	 * and line feeds are removed from its value on load and on read.
	 */
	public static final String SORT_MARKET = "sort_market";
	
	public static final String HK_MARKET = "hk_market";
	public static final String FUTURES_MARKET = "futures_market";
	public static final String DDE_MARKET_TYPE = "dde_market_type";
	public static final String BLOCK_MARKET_TYPE = "block_market_type";
	public static final String EXIT_MARKET_TYPE = "exit_market_type";
	public static final String FOREIGN_EXCHANGE_DATA_SOURCE = "foreign_exchange_data_source";
	public static final String OUTER_DISC_FUTURES_DATA_SOURCE = "outer_disc_futures_data_source";
	public static final String SZMARKET_CONTAIN_SANBAN = "szmarket_contain_sanban";
	public static final String SHARE_TRANSFER_MARKET = "share_transfer_market";
	public static final String WEB_URL_HOME = "web_url_home";
	public static final String WEB_URL_INFO = "web_url_info";
	public static final String SHOW_TYPE_HOME = "show_type_home";
	public static final String SHOW_TYPE_INFO = "show_type_info";
	public static final String WEB_SERVER_ADDRS = "web_server_addrs";
	public static final String WEB_EVALUATION_URL = "web_evaluation_url";
	public static final String ADVERTISEMENT_WEB = "advertisement_web";
	public static final String QUOTE_INIT_DATE = "quote_init_date";
	public static final String QUOTE_INIT_DATA = "quote_init_data";
	/**
	 * Read in seconds by getTimeoutMillis. Its registered default reuses
	 * TRADE_TIMEINTERVAL_DEFAULT, so it resolves to 600 * 1000 = 600000 milliseconds.
	 */
	public static final String DTK_HEARTBEART_TIME = "dtk_heartbeart_time";
	public static final String PDF_READER_APK = "pdf_reader_apk";
	public static final String FILE_GOLDEN_IDEA="file_golden_idea";
	public static final String TAKUNG_CODE="takung";
	public static final String YOUBIKA_CODE="youbika";
	public static final String ZXZQ_CODE="zxzq";
	public static final String DAHAN_CODE="dahan";
	public static final String SETTING_QUOTESITE_SHOW = "setting_quotesite_show";
	public static final String SETTING_TRADESITE_SHOW = "setting_tradesite_show";
	public static final String APP_TYPE = "app_type";
	public static final String VERSION = "version";
	public static final String URL_TRADE_FUNCTION_CONFIG = "url_trade_function_config";
	public static final String TRADE_CONFIG_STR = "trade_config_str";
	public static final String HOME_INFO_NO = "home_info_no";
	public static final String MARQUEE = "marquee";
	public static final String KEYBOARD_FUTURES = "keyboard_futures";
	public static final String HOME_INDEXS = "home_indexs";
	public static final String MY_STOCKS = "my_stocks";
	public static final String XNREALTIME_MARKET_TYPE = "xnrealtime_market_type";
	public static final String XNINFO_MARKET_TYPE = "xninfo_market_type";
	public static final String XNHOME_INFO_NO="xnhome_info_no";
	public static final String INFO_DATA_MODE = "info_data_mode";
	public static final String HOME_MODEL = "home_model";
	public static final String URL_QYH_SHBANK_FUND = "url_qyh_shbank_fund";
	public static final String APP_URL_SHBANK = "app_url_shbank";
	public static final String SPLASH_OUT_TIME = "splash_out_time";
	public static final String REFRESH_TIME = "refresh_time";
	public static final String ADVERTISEMENT = "advertisement";
	public static final String DESKTOP_WEBURL = "desktop_weburl";
	public static final String SPLASH_TEXT_COLOR = "splash_text_color";
	public static final String HOME_INDEX_SHOW_MODE = "home_index_show_mode";
	public static final String PLATFROM_FULL_NAME = "platfrom_full_name";
	public static final String PERFECT_USER_INFO = "perfect_user_info";
	public static final String INFO_ATTACHMENTS_DOWNLOAD_ADDS="info_attachments_download_adds";
	public static final String ENCRYPT_FOR_TEL = "encrypt_for_tel";
	public static final String SORT_OPTION_TYPE = "sort_option_type";
	public static final String MESSAGE_CENTER_SERVER = "message_center_server";
	/**
	 * Not a key: this host:port text is the default registered for MESSAGE_CENTER_SERVER.
	 */
	public static final String MESSAGE_CENTER_DEFAULT_ADDR = "203.0.113.10:7001";
	public static final String MESSAGE_CENTER_MODE = "message_center_mode";
	/**
	 * CENTER_MODE_ONE is the registered default of MESSAGE_CENTER_MODE.
	 */
	public static final String CENTER_MODE_ONE = "1";
	public static final String CENTER_MODE_TWO = "2";
	/**
	 * getTimeoutMillis matches this item by the literal "message_center_t2heart_time", so that
	 * literal and this value must stay equal. The default "30" yields 30000 milliseconds.
	 */
	public static final String MESSAGE_CENTER_T2HEART_TIME = "message_center_t2heart_time";
	public static final String PRODUCT_FUND_TYPE = "product_fund_type";
	public static final String PRODUCT_FINANCE_TYPE = "product_finance_type";
	public static final String URL_CPSC_HOME_FILE = "url_cpsc_home_file";
	public static final String NEED_SYSTEM_KEYBOARD = "need_system_keyboard";
	
	public static final String STRAIT_CODE="strait";
	
	/**
	 * One shared prompt registered as the default of all four SPECIAL_BLOCK items.
	 */
	private static final String SPECIAL_BLOCK_TEXT = "签署协议请点 “确定”，不签请点“取消”。";
	/**
	 * Default for TRADE_SAFE_INFO. TRADE_SAFE_INFO is not in noNewlineKeys, so the embedded tab
	 * and CRLF sequences survive getValue and keep the question-and-answer layout.
	 */
	private static final String TRADE_SAFE_INFO_TEXT = "\t\t\t1. 什么是预留信息？预留信息有什么作用？\r\n\t\t\t "
			+ "答：预留信息即您在我公司网上交易软件中预先设置的一段文字信息。当您登录我公司网上交易软件时，软件会显示该段文字信息，"
			+ "以确认您登录的是我公司安全的交易站点，防范不法分子利用非法站点进行网上诈骗。如果软件未显示“预留信息”或显示信息与您预留的信息不符，"
			+ "请与我公司全国统一客服电话00000联系。\r\n\t\t\t"
			+ "2. 如何设置预留信息？\r\n\t\t\t答：登录网上交易软件后，初始预留信息为空，"
			+ "请您点击“安全”-“设置预留信息”菜单，输入预留信息，点击“确定修改”即可。\r\n\t\t\t"
			+ "3. 如何修改预留信息？\r\n\t\t\t答：登录网上交易软件后，“当前预留信息”会显示你最近一次设置的预留信息，"
			+ "请您点击“安全”-“设置预留信息”菜单，输入预留信息，点击“确定修改”即可。";
	private static final String UPDATE_STR_DEFAULT = "有版本更新";
	private static final String EMPTY_DEFAULT = "";
	/**
	 * A comma-separated list in which each entry is a dash-joined number pair, a colon, and a
	 * label. The list ends with a trailing comma.
	 */
	private static final String QUOTE_FUNCTION_DEFAULT = "1-8:大盘指数,1-9:综合排名,1-10:板块行情,1-13:期货行情,1-15:外盘行情,1-16:外汇行情,1-17:基金行情,";
	private static final String MY_STOCKS_DEFAULT = "4352-1A0001,4608-2A01";
	private static final String COMPOSITE_INDEX_FALLBACK = "4352-1A0001,4608-2A01";
	private static final String PDF_READER_APK_DEFAULT="com.adobe.reader-http://wap.shouji.com.cn/wap/wdown/softversion?id=63085";
	/**
	 * The timeout and interval defaults are whole seconds as text. getTimeoutMillis parses the
	 * text and scales it, for example "15" to 15000.
	 */
	private static final String NETWORK_TIMEOUT_DEFAULT = "15";
	private static final String NETWORK_SSL_TIMEOUT_DEFAULT = "10";
	private static final String TRADE_TIMEINTERVAL_DEFAULT = "600";
	/**
	 * Each comma-separated entry has three colon-separated fields, a label followed by two codes.
	 * The secu and margin lists share their first six entries.
	 */
	private static final String TRADE_SECU_LOGININPUT_DEFAULT = "资金账号:1:0,客户编号:6:0,深证A股:5:2,上证A股:5:1,深证B股:5:H,上证B股:5:D,用户账号:1:0,交易帐号:1:1";
	private static final String TRADE_FUTS_LOGININPUT_DEFAULT = "资金账号:1:0";
	private static final String TRADE_MARGIN_LOGININPUT_DEFAULT = "资金账号:1:0,客户编号:6:0,深证A股:5:2,上证A股:5:1,深证B股:5:H,上证B股:5:D";
	/**
	 * Each comma-separated entry is a label, a dash, and a hexadecimal code. It is a noNewlineKeys
	 * item, so line breaks inside a stored value are stripped.
	 */
	private static final String SORT_MARKET_DEFAULT = "沪深A股-0x1301,创业板-0x120d,中小板-0x1206,上证指数-0x1100,上证B股-0x1102,上证债券-0x1103,上证基金-0x1104,上证ETF-0x1109,上证其他-0x110f,深证指数-0x1200,深证B股-0x1202,深证债券-0x1203,深证基金-0x1204,LOF基金-0x1208,深证ETF-0x1209,深证其他-0x120f";
	/**
	 * Groups are separated by '#'. Each group is a header, a colon, and then comma-separated
	 * label-dash-hex entries. For example, the first group has the header 股指期货 and two entries.
	 */
	private static final String FUTURES_MARKET_DEFAULT = "股指期货:股指期货-0x4501,国债期货-0x4504#上海:上海市场-0x4200,上海金属-0x4201,上海橡胶-0x4202,上海能源-0x4203,螺纹钢-0x4204,上海黄金-0x4205,铅期货-0x4206,白银期货-0x4207,上海其他-0x420f#大连:大连市场-0x4100,大连豆类-0x4101,大连玉米-0x4102,大连豆油-0x4106,聚乙烯-0x4107,棕榈油-0x4108,聚氯乙烯-0x4109,焦炭-0x410b#郑州:郑州市场-0x4300,郑州小麦-0x4301,郑州棉花-0x4302,郑州白糖-0x4303,PTA-0x4304,菜籽油-0x4305,早籼稻-0x4306,甲醇-0x4307,新麦-0x4308";
	private static final String HK_MARKET_DEFAULT = "港指-0x2300,主板-0x2103,创业板-0x2200,A/H对照-0x0001,债券-0x2101,股票-0x2103,信托-0x2104,Warrant-0x2105,ETS-0x2500,NTSD-0x2400";
	private static final String DDE_MARKET_DEFAULT = "自选股-0x00,沪深A股-0x1301,上证A股-0x1101,深证A股-0x1201,创业板-0x120d,中小板-0x1206";
	private static final String BLOCK_MARKET_DEFAULT = "地域板块-0xa501,概念板块-0xa502,证监会行业板块-0xa503,行业板块-0xa504,指数板块-0xa505";
	/**
	 * Unlike the other market lists, each entry pairs a short label with a longer label rather
	 * than with a hex code.
	 */
	private static final String EXIT_MARKET_DEFAULT = "上证退市-上证退市整理板,上证风险-上证风险警示板,深证退市-深证退市整理板";
	private static final String SHARE_TRANSFER_DEFAULT = "协议转让-0x1C05,做市转让-0x1C06,两网及退市-0x1C07,其它转让方式-0x1C0F";
	private static final String WEB_URL_HOME_DEFAULT = "file:///android_asset/www/fzzq/ANDROID/index/index.html";
	private static final String WEB_URL_INFO_DEFAULT = "file:///android_asset/www/fzzq/ANDROID/info/index.html";
	private static final String WEB_EVALUATION_DEFAULT = "";
	/**
	 * Used both as the two int arguments of every ItemInfo and, converted with Integer.toString or
	 * String.valueOf, as "0" and "1" text defaults.
	 */
	private static final int FLAG_DEFAULT_ZERO = 0;
	private static final int FLAG_DEFAULT_ONE = 1;
	private static final String WEB_SERVER_ADDRS_DEFAULT = "http://203.0.113.10:11351/Info_Center";
	private static final String FUND_RISKEVALUATION_URL_DEFAULT = "https://www.broker.example/jy/tzzyd/ipfxcp/login.jsp";
	/**
	 * Each comma-separated entry is a number, a dash, and a code, in the same shape as MY_STOCKS
	 * and COMPOSITE_INDEX.
	 */
	private static final String HOME_INDEXS_DEFAULT = "4352-1A0001,4608-2A01,4352-1A0002,4608-399005,4608-399006,4352-1B0300,17665-IF0001";
	private static final String PAGE_INDEXS_DEFAULT = "4352-1B0010,4352-1B0016,4352-1B0009,4352-1A0001,4608-2A01,4352-1B0012,4352-1B0011,4352-1B0013,4352-1A0002,4608-2C01,4352-1A0003,4608-399006,4608-2C02,4608-2C03,4352-1B0300,4352-1B0007,4608-399004,4352-1B0905,4608-399009,4608-399010,4608-399344,4608-399011,4608-399628,4608-399630,4608-399629,4608-399631";
	private static final String ZZ_INDEXS_DEFAULT = "4352-1B0300,4352-1B0903,4352-1B0905,4352-1B0906,4352-1B0914,4352-1B0902,4352-1B0922";
	private static final String SZ_INDEXS_DEFAULT = "4352-1B0010,4352-1B0016,4352-1B0009,4352-1A0001,4352-1B0012,4352-1B0011,4352-1B0013";
	private static final String SPLASH_TEXT_COLOR_DEFAULT = "ffffff";
	private static final String HOME_INDEX_SHOW_MODE_DEFAULT = "0";
	private static final String XNREALTIME_MARKET_DEFAULT = "金点子提醒-200101,金点子优选-200105";
	private static final String XNINFO_MARKET_DEFAULT = "金点子咨询-2001,营业部金点子-2002,示例研究-2003";
	private static final String XNHOME_INFO_NO_DEFAULT = "2001-200101,2001-200105";
	private static final String INFO_DATA_MODE_DEFAULT = "1";
	private static final String REG_HELP_DEFAULT = "获取验证码后,您将收到一条包含验证码的短信,该信息免费.";
	/**
	 * Each comma-separated entry has three colon-separated fields.
	 */
	private static final String REG_NO_DEFAULT = "1:10086:11,2:10010:11,3:10000:11";
	private static final String UPDATE_URL_DEFAULT = "http://www.client.example/client/tzyj5.0.apk";
	private static final String LIST_SIZE_DEFAULT = "20";
	private static final String SPLASH_OUT_TIME_DEFAULT = "30";
	private static final String DTK_HEARTBEART_TIME_DEFAULT = "600";
	private static final String REFRESH_TIME_DEFAULT = "5";
	/**
	 * Groups are separated by commas. Each group is a digit, a colon, and dash-separated codes.
	 */
	private static final String KEYBOARD_FUTURES_DEFAULT = "0:A-B-M-Y-C-L-P-V-J,1:SR-TA-CF-WS-WT-ER-RO-ME,2:CU-AL-ZN-RU-FU-AU-RB-WR-PB,3:IF";
	private static final String SERCICES_TELEPHONE_DEFAULT = "0000-00000000";
	private static final String SERVEICES_HELP_DEFAULT = "欢迎拨打客服，选择以下客服热线我们将帮您拨打至客服中心，若拨打无法成功，请您手动拨打该热线，感谢您的合作！";
	private static final String COPY_RIGHT_DEFAULT = "示例科技";
	private static final String DISCLAIMER_DEFAULT = "\t\t\t本着对投资者负责的态度，本软件在此郑重提醒投资者，本软件是指用户通过无线互联网络，"
			+ "用手机等无线终端进行行情浏览，自行下达交易指令、获取成交结果及其他相关资讯的一种服务方式。\n\n\t\t\t"
			+ "投资者在得到服务的同时存在着以下风险：由于无线通信网、互联网上存在被恶意攻击、感染病毒的可能性，"
			+ "无线通信网、互联网服务器可能会出现故障及其他不可预测因素，交易指令可能会出现中断、停顿、延迟、数据错误等情况；"
			+ "行情信息及其他信息可能会出现错误或者延迟；手机内的交易、资讯信息及相关信息可以能被他人获知，投资者必须谨慎。";
	/**
	 * Three comma-separated fields: a number, an address and a display name.
	 */
	private static final String ADVERTISEMENT_DEFAULT = "2,http://www.client.example,示例平台";
	private static final String DESKTOP_WEBURL_DEFAULT = "http://wap.qq.com";
	private static final String FUND_CURRENCY_DEFAULT = "货币基金";
	private static final String INFO_ATTACHMENTS_DEFAULT = "http://203.0.113.20/front/info/getInfoAtattchContent.action";
	/**
	 * Each entry is a label, a dash and a number, and the list ends with a trailing comma. The
	 * same layout is used for PRODUCT_FINANCE_TYPE_DEFAULT.
	 */
	private static final String PRODUCT_FUND_TYPE_DEFAULT = "股票型-3,债券型-6,货币型-5,混合型-4,";
	private static final String PRODUCT_FINANCE_TYPE_DEFAULT = "小集合-1,大集合-2,专项计划-3,定向理财-4,报价回购-5,";
	private static final String PRODUCTS_MALL_DEFAULT = "1:龙点金";
	private static final String FALSE_DEFAULT = "false";
	
	private boolean loaded;
	/**
	 * Registry of every key this class accepts, filled only by initDefaults. getValue returns null
	 * for keys missing here, and getBoolean and getTimeoutMillis throw NullPointerException for
	 * them because items.get returns null.
	 */
	private HashMap<String, ItemInfo> items = new HashMap<String, ItemInfo>();
	// keys whose values are kept free of line breaks
	private HashMap<String, String> noNewlineKeys = new HashMap<String, String>();
	Handler handler = new NetworkHandler(this);
	/**
	 * Needed to reach ConfigFile.openStream, ConfigStore, PrefStore and the telephony service.
	 */
	Context context;
	
	/**
	 * Only stores the context. init() must run before any read, because items stays empty until
	 * initDefaults fills it.
	 */
	public AppConfig(Context context) {
		this.context = context;
	}

	/**
	 * Typed upsert: it queries by item, type and data1, inserts when no row is found, and
	 * otherwise updates. data2 and data3 are written but play no part in the existence check.
	 */
	private void saveItemWithType(ConfigStore config, String item, String value, int type, String data1, String data2, String data3) {
		if (config.queryTypedItem(item, type, data1) == null) {
			config.insertTypedItem(item, type, value, data1, data2, data3);
		}
		else {
			config.updateTypedItem(item, type, value, data1, data2, data3);
		}
	}
	
	/**
	 * Upsert keyed by item alone: the first save of a key inserts a row and later saves update it.
	 * setValue and saveAll pass the value as data1 and "" as data2.
	 */
	final void saveItem(ConfigStore config, String item, String data1, String data2) {
		if (config.queryItem(item) == null){
			config.insertItem(item, data1, data2);
		}
		else {
			config.updateItem(item, data1, data2);
		}
	}
	
	/**
	 * Registers each known key with its default text and two int flags. setValue and saveAll later
	 * read those flags back through getLevel and getCount to choose where a value is stored. Any
	 * key added to the class needs a put here, or all loaders and setValue ignore it.
	 */
	private void initDefaults() {
		items.put(VERSION, new ItemInfo(VERSION, "0", 0, 0));
		// Registered with a null default so the key is still accepted by the loaders.
		// onVersionQueryReply fills it from the server reply.
		items.put(VERSION_SERVER, new ItemInfo(VERSION_SERVER, NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(HOME_INFO_NO, new ItemInfo(HOME_INFO_NO,"我的自选-8,众家论市-4050,全球股指-4060", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		// A null default still registers the key, which is what lets the stores supply its value
		// later.
		items.put(MARQUEE, new ItemInfo(MARQUEE, null, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(KEYBOARD_FUTURES, new ItemInfo(KEYBOARD_FUTURES, "0:A-B-M-Y-C-L-P-V-J,1:SR-TA-CF-WS-WT-ER-RO-ME,2:CU-AL-ZN-RU-FU-AU-RB-WR-PB,3:IF", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		
		items.put(URL_TRADE_FUNCTION_CONFIG, new ItemInfo(URL_TRADE_FUNCTION_CONFIG, null, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_CONFIG_STR, new ItemInfo(TRADE_CONFIG_STR, null, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		
		items.put(XNREALTIME_MARKET_TYPE, new ItemInfo(XNREALTIME_MARKET_TYPE, "金点子提醒-200101,金点子优选-200105", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(XNINFO_MARKET_TYPE, new ItemInfo(XNINFO_MARKET_TYPE, "金点子咨询-2001,营业部金点子-2002,示例研究-2003", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(XNHOME_INFO_NO, new ItemInfo(XNHOME_INFO_NO,"2001-200101,2001-200105", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		
		items.put(INFO_DATA_MODE, new ItemInfo(INFO_DATA_MODE, STR_ONE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		
		// VERSION_DEFAULT and the other defaults declared at the bottom are static finals, so they
		// are set when the class initializes, before any instance exists. Their position in the
		// file does not matter.
		items.put(VERSION_CLIENT, new ItemInfo(VERSION_CLIENT, VERSION_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(UPDATE_SUG_VER, new ItemInfo(UPDATE_SUG_VER, "1.0.0.0", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(UPDATE_FORCE_VER, new ItemInfo(UPDATE_FORCE_VER,NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(UPDATE_URL, new ItemInfo(UPDATE_URL, "http://www.client.example/client/tzyj5.0.apk", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(UPDATE_STR, new ItemInfo(UPDATE_STR, UPDATE_STR_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(NETWORK_TIMEOUT, new ItemInfo(NETWORK_TIMEOUT, NETWORK_TIMEOUT_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(PDF_READER_APK,new ItemInfo(PDF_READER_APK, PDF_READER_APK_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(VERSION_SITE, new ItemInfo(VERSION_SITE, STR_ZERO, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SITE_CM, new ItemInfo(SITE_CM, NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SITE_CT, new ItemInfo(SITE_CT,NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SITE_UN, new ItemInfo(SITE_UN,NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(IMG_SERVER, new ItemInfo(IMG_SERVER, NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(XMPP_SERVER, new ItemInfo(XMPP_SERVER, NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(UPDATE_SERVER, new ItemInfo(UPDATE_SERVER, NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(REGISTER_SERVER, new ItemInfo(REGISTER_SERVER, NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SITE_RANDOM_COUNT, new ItemInfo(SITE_RANDOM_COUNT, STR_ZERO, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SALE_DEPARTMENT_AVAILABLE,new ItemInfo(SALE_DEPARTMENT_AVAILABLE, TRUE_STR, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(HOME_AFFICHE, new ItemInfo(HOME_AFFICHE, HOMEAFFICHE_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(HOME_AFFICHE_EX, new ItemInfo(HOME_AFFICHE_EX, EMPTY_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		// Second put for this key: HashMap.put replaces the earlier entry with an identical one,
		// so the map still holds a single item for it.
		items.put(SALE_DEPARTMENT_AVAILABLE, new ItemInfo(SALE_DEPARTMENT_AVAILABLE, TRUE_STR, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SHOW_MYSTOCK_INFO, new ItemInfo(SHOW_MYSTOCK_INFO, TRUE_STR, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(DESKTOP_FUNCTION, new ItemInfo(DESKTOP_FUNCTION, EMPTY_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(QUOTE_FUNCTION, new ItemInfo(QUOTE_FUNCTION, QUOTE_FUNCTION_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SOURCE_OF_INFORMATION, new ItemInfo(SOURCE_OF_INFORMATION, TRUE_STR, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(HOME_MODEL, new ItemInfo(HOME_MODEL,NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(COMPOSITE_INDEX, new ItemInfo(COMPOSITE_INDEX,COMPOSITE_INDEX_FALLBACK, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(BOTTOM_MENU_FUNCTION, new ItemInfo(BOTTOM_MENU_FUNCTION, EMPTY_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(ABOUT, new ItemInfo(ABOUT, ABOUT_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(PAGE_INDEXS, new ItemInfo(PAGE_INDEXS,PAGE_INDEXS_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(ZZ_INDEXS, new ItemInfo(ZZ_INDEXS,ZZ_INDEXS_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SZ_INDEXS, new ItemInfo(SZ_INDEXS, SZ_INDEXS_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(REG_HELP, new ItemInfo(REG_HELP, REG_HELP_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(REG_HELP_SMS, new ItemInfo(REG_HELP_SMS, REG_HELP_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(REG_HELP_ONEKEY,new ItemInfo(REG_HELP_ONEKEY, EMPTY_DEFAULT, FLAG_DEFAULT_ZERO,FLAG_DEFAULT_ZERO));
		items.put(REG_RECOMMEND, new ItemInfo(REG_RECOMMEND, TRUE_STR, FLAG_DEFAULT_ZERO,FLAG_DEFAULT_ZERO));
		items.put(REG_NO, new ItemInfo(REG_NO, REG_NO_DEFAULT, FLAG_DEFAULT_ZERO,FLAG_DEFAULT_ZERO));
		items.put(REG_SUPPORT, new ItemInfo(REG_SUPPORT, STR_TWO, FLAG_DEFAULT_ZERO,FLAG_DEFAULT_ZERO));
		items.put(CERT_VERIFY_ERROR_NO, new ItemInfo(CERT_VERIFY_ERROR_NO, CERT_VERIFY_DEFAULT_NO, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(REG_SUPPORT_WITH_TITLE, new ItemInfo(REG_SUPPORT_WITH_TITLE, NULL_VALUE, FLAG_DEFAULT_ZERO,FLAG_DEFAULT_ZERO));
		items.put(REG_PROTECT_TIME, new ItemInfo(REG_PROTECT_TIME, STR_ZERO, FLAG_DEFAULT_ZERO,FLAG_DEFAULT_ZERO));
		items.put(SERCICES_TELEPHONE, new ItemInfo(SERCICES_TELEPHONE, SERCICES_TELEPHONE_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SERVEICES_HELP, new ItemInfo(SERVEICES_HELP, SERVEICES_HELP_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(COPY_RIGHT, new ItemInfo(COPY_RIGHT, COPY_RIGHT_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(DISCLAIMER, new ItemInfo(DISCLAIMER, DISCLAIMER_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(PERFECT_USER_INFO, new ItemInfo(PERFECT_USER_INFO,FALSE_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(LIST_SIZE, new ItemInfo(LIST_SIZE, LIST_SIZE_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(IS_FORBIDDEN_REG,new ItemInfo(IS_FORBIDDEN_REG, FALSE_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SPLASH_OUT_TIME,new ItemInfo(SPLASH_OUT_TIME, SPLASH_OUT_TIME_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(REFRESH_TIME,new ItemInfo(REFRESH_TIME, REFRESH_TIME_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(ADVERTISEMENT,new ItemInfo(ADVERTISEMENT, ADVERTISEMENT_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(DESKTOP_WEBURL,new ItemInfo(DESKTOP_WEBURL, DESKTOP_WEBURL_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SPLASH_TEXT_COLOR,new ItemInfo(SPLASH_TEXT_COLOR,SPLASH_TEXT_COLOR_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(HOME_INDEX_SHOW_MODE,new ItemInfo(HOME_INDEX_SHOW_MODE,HOME_INDEX_SHOW_MODE_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(PLATFROM_FULL_NAME,new ItemInfo(PLATFROM_FULL_NAME,NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(INFO_ATTACHMENTS_DOWNLOAD_ADDS,new ItemInfo(INFO_ATTACHMENTS_DOWNLOAD_ADDS,INFO_ATTACHMENTS_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(ENCRYPT_FOR_TEL,new ItemInfo(ENCRYPT_FOR_TEL, STR_ZERO, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SORT_OPTION_TYPE,new ItemInfo(SORT_OPTION_TYPE, STR_ZERO, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(MESSAGE_CENTER_SERVER,new ItemInfo(MESSAGE_CENTER_SERVER,MESSAGE_CENTER_DEFAULT_ADDR, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(MESSAGE_CENTER_MODE,new ItemInfo(MESSAGE_CENTER_MODE,CENTER_MODE_ONE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(MESSAGE_CENTER_T2HEART_TIME,new ItemInfo(MESSAGE_CENTER_T2HEART_TIME,"30", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		// These two items get 1 as the fourth ItemInfo argument, unlike the items above them.
		items.put(PRODUCT_FUND_TYPE,new ItemInfo(PRODUCT_FUND_TYPE,PRODUCT_FUND_TYPE_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(PRODUCT_FINANCE_TYPE,new ItemInfo(PRODUCT_FINANCE_TYPE,PRODUCT_FINANCE_TYPE_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(URL_CPSC_HOME_FILE,new ItemInfo(URL_CPSC_HOME_FILE, null, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(PRODUCTS_MALL_MODE,new ItemInfo(PRODUCTS_MALL_MODE, PRODUCTS_MALL_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(URL_QYH_SHBANK_FUND,new ItemInfo(URL_QYH_SHBANK_FUND, null, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(APP_URL_SHBANK,new ItemInfo(APP_URL_SHBANK, null, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		// Default "0|1" holds two options separated by a pipe.
		items.put(SOFTKEYBOARD_TYPE,new ItemInfo(SOFTKEYBOARD_TYPE, SOFTKEYBOARD_OPTIONS, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(DTK_LOG_PACKET_DEBUG,new ItemInfo(DTK_LOG_PACKET_DEBUG, FALSE_STR, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		
		items.put(TRADE_THIRDMARKET_QUOTE_SEARCH, new ItemInfo(TRADE_THIRDMARKET_QUOTE_SEARCH, STR_ZERO, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(NEED_SYSTEM_KEYBOARD, new ItemInfo(NEED_SYSTEM_KEYBOARD,FALSE_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		
		items.put(HOME_INDEXS, new ItemInfo(HOME_INDEXS,"4352-1A0001,4608-2A01,4352-1A0002,4608-399005,4608-399006,4352-1B0300,17665-IF0001", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		// Shares its default text with COMPOSITE_INDEX but is registered with a fourth argument of
		// 1.
		items.put(MY_STOCKS, new ItemInfo(MY_STOCKS, COMPOSITE_INDEX_FALLBACK, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		// From here through TRADE_MARGIN_CENTERTRADE, every item gets 1 as its fourth argument,
		// which affects how setValue and saveAll route it.
		items.put(ENTRUST_WAY_SECU, new ItemInfo(ENTRUST_WAY_SECU, PROTOCOL_CODE_EIGHT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(ENTRUST_WAY_FUTS, new ItemInfo(ENTRUST_WAY_FUTS, PROTOCOL_CODE_EIGHT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(UNIFIED_ISMISS_VALUE, new ItemInfo(UNIFIED_ISMISS_VALUE, TRUE_STR, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(IS_NEED_SAFETY_INFO_MARGIN, new ItemInfo(IS_NEED_SAFETY_INFO_MARGIN, FALSE_STR, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(ENTRUST_WAY_MARGIN, new ItemInfo(ENTRUST_WAY_MARGIN, PROTOCOL_CODE_EIGHT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(NETWORK_SSL_TIMEOUT, new ItemInfo(NETWORK_SSL_TIMEOUT, NETWORK_SSL_TIMEOUT_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(TRADE_TIMEINTERVAL, new ItemInfo(TRADE_TIMEINTERVAL, TRADE_TIMEINTERVAL_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(TRADE_SECU_SAFETY, new ItemInfo(TRADE_SECU_SAFETY, STR_ONE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(TRADE_FUTS_SAFETY, new ItemInfo(TRADE_FUTS_SAFETY, STR_ONE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(TRADE_MARGIN_SAFETY, new ItemInfo(TRADE_MARGIN_SAFETY, STR_ONE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(TRADE_OPTION_SAFETY, new ItemInfo(TRADE_OPTION_SAFETY, STR_ONE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(TRADE_SECU_LOGININPUT, new ItemInfo(TRADE_SECU_LOGININPUT, TRADE_SECU_LOGININPUT_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(TRADE_FUTS_LOGININPUT, new ItemInfo(TRADE_FUTS_LOGININPUT, TRADE_FUTS_LOGININPUT_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(TRADE_MARGIN_LOGININPUT, new ItemInfo(TRADE_MARGIN_LOGININPUT, TRADE_MARGIN_LOGININPUT_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(TRADE_SECU_CENTERTRADE, new ItemInfo(TRADE_SECU_CENTERTRADE, TRUE_STR, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(TRADE_FUTS_CENTERTRADE, new ItemInfo(TRADE_FUTS_CENTERTRADE, TRUE_STR, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(TRADE_MARGIN_CENTERTRADE, new ItemInfo(TRADE_MARGIN_CENTERTRADE, TRUE_STR, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(TRADE_ELECTRONIC_CONTRACT, new ItemInfo(TRADE_ELECTRONIC_CONTRACT, NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_CASH_FINANCIAL_CONTRACT, new ItemInfo(TRADE_CASH_FINANCIAL_CONTRACT, NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(ECONTRACT_CANCEL_PROMPT, new ItemInfo(ECONTRACT_CANCEL_PROMPT,EMPTY_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(ECONTRACT_PREFUND_PROMPT, new ItemInfo(ECONTRACT_PREFUND_PROMPT,EMPTY_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(FUND_SUPER_DANGER_PROMPT, new ItemInfo(FUND_SUPER_DANGER_PROMPT,EMPTY_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_ENABLE_DELIST, new ItemInfo(TRADE_ENABLE_DELIST,FALSE_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_FORBIDDEN_SIGN, new ItemInfo(TRADE_FORBIDDEN_SIGN,EMPTY_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(FUND_RISKEVALUATION_URL, new ItemInfo(FUND_RISKEVALUATION_URL, FUND_RISKEVALUATION_URL_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(FUND_RISKEVALUATION_TYPE, new ItemInfo(FUND_RISKEVALUATION_TYPE, STR_ZERO, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(FUND_DIVIDEND_FLAG, new ItemInfo(FUND_DIVIDEND_FLAG, STR_ZERO, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		// Integer.toString(0) gives "0", the same text as STR_ZERO.
		items.put(TRADE_BJHG_ENTRUST_MODE, new ItemInfo(TRADE_BJHG_ENTRUST_MODE, Integer.toString(FLAG_DEFAULT_ZERO), FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_MORE_SEAT, new ItemInfo(TRADE_MORE_SEAT, FALSE_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(FUNDRULE_CLIENTLEVEL,new ItemInfo(FUNDRULE_CLIENTLEVEL,EMPTY_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(FUND_RISK_NEVER_DONE, new ItemInfo(FUND_RISK_NEVER_DONE, STR_ZERO, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(BJHG_HISTORY_QUERY_TIME_SHOW,new ItemInfo(BJHG_HISTORY_QUERY_TIME_SHOW,FALSE_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(BJHG_ENTRUST_DATE,new ItemInfo(BJHG_ENTRUST_DATE,EMPTY_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(MENU_ETF_NAME, new ItemInfo(MENU_ETF_NAME, FUND_CURRENCY_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_SAFE_INFO, new ItemInfo(TRADE_SAFE_INFO, TRADE_SAFE_INFO_TEXT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(ETC_AGREEMENT_RIGHT_TAG, new ItemInfo(ETC_AGREEMENT_RIGHT_TAG, "e", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(ETC_AGREEMENT_DOC_DETAILS, new ItemInfo(ETC_AGREEMENT_DOC_DETAILS, EMPTY_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(FUND_OPEN_ACCOUNT_DOC_DETAILS, new ItemInfo(FUND_OPEN_ACCOUNT_DOC_DETAILS, EMPTY_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TERMINAL_WAY, new ItemInfo(TERMINAL_WAY, NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TTLC_AGREEMENT_URL, new ItemInfo(TTLC_AGREEMENT_URL, NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(XYR_AGREEMENT_URL, new ItemInfo(XYR_AGREEMENT_URL, NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(KYR_AGREEMENT_URL, new ItemInfo(KYR_AGREEMENT_URL, NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(URL_AGENCY_BUSINESS_PROTOCOL, new ItemInfo(URL_AGENCY_BUSINESS_PROTOCOL, NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(URL_AGENCY_RISK, new ItemInfo(URL_AGENCY_RISK, NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(URL_AGENCY_PROTOCOL, new ItemInfo(URL_AGENCY_PROTOCOL, NULL_VALUE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(MULTIBANK_TRANSFER_ISHISTORY, new ItemInfo(MULTIBANK_TRANSFER_ISHISTORY, FALSE_STR, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_HISTORY_QUERY_TIME_TYPE, new ItemInfo(TRADE_HISTORY_QUERY_TIME_TYPE, STR_ZERO, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_OPEN_ACCOUNT_URL_NORMAL, new ItemInfo(TRADE_OPEN_ACCOUNT_URL_NORMAL, EMPTY_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_OPEN_ACCOUNT_URL_THIRD, new ItemInfo(TRADE_OPEN_ACCOUNT_URL_THIRD, EMPTY_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_SCHEMA_NAME, new ItemInfo(TRADE_SCHEMA_NAME, EMPTY_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(CASH_REGISTER_PROTOCOL_CONTENT, new ItemInfo(CASH_REGISTER_PROTOCOL_CONTENT, EMPTY_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		// The literal "N" matches DATA_SOURCE_NO, which is declared further down.
		items.put(ETF_AVAILABLE_REDEMPTION_ENTRUST_PROP, new ItemInfo(ETF_AVAILABLE_REDEMPTION_ENTRUST_PROP, "N", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_ETC_CONTRACT_SIGN_TYPE, new ItemInfo(TRADE_ETC_CONTRACT_SIGN_TYPE, STR_ZERO, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(OTC_SERVICE_PRODUCTS, new ItemInfo(OTC_SERVICE_PRODUCTS, OTC_PRODUCT_LIST, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_DBW_ONE_STOCKACCOUNT, new ItemInfo(TRADE_DBW_ONE_STOCKACCOUNT, STR_ZERO, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_CASH_PRODUCT_TYPE, new ItemInfo(TRADE_CASH_PRODUCT_TYPE, STR_ZERO, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		// Default is the text "adapter", taken from TRADE_OTC_ADAPTER.
		items.put(TRADE_OTC_AISLE, new ItemInfo(TRADE_OTC_AISLE, TRADE_OTC_ADAPTER, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(RISK_TEST_QUESTIONS, new ItemInfo(RISK_TEST_QUESTIONS, EMPTY_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_DEFAULT_TAB_PAGE, new ItemInfo(TRADE_DEFAULT_TAB_PAGE, STR_ZERO, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(MARGIN_GUARANTEE_SUBMIT, new ItemInfo(MARGIN_GUARANTEE_SUBMIT, Integer.toString(FLAG_DEFAULT_ZERO), FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(MARGIN_GUARANTEE_BACK, new ItemInfo(MARGIN_GUARANTEE_BACK, Integer.toString(FLAG_DEFAULT_ZERO), FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(MARGIN_MONEYDEBIT_DETAIL, new ItemInfo(MARGIN_MONEYDEBIT_DETAIL, Integer.toString(FLAG_DEFAULT_ZERO), FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(MARGIN_STOCKDEBIT_DETAIL, new ItemInfo(MARGIN_STOCKDEBIT_DETAIL, Integer.toString(FLAG_DEFAULT_ZERO), FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		// Four comma-separated flags, all "0" by default.
		items.put(MARGIN_MONEY_PAY_BACK_WAY, new ItemInfo(MARGIN_MONEY_PAY_BACK_WAY, "0,0,0,0", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(FUND_NEW_RULE,new ItemInfo(FUND_NEW_RULE,Integer.toString(FLAG_DEFAULT_ZERO), FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(BOND_REPO_CIRCUIT,new ItemInfo(BOND_REPO_CIRCUIT,"0", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_MARGIN_DEBT_CODE_QUERY,new ItemInfo(TRADE_MARGIN_DEBT_CODE_QUERY,"0", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_NET_VOTE_TYPE,new ItemInfo(TRADE_NET_VOTE_TYPE,"0", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_HOLD_TO_HISTROY_DEAL,new ItemInfo(TRADE_HOLD_TO_HISTROY_DEAL,"0", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_THIRDMARKET_ENTRUST_SHOW_QUOTE_TYPE,new ItemInfo(TRADE_THIRDMARKET_ENTRUST_SHOW_QUOTE_TYPE,"0", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_REPURCHASE_REPAIR_QUERY_TYPE,new ItemInfo(TRADE_REPURCHASE_REPAIR_QUERY_TYPE,"0", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(TRADE_NET_VOTE_ROUTER_SYSTEM_ID,new ItemInfo(TRADE_NET_VOTE_ROUTER_SYSTEM_ID,"9", FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		
		// The market-list items all get 1 as their fourth argument. SORT_MARKET, FUTURES_MARKET,
		// HK_MARKET, DDE_MARKET_TYPE and BLOCK_MARKET_TYPE are also in noNewlineKeys, but
		// EXIT_MARKET_TYPE and SHARE_TRANSFER_MARKET are not.
		items.put(SORT_MARKET, new ItemInfo(SORT_MARKET,SORT_MARKET_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		
		items.put(FUTURES_MARKET, new ItemInfo(FUTURES_MARKET, FUTURES_MARKET_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(HK_MARKET, new ItemInfo(HK_MARKET, HK_MARKET_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(DDE_MARKET_TYPE, new ItemInfo(DDE_MARKET_TYPE,DDE_MARKET_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(BLOCK_MARKET_TYPE, new ItemInfo(BLOCK_MARKET_TYPE,BLOCK_MARKET_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(EXIT_MARKET_TYPE, new ItemInfo(EXIT_MARKET_TYPE,EXIT_MARKET_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(FOREIGN_EXCHANGE_DATA_SOURCE, new ItemInfo(FOREIGN_EXCHANGE_DATA_SOURCE,Integer.toString(FLAG_DEFAULT_ZERO), FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		// Integer.toString(FLAG_DEFAULT_ONE) gives "1", so this source defaults to "1" while the
		// foreign-exchange source above defaults to "0".
		items.put(OUTER_DISC_FUTURES_DATA_SOURCE, new ItemInfo(OUTER_DISC_FUTURES_DATA_SOURCE,Integer.toString(FLAG_DEFAULT_ONE), FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(SZMARKET_CONTAIN_SANBAN, new ItemInfo(SZMARKET_CONTAIN_SANBAN,FALSE_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(SHARE_TRANSFER_MARKET, new ItemInfo(SHARE_TRANSFER_MARKET,SHARE_TRANSFER_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ONE));
		items.put(WEB_URL_HOME, new ItemInfo(WEB_URL_HOME,WEB_URL_HOME_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(WEB_URL_INFO, new ItemInfo(WEB_URL_INFO,WEB_URL_INFO_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		// String.valueOf(0) gives "0", the same text Integer.toString would produce.
		items.put(SHOW_TYPE_HOME, new ItemInfo(SHOW_TYPE_HOME,String.valueOf(FLAG_DEFAULT_ZERO), FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SHOW_TYPE_INFO, new ItemInfo(SHOW_TYPE_INFO,String.valueOf(FLAG_DEFAULT_ZERO), FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(WEB_SERVER_ADDRS, new ItemInfo(WEB_SERVER_ADDRS, WEB_SERVER_ADDRS_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(WEB_EVALUATION_URL, new ItemInfo(WEB_EVALUATION_URL, WEB_EVALUATION_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		// Reuses WEB_EVALUATION_DEFAULT, so it also defaults to the empty string.
		items.put(ADVERTISEMENT_WEB, new ItemInfo(ADVERTISEMENT_WEB, WEB_EVALUATION_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(APP_TYPE, new ItemInfo(APP_TYPE, TZYJ_APP_CODE, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SETTING_TRADESITE_SHOW, new ItemInfo(SETTING_TRADESITE_SHOW, FALSE_STR, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SETTING_QUOTESITE_SHOW, new ItemInfo(SETTING_QUOTESITE_SHOW, FALSE_STR, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SPECIAL_BLOCK_SH_S, new ItemInfo(SPECIAL_BLOCK_SH_S, SPECIAL_BLOCK_TEXT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SPECIAL_BLOCK_SH_Z, new ItemInfo(SPECIAL_BLOCK_SH_Z, SPECIAL_BLOCK_TEXT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SPECIAL_BLOCK_SZ_S, new ItemInfo(SPECIAL_BLOCK_SZ_S, SPECIAL_BLOCK_TEXT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(SPECIAL_BLOCK_SZ_Z, new ItemInfo(SPECIAL_BLOCK_SZ_Z, SPECIAL_BLOCK_TEXT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(MARGIN_CREDIT_DEBT_ISHISTORY,new ItemInfo(MARGIN_CREDIT_DEBT_ISHISTORY,FALSE_STR, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(MARGIN_FINISH_CONTRACT_ISHISTORY,new ItemInfo(MARGIN_FINISH_CONTRACT_ISHISTORY,FALSE_STR, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(QUOTE_INIT_DATE,new ItemInfo(QUOTE_INIT_DATE,null, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(QUOTE_INIT_DATA,new ItemInfo(QUOTE_INIT_DATA,null, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		// Shares TRADE_TIMEINTERVAL_DEFAULT, "600", so getTimeoutMillis returns 600000 for it by
		// default.
		items.put(DTK_HEARTBEART_TIME,new ItemInfo(DTK_HEARTBEART_TIME,TRADE_TIMEINTERVAL_DEFAULT, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(FILE_GOLDEN_IDEA, new ItemInfo(FILE_GOLDEN_IDEA,null, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(MARGIN_RATE_CHARGE,new ItemInfo(MARGIN_RATE_CHARGE,TRUE_STR, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
		items.put(HK_AISLE_TRADE_OVERNIGHT_INCREASE_ENABLE,new ItemInfo(HK_AISLE_TRADE_OVERNIGHT_INCREASE_ENABLE,FALSE_STR, FLAG_DEFAULT_ZERO, FLAG_DEFAULT_ZERO));
	}

	/**
	 * First overlay on the defaults. It reads the bundled properties stream and, for each key
	 * already registered, passes the re-decoded and trimmed value to setAlias. The later loaders
	 * use setRemark instead. If the stream cannot be opened or parsed, the stack trace is printed
	 * and the loop runs over empty properties, so the defaults stand.
	 */
	private void loadFromFile() {
		Properties prop = new Properties();

		InputStream is = null;
		try {
			is = ConfigFile.openStream(context);
			// Properties.load(InputStream) decodes the bytes as ISO 8859-1, which is why each
			// value is re-decoded below.
			prop.load(is);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes the stream in every case; a failure to close is only printed.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} 

		Enumeration<Object> e = prop.keys();
		while (e.hasMoreElements()) {
			Object key = e.nextElement();
			// Properties stores keys as Objects. Here they are Strings, so containsKey on the
			// String-keyed map finds them.
			if (items.containsKey(key)) {
				try {
					// Converting the ISO 8859-1 string back to bytes recovers the file's raw
					// bytes, which are then decoded as UTF-8. For example, the three bytes of 中
					// read as three Latin-1 characters and come back as one character.
					String v = new String(prop.getProperty(key.toString().trim()).getBytes("ISO8859-1"), "UTF-8");
					items.get(key).setAlias(v.trim());
				} catch (UnsupportedEncodingException e1) {
					e1.printStackTrace();
				}
			}
		}
		
		try {
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			final String sid = tm.getDeviceId();
			if(sid != null && sid.length() > 0){

			}
		}
		catch(Exception e1) {
		}
	}
	
	/**
	 * Returns the item's display name, or null when the key is unregistered or the display name is
	 * null. For noNewlineKeys items, CR and LF characters are removed before returning, which also
	 * covers values set by loadFromServerCache and setValue that were never stripped.
	 */
	public String getValue(String item) {
		String v = null;
		ItemInfo info = items.get(item);
		if (info != null && info.getDisplayName() != null) {
			v = info.getDisplayName();
			if (noNewlineKeys.containsKey(item)) {
				v = v.replace("\r", "");
				v = v.replace("\n", "");
			}
		}

		return v;
	}
	
	public void bindHandler(Handler handler) {

	}
	
	/**
	 * Only replies with function id 204 are parsed. The rows are scanned for the first non-empty
	 * "version" column, and that value becomes VERSION_SERVER.
	 */
	public void onVersionQueryReply(INetworkEvent event) {
        if (204 == event.getFunctionId()) {
        	MacsQueryVersionPacket packet = new MacsQueryVersionPacket(event.getMessageBody());
        	// Positions the cursor before the first row so the first nextRow call lands on row
        	// one.
        	packet.beforeFirst();
        	while(packet.nextRow()){
        		String version = packet.getDataset().getString(VERSION);
        		// Rows whose version is null or empty are skipped. The return after the first hit
        		// means later rows never override it.
        		if(null != version && version.length()>0) {
        			// Goes through setValue, so the server version is persisted to whichever store
        			// VERSION_SERVER's flags select, not just held in memory.
        			setValue(VERSION_SERVER, version);
        			return;
        		}
        	}
        }
        else if (300 == event.getFunctionId()) {

        }	
	}

	/**
	 * Stores the value on the item, then persists it. A null item or an unregistered key does
	 * nothing.
	 */
	public void setValue(String item, String value) {
		if(item != null) {
			if (items.containsKey(item)) {
				ItemInfo info = items.get(item);
				// The remark is set before persisting because the store calls below read it back
				// through getRemark.
				info.setRemark(value);
				// Level 0 upserts into ConfigStore with "" as the second data field, and level 1
				// writes to PrefStore. For any other level the value stays in memory unless the
				// count check below applies.
				if (info.getLevel() == 0) {
					saveItem(ConfigStore.getInstance(context), info.getCode(), info.getRemark(), "");
				} else if (info.getLevel() == 1) {
					PrefStore.getInstance(context).putString(info.getCode(), info.getRemark());
				}

				// When the count is 1, the value is also put into the shared ConfigFile, which is
				// saved on every call. saveAll instead saves it once after its loop.
				if (info.getCount() == 1) {
					ConfigFile configFile = ConfigFile.getInstance();
					configFile.put(info.getCode(), info.getRemark());
					configFile.save();
				}
			}
		}
	}

	public boolean isLoaded() {
		return loaded;
	}
	
	/**
	 * Converts an item's value to an int, multiplying by 1000 for the six second-based items and
	 * leaving all other items unscaled. For example, REFRESH_TIME "5" gives 5000, while LIST_SIZE
	 * "20" stays 20. The key must be registered and have a non-null display name, or this throws.
	 * Values above 2147483 seconds overflow the int when multiplied.
	 */
	public int getTimeoutMillis(String item) {
		// these items are configured in seconds
		int scale = 1;
		// Two of the six keys are matched by literal text rather than by constant. The literals
		// equal NETWORK_SSL_TIMEOUT and MESSAGE_CENTER_T2HEART_TIME.
		if (item.equals(NETWORK_TIMEOUT)
				|| item.equals("network_ssl_timeout")
				|| item.equals(REFRESH_TIME)
				|| item.equals(TRADE_TIMEINTERVAL)
				|| item.equals(DTK_HEARTBEART_TIME)
				|| item.equals("message_center_t2heart_time")) {
			scale = 1000;
		}

		// The trimmed text goes to ToastUtil.parseIntOr with 0 as the fallback argument, and the
		// result is then scaled.
		int timeout = ToastUtil.parseIntOr(items.get(item).getDisplayName().trim(), 0) * scale;
		
		return timeout;
	}
	
	/**
	 * Builds the configuration in a fixed order. Each loader applies its values after the previous
	 * one, so for a key present in several sources the last setRemark call comes from ConfigFile,
	 * then ConfigStore, then PrefStore.
	 */
	public void init(){
		// These keys are marked before any loader runs, because loadFromDb checks noNewlineKeys
		// while it reads.
		noNewlineKeys.put(SORT_MARKET, "");
		noNewlineKeys.put(HK_MARKET, "");
		noNewlineKeys.put(FUTURES_MARKET, "");
		noNewlineKeys.put(DDE_MARKET_TYPE, "");
		noNewlineKeys.put(BLOCK_MARKET_TYPE, "");
		// initDefaults must run before the loaders, which skip every key not already in items.
		initDefaults();
		loadFromFile();
		loadFromDb();
		loadFromServerCache();
	}
	
	/**
	 * Applies PrefStore values first and then ConfigStore rows, both limited to registered keys
	 * and both stripped of CR and LF for noNewlineKeys. Since ConfigStore is read second, its
	 * value is applied after PrefStore's for a key present in both.
	 */
	public void loadFromDb() {
		PrefStore pref = PrefStore.getInstance(context);
		Map<String, ?> map = pref.getAll();
		for (String key : map.keySet()) {
			if (items.containsKey(key)) {
				// A null PrefStore value is skipped and leaves the earlier value in place.
				String v = pref.getString(key, null);
				if (v != null) {
					if (noNewlineKeys.containsKey(key)) {
						v = v.replace("\r", "");
						v = v.replace("\n", "");
					}
					items.get(key).setRemark(v);
				}
			}
		}

		// ConfigStore's queryAll may return null, in which case this part is skipped entirely.
		ConfigStore config = ConfigStore.getInstance(context);
		Cursor cursor = config.queryAll();
		if (cursor != null) {
			// moveToFirst comes first and the count check guards the do-while, so an empty result
			// reads no rows and a non-empty one starts at row one.
			cursor.moveToFirst();
			if (cursor.getCount() > 0 && cursor.getColumnCount() > 0) {
				do {
					// Each row is read as key in column 0 and value in column 1.
					String key = cursor.getString(0);
					if (items.containsKey(key)) {
						String v = cursor.getString(1);
						if (noNewlineKeys.containsKey(key)) {
							v = v.replace("\r", "");
							v = v.replace("\n", "");
						}
						items.get(key).setRemark(v);
						items.get(key).getRemark();
					}
				} while (cursor.moveToNext());
			}

			// The cursor is closed whether or not it had rows.
			cursor.close();
		}
	}
	
	/**
	 * Parses the trimmed display name with Boolean.parseBoolean, so only "true" in any letter case
	 * gives true; "1" or "yes" give false. The key must be registered with a non-null display
	 * name, because trim runs before the null check.
	 */
	public boolean getBoolean(String item) {
		String value = items.get(item).getDisplayName().trim();
		if (value == null)
			return false;
		else
			return Boolean.parseBoolean(value);
	}
	
	/**
	 * Last overlay in init. It copies every non-null ConfigFile value for a registered key into
	 * the item's remark, without stripping line breaks; getValue strips those on read for
	 * noNewlineKeys items.
	 */
	public void loadFromServerCache() {
		ConfigFile configFile = ConfigFile.getInstance();
		Map<String, String> map = configFile.getAll();
		for (String key : map.keySet()) {
			if (items.containsKey(key)) {
				String v = map.get(key);
				if (v != null) {
					items.get(key).setRemark(v);
				}
			}
		}
	}
	
	/**
	 * Writes every item that has a non-null remark, using the same routing as setValue: level 0 to
	 * ConfigStore, level 1 to PrefStore, and count 1 also to ConfigFile. ConfigFile is saved once
	 * after the loop rather than once per item.
	 */
	public void saveAll() {
		ConfigStore config = ConfigStore.getInstance(context);
		PrefStore pref = PrefStore.getInstance(context);
		ConfigFile configFile = ConfigFile.getInstance();
		for (ItemInfo info : items.values()) {
			// Items whose remark is null are not written to any store.
			if (info.getRemark() == null)
				continue;

			if (info.getLevel() == 0) {
				saveItem(config, info.getCode(), info.getRemark(), "");
			} else if (info.getLevel() == 1) {
				pref.putString(info.getCode(), info.getRemark());
			}

			if (info.getCount() == 1) {
				configFile.put(info.getCode(), info.getRemark());
			}
		}

		configFile.save();
	}
	
	/**
	 * Clears the remark of each registered key that PrefStore holds, then empties PrefStore.
	 * ConfigStore and ConfigFile are not touched, so a later loadFromDb or loadFromServerCache
	 * restores values held there.
	 */
	public void clearAll() {
		PrefStore pref = PrefStore.getInstance(context);
		Map<String, ?> map = pref.getAll();
		for (String key : map.keySet()) {
			if (items.containsKey(key)) {
				items.get(key).setRemark(null);
			}
		}
		// Clearing happens after the loop because the key set was taken from getAll before it.
		pref.clear();
	}

	public void release() {

	}
	
	/**
	 * Null default shared by the items that have no built-in value; initDefaults passes it so the
	 * keys are still registered.
	 */
	public static final String NULL_VALUE = null;
	public static final String FLAG_VALUE_ZERO = "0";
	public static final int FLAG_INT_ZERO = 0;
	public static final String FLAG_ZERO = "0";
	public static final String FLAG_ONE = "1";
	public static final String FLAG_TWO = "2";
	/**
	 * Default of OTC_SERVICE_PRODUCTS: comma-separated entries, each a product code, a dash and a
	 * number.
	 */
	public static final String OTC_PRODUCT_LIST = "tg0002-2,tg0001-2,tg0005-2,tg0004-1,tg0003-1,tg0006-2,tg0007-2,tg0009-1";
	public static final String CODE_ZERO = "0";
	public static final String CODE_ONE = "1";
	public static final String CODE_TWO = "2";
	/**
	 * Default of SOFTKEYBOARD_TYPE, with two options separated by a pipe.
	 */
	public final static String SOFTKEYBOARD_OPTIONS="0|1";
	public final static String ITEM_ZERO="0";
	public final static String ITEM_ONE="1";
	public final static String SWITCH_ZERO="0";
	public final static String SWITCH_ONE="1";
	
	/**
	 * Default registered for VERSION_CLIENT.
	 */
	private static final String VERSION_DEFAULT = "5.5.1.11";
	private static final String ABOUT_DEFAULT = "本产品由示例科技提供技术支持和客服热线。"
			+ "欢迎使用者访问本网站：www.vendor.example，并提出产品的改进建议，以及获取本产品的最新信息及其他产品信息.";
	/**
	 * Also spliced into HOMEAFFICHE_DEFAULT as the second of its four comma-separated fields.
	 */
	public static final String DATA_SOURCE_NO = "N";
	/**
	 * Four comma-separated fields, the second built from DATA_SOURCE_NO rather than written
	 * inline.
	 */
	private static final String HOMEAFFICHE_DEFAULT = "2013-08-16,"+DATA_SOURCE_NO+",11,http://www.baidu.com";
	private static final String EMPTY_STR = "";
	private static final String HOME_INFO_NO_DEFAULT = "我的自选-8,众家论市-4050,全球股指-4060";
		
	public static final String ENABLED_ZERO = "0";
	public static final String ENABLED_ONE = "1";
	public static final int LEVEL_ZERO = 0;
	public static final int LEVEL_ONE = 1;
	public static final int LEVEL_TWO = 2;
	public static final int LEVEL_THREE = 3;
	public static final int LEVEL_FOUR = 4;
	
	public static final int KIND_ZERO = 0;
	public static final int KIND_ONE = 1;

	public static final int STATE_ZERO = 0;
	public static final int STATE_ONE = 1;
	public static final int STATE_TWO = 2;
	public static final int STATE_THREE = 3;
	public static final int MODE_ZERO_INT = 0;
	public static final int MODE_ONE_INT = 1;
}
