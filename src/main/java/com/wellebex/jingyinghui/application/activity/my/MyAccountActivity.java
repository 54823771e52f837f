/*
 * Screen for unbinding the fund account. It shows the user's bound business account from the
 * application's user info and hands the confirm button to FundLoginClickListener. The password
 * field, the result callback and the handler are package-private and built with this activity, so
 * the helper classes in this package can reach them.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;

// 我的资金帐号
public class MyAccountActivity extends AbstractBaseActivity {

	@TAInjectView(id = R.id.my_account_tv)
	TextView accountText;
	
	@TAInjectView(id = R.id.my_account_password)
	EditText passwordInput;
	
	@TAInjectView(id = R.id.my_account_confirm)
	Button confirmButton;

	BaseRequestListener.Callback resultCallback = new MyAccountEventListener(this);
	Handler handler = new MyAccountHandler(this);
	
	@Override
	public CharSequence getCustomeTitle() {
		return "资金帐号解绑";
	}

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);
		String account = JYHApplication.getInstance().getUserInfo().getBusinAccount();
		// With no bound account, the label keeps whatever text the layout gives it.
		if (account != null) {
			accountText.setText("资金帐号:" + account);
		}
		
		confirmButton.setOnClickListener(new FundLoginClickListener(this));
	}
}
