/*
 * Collects a fund account and trading password and sends them as a login packet through
 * AuthRequest, with the result going to FundLoginCallback. Setup fills an account dropdown from
 * the current user's sub-accounts, showing each entry's icon text as the account and keeping its
 * title as the company id, and preselects the first one. Pressing the login button writes that
 * company id to the shared user info and sends the packet. processData separately keeps the target
 * page, group and stock passed in through a TAResponse bundle.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnFundAccountLoginPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;
import com.wellebex.jingyinghui.application.activity.main.StockKeyboard;
import com.wellebex.jingyinghui.application.adapter.AccountListAdapter;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.SpinnerPopupWindow;
import com.wellebex.jingyinghui.model.Detail;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class PositionFundAccountLoginActivity extends AbstractBaseActivity implements View.OnClickListener {

	@TAInjectView(id = R.id.pos_login_account)
	EditText accountInput;
	@TAInjectView(id = R.id.pos_login_password)
	EditText passwordInput;
	@TAInjectView(id = R.id.pos_login_account_btn)
	Button loginButton;

	SpinnerPopupWindow accountPopup;
	AccountListAdapter accountAdapter;
	int targetPage;
	ProductDetail groupInfo;
	StockQuote stockInfo;
	private String accountText;
	/**
	 * Company id sent with the login; it stays empty when the user has no sub-accounts, otherwise
	 * it starts as the first sub-account's title.
	 */
	String companyId = "";

	/**
	 * Built once with the activity, so every login attempt reports to the same callback instance.
	 */
	private BaseRequestListener loginListener = new FundLoginCallback(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// If the fund account is already logged in, back() is called first, and onCreate still goes on
		// to super.onCreate afterwards.
		if (JYHApplication.getInstance().getUserInfo().getAccountContent() != null) {
			back();
		}

		super.onCreate(savedInstanceState);
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "资金账号登录";
	}

	@Override
	protected void onAfterOnCreate(Bundle arg) {
		super.onAfterOnCreate(arg);

		ScrollView svContainer = (ScrollView) findViewById(R.id.sv);
		mSoftKeyBoardForEditText = new StockKeyboard(this, 0);
		mSoftKeyBoardForEditText.setScrollView(svContainer);
		mSoftKeyBoardForEditText.attachToEditText(accountInput);
		mSoftKeyBoardForEditText.attachToEditText(passwordInput);

		loginButton.setOnClickListener(this);

		// One entry per sub-account in the same order, so index i here and in getSubAccounts()
		// refer to the same account; AccountSelectListener receives this same list.
		List<String> accountSource = new ArrayList<String>();
		for (int i = 0; i < JYHApplication.getInstance().getUserInfo().getSubAccounts().size(); i++) {
			accountSource.add(JYHApplication.getInstance().getUserInfo().getSubAccounts().get(i).getIcon());
		}

		accountInput.setOnClickListener(new AccountDropDownListener(this));

		accountAdapter = new AccountListAdapter(this);
		accountAdapter.setItems(accountSource, 0);
		// With no sub-accounts the field stays blank and companyId stays empty; with sub-accounts
		// [A, B], A's icon text fills the field and A's title becomes companyId.
		if (JYHApplication.getInstance().getUserInfo().getSubAccounts().size() > 0) {
			companyId = JYHApplication.getInstance().getUserInfo().getSubAccounts().get(0).getTitle();
			accountInput.setText(accountSource.get(0));
		}

		accountPopup = new SpinnerPopupWindow(this);
		accountPopup.setAdapter(accountAdapter);
		accountPopup.setOnItemSelectListener(new AccountSelectListener(this, accountSource));
	}

	/**
	 * 根据公司名称获取公司id
	 * 
	 * @param name 公司名称
	 * @return 公司id，未找到时为空串
	 */
	public String getComanyId(String name) {
		// Linear search by icon text that returns the title of the first match; a name matching no
		// icon, including null, returns the empty string.
		String s = "";
		List<Detail> companies = JYHApplication.getInstance().getUserInfo().getSubAccounts();
		for (int i = 0; i < companies.size(); i++) {
			if (companies.get(i).getIcon().equals(name)) {
				s = companies.get(i).getTitle();
				break;
			}
		}
		return s;
	}

	@Override
	public void onClick(View v) {
		// Taps that ToastUtil.isRapidClick reports as rapid send nothing.
		if (!ToastUtil.isRapidClick()) {
			JYHApplication.getInstance().getUserInfo().setCompanyId(companyId);
			ItnFundAccountLoginPacket itnFundLoginPacket = new ItnFundAccountLoginPacket();
			itnFundLoginPacket.setOpBranchNo("0");
			itnFundLoginPacket.setOpEntrustWay("6");// 操作渠道
			itnFundLoginPacket.setOpStation("1");
			itnFundLoginPacket.setBranchNo("1000");
			// Account and password are sent exactly as typed; no check for empty text is made
			// here.
			itnFundLoginPacket.setAccountContent(accountInput.getText().toString());// 资金账号
			itnFundLoginPacket.setPassword(passwordInput.getText().toString());// 交易密码
			itnFundLoginPacket.setPasswordType("2");
			itnFundLoginPacket.setInputContent("1");
			itnFundLoginPacket.setContentType("0");
			itnFundLoginPacket.setAuthProductType("0");
			itnFundLoginPacket.setAuthKey("");
			itnFundLoginPacket.setAuthBindStation("");
			AuthRequest request = new AuthRequest(itnFundLoginPacket);
			request.setCallback(loginListener);
			request.execute();
		}
	}

	// 返回键按左上角返回按钮处理，其余按键一律消费掉
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LoginActivity.index = LoginActivity.before;
			super.handleLeftHomeButton();
		}
		// Returning true for every key code means super.onKeyDown is never reached from here.
		return true;
	}

	Handler handler = new PositionFundAccountHandler(this);

	@Override
	public void processData(TAResponse taResponse) {
		// The data is cast to Bundle, so any other data type throws ClassCastException.
		if (taResponse != null && taResponse.getData() != null) {
			Bundle bundle = (Bundle) taResponse.getData();
			if (bundle != null) {
				// getInt gives 0 when "to" is missing; groupInfo and stockInfo are replaced only
				// when present, so earlier values survive a bundle without them.
				targetPage = bundle.getInt("to");
				if (bundle.getSerializable("group") != null) {
					groupInfo = (ProductDetail) bundle.getSerializable("group");
				}
				if (bundle.getSerializable("stock") != null) {
					stockInfo = (StockQuote) bundle.getSerializable("stock");
				}
			}
		}
	}

}
