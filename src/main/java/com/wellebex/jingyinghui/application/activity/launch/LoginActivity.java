/*
 * Login screen. After the injected views are bound, onAfterSetContentView reads the Wi-Fi MAC and
 * IP, loads the logo and stores the push registration ID on the application. It also pre-fills the
 * account from the "jingyinghui" preference file and wires every button and row to one shared
 * LoginClickListener. Network replies go to loginCallback and handler, both built with this
 * activity. saveAccount and saveRememberedCredentials write the same preference keys that the two
 * load methods read back. In particular, "remember_password" holds an "account,password" pair.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.Callback;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.update.ToastUtil;

/**
 * 登陆界面
 */
public class LoginActivity extends AbstractBaseActivity {
	
	/** 登录按钮 */
	@TAInjectView(id = R.id.login_btn)
	Button loginButton;
	
	/** 注册按钮 */
	@TAInjectView(id = R.id.register_btn)
	Button registerButton;
	
	/** 输入的帐号 */
	@TAInjectView(id = R.id.login_account)
	EditText accountInput;
	
	/** 记住帐号 */
	@TAInjectView(id = R.id.login_remember_row)
	LinearLayout rememberRow;
	
	/** 记住帐号框 */
	@TAInjectView(id = R.id.login_remember)
	ImageView rememberIcon;
	
	/** 忘记密码 */
	@TAInjectView(id = R.id.login_forget_password)
	LinearLayout forgetPasswordRow;
	
	/** 输入的密码 */
	@TAInjectView(id = R.id.login_password)
	EditText passwordInput;
	
	/**
	 * Static, so the values are shared by every instance; index is reset to 0 each time
	 * onAfterSetContentView runs.
	 */
	public static int before = 0;
	public static int index = 0;

	/** logo图片 */
	@TAInjectView(id = R.id.login_logo)
	ImageView logoImage;
	
	/** 图片缓存 */
	BitmapDrawable cachedDrawable = null;
	/** 图片缓存 */
	BitmapDrawable cachedDrawable2 = null;
	
	/** 是否记住密码 */
	boolean isRemembered = false;
	
	/** 用户名 */
	private String savedPhone = "";
	
	/** 密码 */
	private String savedPassword = "";
	
	/** logo图片资源 */
	BitmapDrawable logoDrawable = null;
	
	/** 手机的mac地址 */
	String macAddress = null;
	
	/** 手机的IP地址 */
	String ipAddress = null;
	
	/** 登陆事件监听 */
	Callback loginCallback = new LoginNetworkListener(this);

	/**
	 * Built at field initialization with this activity, like loginCallback above.
	 */
	Handler handler = new LoginHandler(this);

	
	/** 登陆图片按钮 */
	@TAInjectView(id = R.id.login_img_btn)
	ImageButton loginImageButton;
	
	/** 注册图片按钮 */
	@TAInjectView(id = R.id.register_img_btn)
	ImageButton registerImageButton;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// logoDrawable is assigned in onAfterSetContentView. Its bitmap is freed here, and the
		// isRecycled check keeps a second recycle of the same bitmap from being attempted.
		Bitmap b = logoDrawable.getBitmap();
		if(!b.isRecycled()){
			b.recycle();
		}
		System.gc();
	}
	
	/**
	 * 保存用户名
	 * @param the_phone 手机号
	 */
	void saveAccount(String the_phone) {
		// Mode 0 is Context.MODE_PRIVATE; every method here uses the same "jingyinghui" file.
		SharedPreferences preference = getSharedPreferences("jingyinghui", 0);
		SharedPreferences.Editor editor = preference.edit();
		String savedPhones = preference.getString("remember_phone", "");
		String savedPasswords = preference.getString("remember_password", "");
		String oldAccount = preference.getString("account","");
		/* 判断是否为空，然后改变状态  */
		editor.putString("remember_phone", the_phone);
		// contains is a substring test, so the saved pair survives when the phone appears anywhere
		// in it; e.g. a saved "abc,pw" is kept for phone "ab" but cleared for "xy".
		if(savedPasswords.contains(the_phone)==false){
			editor.putString("remember_password", "");
		}
		// The first save just records the account. Saving a different account also resets
		// "attent_group" to empty. Saving the same account again leaves both keys untouched.
		if(oldAccount.length()==0){
			editor.putString("account", the_phone);
		}else{
			if(oldAccount.equals(the_phone)==false){
				editor.putString("account", the_phone);
				editor.putString("attent_group", "");
			}
		}
		// commit writes synchronously, so the values are on disk before this method returns.
		editor.commit();
	}
	
	/**
	 * 保存密码
	 * @param isRemembered 密码标示
	 */
	void saveRememberedCredentials(boolean isRemembered) {
		if (isRemembered) {
			SharedPreferences preference = getSharedPreferences("jingyinghui", 0);
			SharedPreferences.Editor editor = preference.edit();
			// Stored as account and password joined by a comma, the format that
			// loadRememberedCredentials splits apart; nothing is written when isRemembered is
			// false.
			editor.putString("remember_password", accountInput.getText().toString() + "," + passwordInput.getText().toString());
			editor.commit();
		}
	}
	
	/**
	 * 读取保存的密码
	 * @return 是否成功读取
	 */
	private boolean loadRememberedCredentials() {
		boolean loaded = false;
		SharedPreferences preference = getSharedPreferences("jingyinghui", 0);
		String savedCredentials = preference.getString("remember_password", "");
		if (savedCredentials.length() != 0) {
			// Element 0 is the account and element 1 the password; e.g. "alice,secret12" gives
			// savedPhone "alice" and savedPassword "secret12".
			String[] CredentialArray = savedCredentials.split(",");
			savedPhone = CredentialArray[0];
			savedPassword = CredentialArray[1];
			loaded = true;
		}
		return loaded;
	}
	
	/**
	 * 读取保存的用户名
	 * @return 是否成功读取
	 */
	private boolean loadRememberedPhone() {
		boolean loaded = false;
		SharedPreferences preference = getSharedPreferences("jingyinghui", 0);
		String savedPhones = preference.getString("remember_phone", "");
		if (savedPhones.length() != 0) {
			savedPhone = savedPhones;
			loaded = true;
		}
		return loaded;
	}
	
	@Override
	public void back() {
		// Back sends the whole task to the background instead of finishing; with false, this only
		// takes effect when this activity is the task's root.
		moveTaskToBack(false);
	}
	
	/**
     * 检查输入框
     * @return 是否都填充了信息
     */
    public boolean check(){
    	// The checks run in order and only the first failure shows a toast. The result is true
    	// only for a non-empty account and a password of 8 to 12 characters; e.g. a 7-character
    	// password gets the "8-12" toast.
    	boolean flag = false;
		if (accountInput.getText().toString().length() == 0) {
			ToastUtil.showToast(LoginActivity.this, "手机号不能为空");
		} 
		else if (passwordInput.getText().toString().length() <= 0) {
			ToastUtil.showToast(LoginActivity.this, "密码不能为空");
		} 
		else if(passwordInput.getText().toString().length() < 8 || passwordInput.getText().toString().length() >12){
			ToastUtil.showToast(LoginActivity.this, "请输入8-12位的密码");
		}else{
			flag =true;
		}
		return flag;
    }

	@Override
	protected void onAfterSetContentView() {
		super.onAfterSetContentView();
		/** 获取手机的mac地址和IP地址 **/
		WifiManager wifi = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		// Without a Wi-Fi service or connection info, macAddress and ipAddress stay null.
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		if (info != null) {
			macAddress = info.getMacAddress();
			// getIpAddress returns the address as an int; it is turned into text by longToIp.
			ipAddress = ToastUtil.longToIp(info.getIpAddress());
		}
		
		index = 0;
		logoDrawable = ToastUtil.loadRawDrawable(R.drawable.main_icon_logo);
		logoImage.setBackgroundDrawable(logoDrawable);
		
		
		/** 保存推送注册ID **/
		JYHApplication.getInstance().setRegistrationId(JPushInterface.getRegistrationID(this));
		// 读取保存的用户名
		if(loadRememberedPhone()){
			// Pre-fills from "remember_phone", the key saveAccount writes on each save.
			accountInput.setText(savedPhone);
		}
		
		//界面监听
		LoginClickListener listener = new LoginClickListener(this);
		//登陆按钮事件监听
		loginButton.setOnClickListener(listener);
		// The image buttons share the listener with the text buttons, so both forms of login and
		// register behave the same.
		loginImageButton.setOnClickListener(listener);
		//注册点击事件
		registerButton.setOnClickListener(listener);
		registerImageButton.setOnClickListener(listener);
		//忘记密码
		forgetPasswordRow.setOnClickListener(listener);
		
		// Both the row and its icon toggle remembering through the same listener.
		rememberRow.setOnClickListener(listener);
		rememberIcon.setOnClickListener(listener);
		// When a saved pair exists, its account replaces the phone filled in above; the saved
		// password is loaded into savedPassword but not put into the password field.
		if (loadRememberedCredentials()) {
			accountInput.setText(savedPhone);
			
		}
	}

	
}
