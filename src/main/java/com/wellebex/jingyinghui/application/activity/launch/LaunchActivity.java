/*
 * Shows the launch image and runs the app's startup work. onPreOnCreate installs a logcat logger
 * and a file cache, then registers each screen class under a string-resource key. onCreate reads
 * the Wi-Fi MAC and IP, seeds the "jingyinghui" preferences on first run, and reads the guide,
 * silent-registration and new-message flags. Depending on connectivity, it then starts background
 * threads. The handler, login listener and thread classes are each built with this activity; the
 * package-private fields and final helpers below are what they share with it. All persistent flags
 * are stored as strings in that one private preferences file.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;

import cn.jpush.android.api.JPushInterface;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnLoginPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.circle.CircleChatPersonActivity;
import com.wellebex.jingyinghui.application.activity.circle.CircleChatRoomActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadBuyActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadDescGroupActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadEditGroupActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadEditInfoActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadGroupDetailFlowedActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadMoreActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadMoreCommentActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadMoreMoneyActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadMorePeopleActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadOtherGroupListActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadRelateGroupListActivity;
import com.wellebex.jingyinghui.application.activity.lead.LeadWriteCommentActivity;
import com.wellebex.jingyinghui.application.activity.main.MessageCenterActivity;
import com.wellebex.jingyinghui.application.activity.main.MessageCenterDetailActivity;
import com.wellebex.jingyinghui.application.activity.main.NewMessageManager;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.activity.my.MyAccountActivity;
import com.wellebex.jingyinghui.application.activity.my.MyBecomeLeadActivity;
import com.wellebex.jingyinghui.application.activity.my.MyCheckActivity;
import com.wellebex.jingyinghui.application.activity.my.MyManagerActivity;
import com.wellebex.jingyinghui.application.activity.my.MyNameActivity;
import com.wellebex.jingyinghui.application.activity.my.MyPasswordActivity;
import com.wellebex.jingyinghui.application.activity.my.MyPerformanceActivity;
import com.wellebex.jingyinghui.application.activity.my.MyPerformanceDetailActivity;
import com.wellebex.jingyinghui.application.activity.my.MyPersonInfoActivity;
import com.wellebex.jingyinghui.application.activity.my.MyPhoneActivity;
import com.wellebex.jingyinghui.application.activity.my.MyQRCodeActivity;
import com.wellebex.jingyinghui.application.activity.my.MyQuestionActivity;
import com.wellebex.jingyinghui.application.activity.my.MySettingActivity;
import com.wellebex.jingyinghui.application.activity.my.MyShareFriendActivity;
import com.wellebex.jingyinghui.application.activity.my.MyStockHistoryActivity;
import com.wellebex.jingyinghui.application.activity.pos.GroupTradeActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionAccountBindActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionBankTranferActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionBuySellActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionFundAccountLoginActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionGroupTradeActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionHistoryActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionMyActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionTodayTradeActivity;
import com.wellebex.jingyinghui.application.activity.pos.PositionWithdrawActivity;
import com.wellebex.jingyinghui.application.activity.self.SelfStockAlertActivity;
import com.wellebex.jingyinghui.application.activity.self.SelfStockDetailActivity;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.SimpleDialog;
import com.wellebex.jingyinghui.application.view.SimpleDialog.SimpleDialogBuilder;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.util.TALogger;
import com.wellebex.jingyinghui.ta.util.cache.TAFileCache;
import com.wellebex.jingyinghui.ta.util.log.TAPrintToLogCatLogger;
import com.wellebex.jingyinghui.update.ChatDbHelper;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Calendar;

import org.json.JSONObject;

/**
 * 软件启动时显示的页面，初始化工作在这里进行
 */
@SuppressLint("HandlerLeak")
public class LaunchActivity extends AbstractBaseActivity {

	/**
	 * Cache name handed to TAFileCache.TACacheParams in onPreOnCreate.
	 */
	private final static String CACHE_NAME = "JingYingHui";

	/**
	 * Decoded from R.drawable.launch in onCreate and wrapped in a BitmapDrawable for launchView.
	 */
	Bitmap launchBitmap;

	@TAInjectView(id = R.id.launch_view)
	ImageView launchView;

	SimpleDialog customDialog = null;

	/**
	 * 是否需要显示引导页面
	 */
	boolean needGuide = false;

	/**
	 * 是否已经静默注册过
	 */
	private boolean hasSilentRegister = false;

	/**
	 * 登录帐号
	 */
	String loginAccount = "";

	/**
	 * 手机IMEI
	 */
	String imei;

	/**
	 * 登录密码
	 */
	private String loginPassword = "";
	
	boolean  flag = false;
	
	String updateCheckResult = "";
	
	String downloadUrl = "";
	
	String updateContent = "";
	
	int serverVersion = 0;
	
	/**
	 * Set when the object is built and set again as the first step of onCreate, so it holds the
	 * moment onCreate began.
	 */
	long startTime = System.currentTimeMillis();
	
	//mac地址
	String macAddress = null;
	
	//ip地址
	String ipAddress = null;
	
	/**启动页面的handler*/
	public Handler mHandler = new LaunchHandler(this);
	
	/**
	 * 登录的回调方法
	 */
	BaseRequestListener.Callback loginCallback = new LaunchLoginNetListener(this);

	/**
	 * 启动网络初始化线程
	 */
	final void startSilentRegisterThread()
	{
		// Builds the thread with this activity and starts it at once, so the method returns
		// without waiting for its work.
		LaunchNetInitThread registerThread = new LaunchNetInitThread(this);
		registerThread.start();
	}

	/**
	 * 在自己创建的xml文件中保存user_id
	 * 
	 * @param userId
	 */
	final void saveSilentRegister(String userId)
	{
		// Stores the id under "silence_register", the key hasSilentRegister reads. Any non-empty
		// id therefore counts as registered on later launches. commit() writes synchronously, so
		// the value is saved before this returns.
		SharedPreferences settings = getSharedPreferences(
				"jingyinghui", MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("silence_register", userId);
		editor.commit();
	}

	/**
	 * 判断是否新安装的程序，
	 * 如果是，则初始化本地相关开关等记录，初始化数据库
	 */
	private void initFirstRun()
	{
		// 是否新安装的程序
		SharedPreferences settings = getSharedPreferences(
				"jingyinghui", MODE_PRIVATE);
		// The default is "", so a missing key also counts as a first run.
		String isFirst = settings.getString("isFirst", "");
		// Only an empty value takes the first-run path. Any stored value, such as the "1" written
		// by resetPreferences, skips it, so seeding happens once per install.
		if (isFirst != null && isFirst.length() == 0)
		{
			// 数据库初始化
			new ChatDbHelper(this);
			// 初始化首选项
			resetPreferences();
		}
	}

	/**
	 * 初始化首选项
	 */
	private void resetPreferences()
	{
		// Every default goes through one editor and one commit, so the keys are saved together.
		// The stored isFirst marker is what stops initFirstRun from repeating this.
		SharedPreferences settings = getSharedPreferences(
				"jingyinghui", MODE_PRIVATE);
		Editor editor = settings.edit();
		// 初始化自选股
		String self_stock = "4352-1A0001,4608-2A01,";
		// Default watch list, stored as entries each followed by a comma.
		editor.putString("self_stock", self_stock);
		// 搜索股票
		editor.putString("search_stock", "");
		// 是否需要显示引导页面
		editor.putString("isNeedGuide", "true");
		// 登录界面记住的手机号
		editor.putString("remember_phone", "");
		// 登录界面记住的帐号和密码
		editor.putString("remember_password", "");
		// 静默注册产生的user_id
		editor.putString("silence_register", "");
		// 资金账号
		editor.putString("account", "");
		// 关注的圈子
		editor.putString("attent_group", "");
		// Any non-empty value here makes initFirstRun skip seeding on later launches.
		editor.putString("isFirst", "1");
		// 表示有未读的新消息
		editor.putString("new_message", "");
		editor.commit();
	}

	/**
	 * 是否需要显示引导页面
	 */
	private boolean isGuideNeeded()
	{
		SharedPreferences settings = getSharedPreferences(
				"jingyinghui", MODE_PRIVATE);
		// A missing key defaults to "true", so the guide is shown unless a different string was
		// stored. Values such as "false" or "TRUE" both mean no guide.
		String isNeedGuide = settings.getString("isNeedGuide", "true");
		return isNeedGuide.equals("true");
	}

	/**
	 * 是否已经静默注册过了
	 */
	private boolean hasSilentRegister()
	{
		SharedPreferences settings = getSharedPreferences(
				"jingyinghui", MODE_PRIVATE);
		String user_id = settings.getString("silence_register", "");
		// resetPreferences seeds this key with "", so after a first run it stays false until
		// saveSilentRegister stores an id.
		return user_id.length() != 0;
	}

	/**
	 * 有未读的新消息时设置新消息提示
	 */
	private void showNewMessage()
	{
		SharedPreferences settings = getSharedPreferences(
				"jingyinghui", MODE_PRIVATE);
		String newMessage = settings.getString("new_message", "");
		// A non-empty value turns the unread flag on in NewMessageManager. An empty value leaves
		// that flag as it is rather than clearing it.
		if (newMessage.length() > 0)
		{
			NewMessageManager messageManager = NewMessageManager.getInstance();
			messageManager.setHasNewMessage(this, true);
		}

	}

	/**
	 * 获取用户名密码,并返回是否记住了密码
	 */
	final boolean loadRememberedLogin()
	{
		// The stored value has the form "account,password". For example, "user1,pw1" sets
		// loginAccount to "user1" and loginPassword to "pw1", and the method returns true. When
		// the value is empty, both fields keep their previous contents and the method returns
		// false.
		SharedPreferences settings = getSharedPreferences(
				"jingyinghui", MODE_PRIVATE);
		String remember_password = settings.getString("remember_password",
				"");
		boolean isRemember = false;
		if (remember_password.length() != 0)
		{
			String[] rpArray = remember_password.split(",");
			loginAccount = rpArray[0];
			loginPassword = rpArray[1];
			isRemember = true;
		}
		return isRemember;
	}

	/**
	 * Empties the saved pair, so the next loadRememberedLogin returns false and leaves the fields
	 * untouched.
	 */
	final void clearRememberedPassword()
	{
		SharedPreferences settings = getSharedPreferences(
				"jingyinghui", MODE_PRIVATE);
		Editor editor = settings.edit();
		editor.putString("remember_password", "");
		editor.commit();
	}

	/**
	 * 把Handler注册到全局的Handler分发列表中
	 */
	final void bindHandler()
	{
		// Subscribes mHandler to the application's data-type dispatch, so this screen's handler
		// receives the messages the application routes to it.
		JYHApplication.getInstance().subscribeDataTypes(mHandler);
	}

	/**
	 * 初始化行情数据，失败时返回false
	 */
	final boolean initQuoteSession()
	{
		// Asks ToastUtil for hex init data keyed on the current time. When it is empty, no packet
		// is parsed, but data is still marked ready below.
		String data = ToastUtil.getQuoteInitData(Calendar.getInstance());
		if (!TextUtils.isEmpty(data))
		{
			try
			{
				// The hex text becomes bytes that the QuoteSimpleInitPacket constructor parses.
				// Any exception returns false before setDataReady is reached, so a failed parse
				// never marks data ready.
				byte[] ubyte = ToastUtil
						.hexToBytes(data);
				new QuoteSimpleInitPacket(
						ubyte);
			}
			catch (Exception e)
			{
				return false;
			}
		}
		// 通知数据已就绪
		JYHApplication.getInstance().setDataReady();
		return true;
	}

	/**
	 * 检测桌面是否已经创建了快捷方式
	 */
	private boolean hasLauncherShortcut()
	{
		// SDK levels below 8 query the "launcher" provider authority; level 8 and above query
		// "launcher2".
		int sdkVersion = getSdkVersion();
		String contentUrl = "";
		if (sdkVersion < 8) // Android 2.1.xx
		{
			contentUrl = "content://com.android.launcher.settings/favorites";
		}
		else
		{
			contentUrl = "content://com.android.launcher2.settings/favorites";
		}

		ContentResolver mContentResolver = getContentResolver();
		// Looks for favorites whose title equals the app name. The query can return null when the
		// provider is absent.
		Cursor cursor = mContentResolver.query(Uri.parse(contentUrl),
				new String[] { "title", "iconResource" }, "title=?",
				new String[] { getString(R.string.app_name) }, null);
		// A null cursor counts as no shortcut; the cursor is closed whenever one was returned.
		boolean hasShortcut = cursor != null && cursor.getCount() > 0;
		if (cursor != null)
		{
			cursor.close();
		}
		return hasShortcut;
	}

	private static int getSdkVersion()
	{
		return Build.VERSION.SDK_INT;
	}

	/**
	 * 调用登录方法
	 */
	final void requestLogin()
	{
		// Token, IP, MAC and login-way fields are filled with fixed literals; only the station,
		// account and password vary per call.
		ItnLoginPacket packet = new ItnLoginPacket();
		packet.setUserToken("");
		packet.setIpAddress("10:18");
		packet.setMacAddress("0");
		packet.setLoginWay("5");
		//出站网点字段赋值：wifi网络时使用mac地址，否则使用本机获取的地址
		String networkType = ToastUtil.getNetworkTypeName(this);
		// With no network type the station is "0". With Wi-Fi (any letter case) it is the MAC
		// captured in onCreate, which stays null if no WifiInfo was available. On any other
		// network it is the local IP from ToastUtil.
		if(networkType == null || networkType.length() == 0){
			packet.setOpStation("0");
		}else{
			if(networkType.equalsIgnoreCase("WIFI")){
				packet.setOpStation(macAddress);
			}else{
				packet.setOpStation(ToastUtil.getLocalIpAddress());
			}
		}
		// Sends whatever loginAccount and loginPassword hold now. loadRememberedLogin must run
		// first, otherwise both are empty strings.
		packet.setLoginAccount(loginAccount );
		packet.setPassword(loginPassword);
		// The result is handled by loginCallback, the LaunchLoginNetListener built with this
		// activity.
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(loginCallback);
		request.send();
	}

	/**
	 * 获取最新版本信息，超时或连接失败返回"timeout"，其他错误返回null
	 */
	public String executeHttpGet()
	{
		// Returns the response body with all lines joined and no separators, so "a" and "b" on two
		// lines come back as "ab". A connect or read failure returns "timeout", and any other
		// failure returns null. Callers must check for both before treating the text as a
		// response.
		HttpURLConnection con = null;
		InputStreamReader isr = null;
		try
		{
			// The host comes from the "update_server" config value; the path and query are fixed.
			URL url = new URL("http://"
					+ JYHApplication.getInstance().getConfigStore()
							.getValue("update_server")
					+ "/swjyh/getLatestDroid?channel=test&version=10");
			con = (HttpURLConnection) url.openConnection();
			// A 5 * 1000 = 5000 ms limit applies to both connecting and each read; exceeding it
			// yields SocketTimeoutException and so "timeout".
			con.setConnectTimeout(5 * 1000);
			con.setReadTimeout(5 * 1000);
			con.setDoInput(true);
			con.setDoOutput(false);
			con.setUseCaches(false);
			con.setRequestMethod("GET");
			isr = new InputStreamReader(con.getInputStream());// 获得的返回结果
			BufferedReader reader = new BufferedReader(isr);
			StringBuffer sbuf = new StringBuffer();
			String line = null;
			while ((line = reader.readLine()) != null)
			{
				sbuf.append(line);
			}
			String text = sbuf.toString();
			return text;
		}
		catch (SocketTimeoutException ex)
		{
			return "timeout";
		}
		catch (ConnectException ex)
		{
			return "timeout";
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
			return null;
		}
		finally
		{
			// The finally block runs on every path, including after the return statements above,
			// so the connection is always disconnected and the reader closed if it was opened.
			if (con != null)
			{
				con.disconnect();
			}
			if (isr != null)
			{
				try
				{
					isr.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 调用静默注册接口获取user_id，失败时返回null
	 */
	public String executeHttpGet(String userid)
	{
		// Returns the "user_id" field of the JSON reply. Any failure leaves it null, including a
		// network error, a non-JSON body, or a missing key (JSONObject.getString throws
		// JSONException).
		HttpURLConnection con = null;
		InputStreamReader isr = null;
		String user_id = null;
		try
		{
			// The host comes from the "register_server" config value. The given userid is appended
			// as uid, with uidtype=imei.
			URL url = new URL("http://"
							+ JYHApplication.getInstance().getConfigStore()
									.getValue("register_server")
							+ "/uc/mRegister?tuc_regt=silent_reg&prod=tzyjltbapp&uid="
							+ userid + "&uidtype=imei&channel=swjyh&debug=false");
			con = (HttpURLConnection) url.openConnection();
			// No timeouts are set on this connection, unlike the update check, so the platform
			// defaults apply.
			isr = new InputStreamReader(con.getInputStream());
			BufferedReader reader = new BufferedReader(isr);
			StringBuffer sbuf = new StringBuffer();
			String line = null;
			while ((line = reader.readLine()) != null)
			{
				sbuf.append(line);
			}
			String result = sbuf.toString();
			JSONObject json = new JSONObject(result);// 变成json格式
			user_id = json.getString("user_id");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			if (con != null)
			{
				con.disconnect();
			}
			if (isr != null)
			{
				try
				{
					isr.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		// Still null here whenever the try block threw before the assignment.
		return user_id;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		// 去掉title标题
		setTitle(false);
		// Reset before super.onCreate, so the recorded start excludes nothing done by the base
		// class.
		startTime = System.currentTimeMillis();
		super.onCreate(savedInstanceState);
		// Reads the MAC and IP only when both the Wi-Fi service and its connection info exist.
		// Otherwise macAddress and ipAddress stay null.
		WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = null;
		String mac = null;
		if (wifi != null)
		{
			info = wifi.getConnectionInfo();
		}
		if (info != null)
		{
			mac = info.getMacAddress();
			macAddress = mac;
			// The platform returns the IPv4 address as an int; ToastUtil.longToIp turns it into
			// text.
			ipAddress = ToastUtil.longToIp(info.getIpAddress());
		}
		launchBitmap = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.launch);
		BitmapDrawable launchBitmapDrawable = new BitmapDrawable(
				this.getResources(), launchBitmap);
		// The launch image is set before any preference or network work, so it shows while startup
		// runs.
		launchView.setImageDrawable(launchBitmapDrawable);

		// Must run before the reads below, so a fresh install reads the values resetPreferences
		// just seeded.
		initFirstRun();
		needGuide = isGuideNeeded();
		hasSilentRegister = hasSilentRegister();
		showNewMessage();
		
		// 断网时弹出提示框
		if (ToastUtil.isNetworkConnected(this))
		{
			// 尚未静默注册时，取得IMEI并启动线程
			if (!hasSilentRegister)
			{
				// The IMEI is read only when online and not yet registered. The HTTP thread is
				// started with this activity, which holds imei in a field.
				TelephonyManager tm = (TelephonyManager) this
						.getSystemService(TELEPHONY_SERVICE);
				imei = tm.getDeviceId();
				LaunchHttpThread hr = new LaunchHttpThread(this);
				hr.start();
			}
			// 检查是否创建了快捷方式，如果没有则创建
			boolean hasShortCut = hasLauncherShortcut();
			// A shortcut is created only when none was found and the guide is still pending, so an
			// installed app that has passed the guide does not add one.
			if (!hasShortCut && needGuide)
			{
				ToastUtil.createShortcut(this);
			}
		}else
		{
			// Offline, the app shows a toast and skips both registration and the shortcut check;
			// the update check below still starts.
			ToastUtil.showToast(this, "网络断开，请连接网络");
		}

		// Started on every launch, whatever the connectivity result above.
		LaunchUpdateCheckThread updateCheckThread = new LaunchUpdateCheckThread(
				this);
		updateCheckThread.start();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// The back key opens a confirm dialog and returns true, so the activity is not finished
		// directly. Exit or dismissal is left to the two listeners. Every other key goes to the
		// superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			SimpleDialogBuilder simBuilder = new SimpleDialogBuilder(this);
			simBuilder.setTitle("提示");
			simBuilder.setMessage("确定退出" + getResources().getString(R.string.app_name) + "?");
			simBuilder.setConfirmButton("确定", new LaunchExitListener(this));
			simBuilder.setCancelButton(R.string.cancel, new LaunchDismissListener(this));
			simBuilder.create().show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	protected void onPause() {
		super.onPause();
		// JPush is told about pause and resume in step with the activity lifecycle, after the
		// superclass handles each.
		JPushInterface.onPause(this);
	}
	@Override
	protected void onResume() {
		super.onResume();
		JPushInterface.onResume(this);
	}

    @Override
    protected void onPreOnCreate(Bundle savedInstanceState) {
        super.onPreOnCreate(savedInstanceState);

        // Runs before onCreate, so logging and the file cache exist before any launch work uses
        // them.
        TALogger.addLogger(new TAPrintToLogCatLogger());
        TAFileCache.TACacheParams fileCacheParams =
                new TAFileCache.TACacheParams(this, CACHE_NAME);

        TAFileCache taFileCache = new TAFileCache(fileCacheParams);

        // The cache is stored on the application singleton rather than this activity, so it
        // outlives the launch screen.
        JYHApplication.getInstance().setFileCache(taFileCache);

        // Each call maps a string-resource key to an activity class, making every screen known to
        // the application under that key. This screen registers itself first.
        getTAApplication().registerActivity(R.string.launchactivity, LaunchActivity.class);
        getTAApplication().registerActivity(R.string.splashactivity, SplashActivity.class);
        getTAApplication().registerActivity(R.string.registeractivity, RegisterActivity.class);
        getTAApplication().registerActivity(R.string.loginactivity, LoginActivity.class);
        getTAApplication().registerActivity(R.string.trademainactivity, TradeMainActivity.class);
        getTAApplication().registerActivity(R.string.forgetpasswordactivity, ForgetPasswordActivity.class);
        getTAApplication().registerActivity(R.string.bindaccountactivity, BindAccountActivity.class);
        getTAApplication().registerActivity(R.string.usertextactivity, UserTextActivity.class);

        getTAApplication().registerActivity(R.string.leadmoreactivity, LeadMoreActivity.class);
        getTAApplication().registerActivity(R.string.leadgroupdetailflowedactivity, LeadGroupDetailFlowedActivity.class);
        getTAApplication().registerActivity(R.string.leadothergrouplistactivity, LeadOtherGroupListActivity.class);
        getTAApplication().registerActivity(R.string.leadwritecommentactivity, LeadWriteCommentActivity.class);
        getTAApplication().registerActivity(R.string.leadmorecommentactivity, LeadMoreCommentActivity.class);
        getTAApplication().registerActivity(R.string.leadbuyactivity, LeadBuyActivity.class);
        getTAApplication().registerActivity(R.string.leadrelategrouplistactivity, LeadRelateGroupListActivity.class);
        getTAApplication().registerActivity(R.string.leaddescgroupactivity, LeadDescGroupActivity.class);
        getTAApplication().registerActivity(R.string.leadmoremoneyactivity, LeadMoreMoneyActivity.class);
        getTAApplication().registerActivity(R.string.leadmorepeopleactivity, LeadMorePeopleActivity.class);
        getTAApplication().registerActivity(R.string.leadeditinfoactivity, LeadEditInfoActivity.class);
        getTAApplication().registerActivity(R.string.leadeditgroupactivity, LeadEditGroupActivity.class);

        getTAApplication().registerActivity(R.string.selfstockdetailactivity, SelfStockDetailActivity.class);
        getTAApplication().registerActivity(R.string.selfstockalertactivity, SelfStockAlertActivity.class);

        getTAApplication().registerActivity(R.string.positionmyactivity, PositionMyActivity.class);
        getTAApplication().registerActivity(R.string.positionbuysellactivity, PositionBuySellActivity.class);
        getTAApplication().registerActivity(R.string.positiongrouptradeactivity, PositionGroupTradeActivity.class);
        getTAApplication().registerActivity(R.string.positionhistoryactivity, PositionHistoryActivity.class);
        getTAApplication().registerActivity(R.string.positionbanktranferactivity, PositionBankTranferActivity.class);
        getTAApplication().registerActivity(R.string.positiontodaytradeactivity, PositionTodayTradeActivity.class);
        getTAApplication().registerActivity(R.string.positionwithdrawactivity, PositionWithdrawActivity.class);
        getTAApplication().registerActivity(R.string.grouptradeactivity, GroupTradeActivity.class);
        getTAApplication().registerActivity(R.string.positionaccountbindactivity, PositionAccountBindActivity.class);
        getTAApplication().registerActivity(R.string.positionfundaccountloginactivity, PositionFundAccountLoginActivity.class);

        getTAApplication().registerActivity(R.string.circlechatpersonactivity, CircleChatPersonActivity.class);
        getTAApplication().registerActivity(R.string.circlechatroomactivity, CircleChatRoomActivity.class);

        getTAApplication().registerActivity(R.string.mystockhistoryactivity, MyStockHistoryActivity.class);
        getTAApplication().registerActivity(R.string.mypersoninfoactivity, MyPersonInfoActivity.class);
        getTAApplication().registerActivity(R.string.mybecomeleadactivity, MyBecomeLeadActivity.class);
        getTAApplication().registerActivity(R.string.mypasswordactivity, MyPasswordActivity.class);
        getTAApplication().registerActivity(R.string.mynameactivity, MyNameActivity.class);
        getTAApplication().registerActivity(R.string.myaccountactivity, MyAccountActivity.class);
        getTAApplication().registerActivity(R.string.myphoneactivity, MyPhoneActivity.class);
        getTAApplication().registerActivity(R.string.mycheckactivity, MyCheckActivity.class);
        getTAApplication().registerActivity(R.string.myperformanceactivity, MyPerformanceActivity.class);
        getTAApplication().registerActivity(R.string.myperformancedetailactivity, MyPerformanceDetailActivity.class);
        getTAApplication().registerActivity(R.string.mysettingactivity, MySettingActivity.class);
        getTAApplication().registerActivity(R.string.mymanageractivity, MyManagerActivity.class);
        getTAApplication().registerActivity(R.string.myquestionactivity, MyQuestionActivity.class);
        getTAApplication().registerActivity(R.string.mysharefriendactivity, MyShareFriendActivity.class);
        getTAApplication().registerActivity(R.string.myqrcodectivity, MyQRCodeActivity.class);

        // The message-center screens complete the table; a screen missing from this list has no
        // key registered here.
        getTAApplication().registerActivity(R.string.messagecenteractivity, MessageCenterActivity.class);
        getTAApplication().registerActivity(R.string.messagecenterdetailactivity, MessageCenterDetailActivity.class);
    }
}
