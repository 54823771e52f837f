/*
 * Registration screen. The user requests an SMS code, then enters phone, code, an 8–12 character
 * password and a name, and accepts the agreement. Register then sends an ItnUserRegisterPacket.
 * The code request, the registration and the follow-up login in sendLoginPacket all report to the
 * same loginCallback. An SMSReceiver is registered when the view is set up and unregistered in
 * onDestroy. onPause saves the phone, password, name and agreement state to preferences, and
 * onStart writes them back. This keeps typed values when the user leaves the screen, for example
 * to read the agreement. CheckCodeTimer disables the code button while it counts down.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGetCheckNo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnLoginPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnUserRegisterPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.broadcastReceiver.SMSReceiver;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.Callback;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.update.ToastUtil;

/**
 * 注册界面
 */
public class RegisterActivity extends AbstractBaseActivity implements View.OnClickListener {
	
	/** 手机号码 */
	@TAInjectView(id = R.id.register_phone)
	EditText phoneInput;
	
	/** 验证码 */
	@TAInjectView(id = R.id.register_check_num)
	EditText checkNumInput;
	
	/** 密码输入框 */
	@TAInjectView(id = R.id.register_password)
	EditText passwordInput;
	
	/** 密码是否隐藏按钮 */
	@TAInjectView(id = R.id.seeBtn)
	ImageButton showPasswordButton;
	
	/**
	 * Name or nickname; check() requires it to be non-empty, and it is sent as the packet's alias
	 * name.
	 */
	@TAInjectView(id = R.id.register_name)
	EditText nameInput;
	
	/** 用户协议 */
	@TAInjectView(id = R.id.register_user_text)
	TextView userAgreementText;
	
	/** 用户协议是否同意 */
	@TAInjectView(id = R.id.register_checkbox)
	CheckBox agreeCheckBox;
	
	/** 提示显示行 */
	@TAInjectView(id = R.id.register_alert_row)
	LinearLayout alertRow;
	
	/** 获取验证码按钮 */
	@TAInjectView(id = R.id.register_get_check_num)
	Button getCheckNumButton;
	
	/** 注册按钮 */
	@TAInjectView(id = R.id.register)
	Button registerButton;
	
	/** 计时器 */
	CheckCodeTimer countDownTimer;
	
	//注册手机接受广播
	private SMSReceiver smsReceiver;
	/**
	 * 注册标示
	 */
	String authCheckId = "";
	
	/**
	 * Time in milliseconds of the last accepted register submit; 0 lets the first click through.
	 */
	long lastSubmitTime = 0;
	
	@Override
	public CharSequence getCustomeTitle() {
		return "注册";
	}
	
	/** 请求回调 */
	Callback loginCallback = new RegisterNetworkListener(this);

	/**
	 * Built at field initialization with this activity, alongside loginCallback.
	 */
	Handler handler = new RegisterHandler(this);
	
	@Override
	protected void onAfterSetContentView() {
		super.onAfterSetContentView();
		// Register starts disabled; nothing in this method enables it.
		registerButton.setEnabled(false);
		getCheckNumButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		userAgreementText.setOnClickListener(this);
		showPasswordButton.setOnClickListener(this);
		
		agreeCheckBox.setOnCheckedChangeListener(new RegisterCheckedListener(this));
		smsReceiver = new SMSReceiver();
		smsReceiver.setListener(new RegisterSmsListener(this));
		// Registered here and unregistered in onDestroy; the two calls must stay paired.
		registerReceiver(smsReceiver, new IntentFilter(SMSReceiver.SMS_RECEIVED_ACTION));
		// 60000 ms in total with a tick every 1000 ms, so the button counts down about 60 seconds.
		countDownTimer = new CheckCodeTimer(60000, 1000);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.register_get_check_num:
			// Only an empty phone blocks the code request; the number's format is not checked
			// here.
			if (phoneInput.getText().toString().length() == 0) {
				ToastUtil.showToast(RegisterActivity.this, "手机号码不能为空");
			} else {
				//获取验证码
				requestCheckNo();
			}
			break;
		// The current transformation is compared with the two singleton instances. The matching
		// one is swapped for the other and the icon is updated. If the field holds neither, the
		// click does nothing.
		case R.id.seeBtn:
			//修改为不可见
			if (passwordInput
					.getTransformationMethod()
					.equals(
							HideReturnsTransformationMethod
									.getInstance())) {
				passwordInput
						.setTransformationMethod(PasswordTransformationMethod
								.getInstance());
				// Puts the cursor back at the end of the text after the switch.
				passwordInput.setSelection(passwordInput.getText().toString()
						.length());
				showPasswordButton
						.setImageResource(R.drawable.main_icon_password);
			}/** 修改为可见 **/
			else if (passwordInput
					.getTransformationMethod()
					.equals(
							PasswordTransformationMethod
									.getInstance())) {
				passwordInput
						.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
				passwordInput.setSelection(passwordInput.getText().toString()
						.length());
				// The icon shows the current state: the show-password image while the text is
				// visible.
				showPasswordButton
						.setImageResource(R.drawable.main_icon_show_password);
			}
			break;
		case R.id.register_user_text:
			//查看用户须知
			Bundle bundle = new Bundle();
			bundle.putString("type", "register");
			// The "register" type is the value UserTextActivity.processData matches to show the
			// registration agreement.
			doActivity(R.string.usertextactivity, bundle);
			break;
		case R.id.register:
			// Clicks less than 1000 ms after the last accepted submit are ignored. For example,
			// clicks at t and t+500 ms send only one request. lastSubmitTime moves only when a
			// submit actually happens, so a failed check() does not delay the next attempt.
			if (check() 
				&& (System.currentTimeMillis()-lastSubmitTime>1000)){
				submitRegister();
				lastSubmitTime = System.currentTimeMillis();
			}
			break;
		}
		
	}
	
	/**
	 * 提交注册
	 */
	private void submitRegister(){
		ItnUserRegisterPacket packet = new ItnUserRegisterPacket();
		// The token and sender company ID are fixed values sent unchanged with every registration.
		packet.setUserToken("3");
		packet.setMobileTel(phoneInput.getText().toString());
		packet.setAuthCheckCode(checkNumInput.getText().toString());
		packet.setPassword(passwordInput.getText().toString());
		packet.setAliasName(nameInput.getText().toString());
		// authCheckId is empty unless it was changed after the code request; its current value at
		// submit time is sent.
		packet.setAuthcheckId(authCheckId);
		packet.setSendercompId("20080");
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(loginCallback);
		request.execute();
	}
	
	/**
	 * 请求获取手机验证码的接口调用
	 */
	private void requestCheckNo() {
		// The code request uses the same sender company ID as registration.
		ItnGetCheckNo packet = new ItnGetCheckNo();
		packet.setAuthId("0");
		packet.setMobileTel(phoneInput.getText().toString());
		packet.setSendercompId("20080");
		packet.setAuthMsgBusiType("3");
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(loginCallback);
		request.execute();
	}
	
	/**
     * 检查输入框
     * @return 是否都填充了信息
     */
    public boolean check(){
    	boolean flag = false;
    	if (phoneInput.getText().toString().length() == 0) {
			ToastUtil.showToast(RegisterActivity.this, "手机号码不能为空");
		} else if (checkNumInput.getText().toString().length() < 4) {
			ToastUtil.showToast(RegisterActivity.this, "校验码不正确");
		} else if ((passwordInput.getText().toString().length() < 8)||(passwordInput.getText().toString().length() >12)) {
			ToastUtil.showToast(RegisterActivity.this, "请输入(8-12)位的密码");
		} else if (nameInput.getText().toString().length() == 0) {
			ToastUtil.showToast(RegisterActivity.this, "姓名或昵称不能为空");
		} else if (agreeCheckBox.isChecked() == false) {
			ToastUtil.showToast(RegisterActivity.this, "请阅读用户注册协议");
		}else{
			flag = true;
		}
		return flag;
    }
    
    /** 
     * 等待1分钟不能重新接收验证码
     *
     */
    class CheckCodeTimer extends CountDownTimer{

		public CheckCodeTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}
		
		@Override
		public void onFinish() {
			getCheckNumButton.setText("获取验证码");
			getCheckNumButton.setClickable(true);
			getCheckNumButton.setEnabled(true);
		}
		
		@Override
		public void onTick(long millisUntilFinished) {
			// Each tick shows whole seconds left by integer division; e.g. 59999 ms shows "59" and
			// 999 ms shows "0".
			getCheckNumButton.setClickable(false);
			getCheckNumButton.setEnabled(false);
			getCheckNumButton.setText(String.valueOf(millisUntilFinished / 1000)+"秒");
		}
    	
    }
    
    @Override
	protected void onPause() {
    	super.onPause();
    	// These keys are the ones onStart reads back, so everything typed here is stored whenever
    	// the screen is paused.
    	SharedPreferences preference = getSharedPreferences("jingyinghui", 0);
		SharedPreferences.Editor editor = preference.edit();
		editor.putString("new_phone_num", phoneInput.getText().toString());
		editor.putString("new_password", passwordInput.getText().toString());
		editor.putString("new_user_name", nameInput.getText().toString());
		editor.putBoolean("is_read", agreeCheckBox.isChecked());
		editor.commit();
    }
    
    @Override
	protected void onDestroy() {
		// Unregistered before super.onDestroy(), matching the registerReceiver call in
		// onAfterSetContentView.
		unregisterReceiver(smsReceiver);
		super.onDestroy();
	}

    @Override
	protected void onStart() {
    	// Runs on every start and overwrites the fields with the stored values; before anything
    	// has been saved, the defaults give empty fields and an unchecked box.
    	super.onStart();
    	SharedPreferences preference = getSharedPreferences("jingyinghui", 0);
    	String account = preference.getString("new_phone_num", "");
    	String password = preference.getString("new_password", "");
    	String username = preference.getString("new_user_name", "");
    	// setChecked fires the box's checked listener when the value actually changes, so
    	// restoring true triggers it.
    	Boolean isRead = preference.getBoolean("is_read", false);
    	phoneInput.setText(account);
    	passwordInput.setText(password);
    	nameInput.setText(username);
    	agreeCheckBox.setChecked(isRead);
    }
    
    /**
     * 注册成功调用登陆接口
     */
    protected void sendLoginPacket() {
    	// Logs in with the phone and password still in the form, using fixed values for the other
    	// fields. Replies arrive at the same loginCallback as registration.
    	ItnLoginPacket packet = new ItnLoginPacket();
		packet.setUserToken("" );
		packet.setOpStation("0");
		packet.setIpAddress("1000");
		packet.setMacAddress("0");
		packet.setLoginWay("5");
		packet.setLoginAccount(phoneInput.getText().toString());
		packet.setPassword(passwordInput.getText().toString());
		AuthRequest request = new AuthRequest(packet);
		request.setCallback(loginCallback);
		request.execute();
	}
}
