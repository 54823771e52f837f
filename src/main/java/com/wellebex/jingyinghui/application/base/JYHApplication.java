/*
 * Application singleton that sets up push registration, the config store and the network SDK at
 * startup, and holds app-wide state: the account session, session key, push registration id,
 * shared quote list and four readiness flags. onCreate publishes the instance, then initialises
 * update checks, JPush, AppConfig and a DataHolder, and last the DtkConfig, which reads its server
 * address from AppConfig. Screens read and write this state through getInstance, and exitApp tears
 * everything down and ends the process.
 */
package com.wellebex.jingyinghui.application.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;

import cn.jpush.android.api.JPushInterface;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.config.DtkConfig;
import com.wellebex.armo.sdk.common.util.NetworkDataWorker;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.circle.ChatConnectionManager;
import com.wellebex.jingyinghui.application.activity.circle.CircleManager;
import com.wellebex.jingyinghui.application.view.SimpleDialog.SimpleDialogBuilder;
import com.wellebex.jingyinghui.quote.QuoteRequester;
import com.wellebex.jingyinghui.model.AccountSession;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.trade.AppConfig;
import com.wellebex.jingyinghui.update.ToastUtil;
import com.wellebex.jingyinghui.update.UpdateChecker;
import com.wellebex.jingyinghui.ta.TAApplication;

import java.util.ArrayList;
import java.util.List;

public class JYHApplication extends TAApplication {
	public static final String VERSION_NAME = "1.1.0";

	/**
	 * Set in onCreate, so it is null before the application object has been created.
	 */
	private static JYHApplication instance;

	public static final String WX_APP_ID = "YOUR_WX_APP_ID";
	public static final String APP_KEY = "YOUR_APP_KEY";
	public static final int MAX_SELECTED_ITEMS = 10;

	private AccountSession userInfo;
	
	private boolean pushReady = false;
	private boolean dataReady = false;

	private boolean configReady = false;

	private DataHolder dataHolder;
	public static String[] industryNames = { "互联网+", "新能源", "国企改革", "航空国防", "农林牧渔",
			"采掘", "食品饮料", "纺织服装", "化工", "电子", "钢铁", "有色金属", "机械", "汽车", "家电",
			"公用事业", "建筑材料", "建筑装饰", "交通运输", "仓储物流", "计算机", "通信", "医药生物", "非银金融",
			"银行", "房地产", "旅游", "服务", "文化传媒", "轻工制造", "商业贸易", "综合", "美丽中国", "智能电网",
			"西部开发", "次新股", "北斗导航", "消费品", "一带一路", "民营医院", "高送转", "大数据" };

	String registrationId = null;

	INetworkEvent networkListener;
	private AppConfig configStore = null;
	/**
	 * Starts true and resetReadyFlags keeps it true, so only setInitDone(false) makes it block
	 * isAllReady.
	 */
	private boolean initDone = true;


	public static boolean enabled = true;

	public static JYHApplication getInstance() {
		return instance;
	}

	// 设置dtk的配置参数
	private void initDtkConfig() {

		// The device id becomes the SDK's client-unique value.
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		String GUID =  telephonyManager.getDeviceId();
		
		// 协议正式变量设置代码
		DtkConfig.getInstance().setApplicationContext(this);
		// 配置的站点地址排第一,连接总用第一个地址
		DtkConfig.getInstance().addNetworkAddr(new com.wellebex.armo.sdk.common.config.NetworkAddr(getConfigStore().getValue(AppConfig.SITE_UN)));
		DtkConfig.getInstance().setClientType("Aph");
		DtkConfig.getInstance().setClientVersion("5.5.1.11");
		DtkConfig.getInstance().setClientUnique(GUID);
	}
	
	private void destroyNetworkWorker(){
		NetworkDataWorker.getInstance().destroy();
	}

	private String sessionKey;

	/**
	 * Returns the key just stored.
	 */
	public String setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
		return this.sessionKey;
	}

	public void initJPush() {
		JPushInterface.setDebugMode(true);
		JPushInterface.init(this);
		JPushInterface.getUdid(this);
		// getRegistrationId calls this method again whenever the stored id is null.
		registrationId = JPushInterface.getRegistrationID(this);
	}

	/**
	 * 显示退出对话框
	 * 
	 * @param activity
	 *            当前顶层activity
	 */
	public void showExitDialog(Activity activity) {
		SimpleDialogBuilder builder = new SimpleDialogBuilder(activity);
		// Confirm goes to ExitClickListener and from there to exitApp; cancel has no listener
		// attached.
		builder.setTitle("退出").setMessage("确定退出" + getResources().getString(R.string.app_name) + "?")
				.setConfirmButton(getResources().getString(android.R.string.ok), new ExitClickListener(this))
				.setCancelButton(getResources().getString(android.R.string.cancel), null).create().show();
	}

	public void subscribeDataTypes(Handler callBack) {
		// Ten data type codes are collected as shorts, which needs a cast because the literals are
		// ints, and they are subscribed as one batch together with callBack.
		List<Short> list = new ArrayList<Short>();
		list.add((short) 0x1000);
		list.add((short) 0x2000);
		list.add((short) 0x4000);
		list.add((short) 0x5000);
		list.add((short) 0x5300);
		list.add((short) 0x8000);
		list.add((short) 0x9000);
		list.add((short) 0x7000);
		list.add((short) 0x3000);
		list.add((short) 0x6000);
		
		QuoteRequester.subscribe(list, callBack);
	}

	public void setConfigStore(AppConfig configStore) {
		this.configStore = configStore;
	}

	public void setUserInfo(AccountSession userInfo) {
		this.userInfo = userInfo;
	}

	public void setDataList(List<StockQuote> dataList) {
		// Writes the field on the holder created in onCreate, so calling this before onCreate
		// would hit a null dataHolder.
		dataHolder.items = dataList;
	}

	public void setInitDone(boolean initDone) {
		this.initDone = initDone;
	}

	/**
	 * Entries are comma-separated and must have exactly two parts split by "-". A whole entry must
	 * equal ToastUtil.codeInfoKey(codeInfo) to match.
	 */
	public boolean isExcludedCode(CodeInfo codeInfo) {
		String codeStr = ",";
		boolean result = false;
		if (codeStr.trim().length() != 0) {
			String[] codeInfos = codeStr.split(",");
			for (String code : codeInfos) {
				String[] strings = code.split("-");
				if (strings.length != 2) {
					continue;
				} else {
					if (code.equals(ToastUtil.codeInfoKey(codeInfo))) {
						return true;
					}
				}
			}
		}
		return result;
	}

	public DataHolder getDataHolder() {
		return dataHolder;
	}

	public void setRegistrationId(String registrationId) {
		this.registrationId = registrationId;
	}

	public void setPushReady() {
		this.pushReady = true;
	}

	public void setDataReady() {
		this.dataReady = true;
	}

	public void setConfigReady() {
		configReady = true;
	}

	/**
	 * Clears the three readiness flags but leaves initDone true, so isAllReady becomes true again
	 * once setPushReady, setDataReady and setConfigReady have all run, in any order; after only
	 * two of them it is still false.
	 */
	public void resetReadyFlags() {
		this.dataReady = false;
		this.configReady = false;
		this.pushReady = false;
		this.initDone = true;
	}

	public void setAllReady() {
		this.dataReady = true;
		this.configReady = true;
		this.pushReady = true;
		this.initDone = true;
	}

	public boolean isAllReady() {
		// All four flags must hold; setAllReady sets them in one step.
		return pushReady && configReady && dataReady && initDone;
	}

	public String getSessionKey() {
		return this.sessionKey;
	}

	public void exitApp() {
		// Order: replace the session with an empty one, reset circle state, release and then
		// disconnect chat, finish every activity, stop the network worker, and only then end the
		// process.
		AccountSession userInfo = new AccountSession();
		getInstance().setUserInfo(userInfo);
		CircleManager.getInstance().reset();

		ChatConnectionManager.getInstance().release();
		ChatConnectionManager.getInstance().disconnect();

		getApplication().getAppManager().finishAllActivity();
		JYHApplication.getInstance().destroyNetworkWorker();

		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}
	
	public String getKeyboardOrder() {
		return "0|1";
	}

	public AccountSession getUserInfo() {
		// Creates an empty session on first use, so this never returns null.
		if (userInfo == null) {
			userInfo = new AccountSession();
		}
		return this.userInfo;
	}

	public String getRegistrationId() {
		// Retries JPush setup when no id is known; if the id is still null afterwards, null is
		// returned.
		if(registrationId == null){
			initJPush();
		}
		return this.registrationId;
	}

	public AppConfig getConfigStore() {
		return configStore;
	}

	@Override
	public void onCreate() {
		// Assigned before super.onCreate so that getInstance and UpdateChecker.init see a non-null
		// instance during startup.
		instance = this;
		super.onCreate();
		UpdateChecker.init(instance);
		initJPush();
		
		//配置中心
		configStore = new AppConfig(this);
		// The config store must be initialised before initDtkConfig, which reads the site address
		// from it.
		configStore.init();

		//设置请求数据为后台请求
		DtkConfig.getInstance().setDispatchUI(false);

		dataHolder = new DataHolder();

		// Runs last because it needs both the context and a ready config store.
		initDtkConfig();
	}

	public String getImgServer() {
		// Returns null until onCreate has created the config store; getXmppServer behaves the same
		// way.
		if(configStore != null)		
		   return configStore.getValue("img_server");
		else
		   return null;	
	}

	public String getXmppServer() {
		if(configStore != null)
		   return configStore.getValue("xmpp_server");
		else
			return null;	
	}

}
