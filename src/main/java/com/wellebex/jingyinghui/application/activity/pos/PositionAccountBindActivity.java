/*
 * Screen for binding a trading account: it reads an account number and a password typed on a
 * custom keyboard, and sends all five buttons to one click listener built with this activity.
 * check validates the input, processData sets the mode from incoming data, and results of a
 * launched activity with request code 1 become posted messages.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.StockKeyboard;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;
import com.wellebex.jingyinghui.update.ToastUtil;
import com.wellebex.module.datafetch.DataFetchModule;

public class PositionAccountBindActivity extends AbstractBaseActivity {
	
	@TAInjectView(id = R.id.bind_account)
	EditText accountInput;
	@TAInjectView(id = R.id.bind_password)
	EditText passwordInput;
	
	@TAInjectView(id=R.id.bind_hengsheng_account)
	Button firstBrokerButton;
	@TAInjectView(id=R.id.bind_shenwan_account)
	Button secondBrokerButton;
	@TAInjectView(id=R.id.bind_hongyuan_account)
	Button thirdBrokerButton;
	@TAInjectView(id=R.id.bind_move_account)
	Button moveAccountButton;
	@TAInjectView(id=R.id.bind_new_account)
	Button newAccountButton;
	String currentPassword = "";
	/**
	 * Starts at 0 and is overwritten by processData with the bundle's "to" value; Bundle.getInt
	 * also gives 0 when that key is absent.
	 */
	int mode =0;
	String companyId = "";
	String clientId="";
	String fundAccount="";
	String pwd="";
	
	public void processData(TAResponse data) {
		if(data != null && data.getData() != null){
			Bundle bundle = (Bundle)data.getData();
			if(bundle != null){
				mode = bundle.getInt("to");
			}
		}
	}

	/**
	 * The two tests are independent, so with both fields empty two toasts are shown; the result is
	 * false if either field is empty.
	 */
	public boolean check() {
		boolean flag = true;
		if (accountInput.getText().length() == 0) {
			ToastUtil.showToast(this, "账号不能为空");
			flag = false;
		}
		if (passwordInput.getText().length() == 0) {
			ToastUtil.showToast(this, "密码不能为空");
			flag = false;
		}
		return flag;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "绑定账号";
	}
	
	
	/**
	 * Both are created during field initialisation, so they exist before any lifecycle method
	 * runs, and each holds this activity.
	 */
	BaseRequestListener.Callback networkCallback = new BindAccountResponseListener(
			this);
	Handler handler = new BindAccountHandler(this);

	
	/**
	 * 接收开户界面结果，根据申请结果处理事件
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1 is handled: result code 1 posts a failure message and 0 a success
		// one, while any other code or request is ignored.
		switch (requestCode) {
		case 1:
			if (resultCode == 1) {
				ToastUtil.postMessage("开户申请失败请重新申请开户");

			} else if (resultCode == 0) {
				ToastUtil.postMessage("收到开户成功短信请绑定资金账号");
			}
			break;
		}
	}
	
	@Override
	protected void onAfterSetContentView() {
		super.onAfterSetContentView();
		DataFetchModule.getInstance().init(this);
		ScrollView sv = (ScrollView) findViewById(R.id.sv);
		mSoftKeyBoardForEditText = new StockKeyboard(this, 0);
		mSoftKeyBoardForEditText.setScrollView(sv);
		mSoftKeyBoardForEditText.attachToEditText(accountInput);
		mSoftKeyBoardForEditText.attachToEditText(passwordInput);
		
		// One listener instance serves every button, so it has to tell them apart by the clicked
		// view.
		BindAccountClickListener httpListener = new BindAccountClickListener(this);
		firstBrokerButton.setOnClickListener(httpListener);
		secondBrokerButton.setOnClickListener(httpListener);
		thirdBrokerButton.setOnClickListener(httpListener);
		moveAccountButton.setOnClickListener(httpListener);
		newAccountButton.setOnClickListener(httpListener);
	}
	
	
}
