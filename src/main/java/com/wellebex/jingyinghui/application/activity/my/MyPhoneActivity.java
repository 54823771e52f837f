/*
 * Lets the user change the bound phone number. The old number comes from the app-wide user info;
 * the user types a new number and requests a check code for it. Submitting sends the old number,
 * new number, authCheckId and the typed code. Both requests report to responseListener, which,
 * like the SMS listener, receives this activity. countDownTimer is created with a 60-second span
 * and 1-second ticks; while it runs, the code button is disabled and shows the seconds left.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGetCheckNo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnModifyTelNoPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.broadcastReceiver.SMSReceiver;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.update.ToastUtil;

public class MyPhoneActivity extends AbstractBaseActivity implements
		View.OnClickListener {

	@TAInjectView(id = R.id.my_phone_old)
	TextView oldPhoneView;

	@TAInjectView(id = R.id.my_phone_new)
	EditText newPhoneView;

	@TAInjectView(id = R.id.my_phone_check_num)
	EditText checkNumView;

	@TAInjectView(id = R.id.my_phone_get_check_num)
	Button getCheckButton;

	@TAInjectView(id = R.id.my_phone_submit)
	Button submitButton;

	private SMSReceiver smsReceiver;
	/**
	 * This value is sent with the modify request as the id of the issued check code. It has no
	 * initializer, so it is null until something assigns it.
	 */
	String authCheckId;

	private String savedPhone;

	CheckCodeCountDownTimer countDownTimer;

	private BaseRequestListener.Callback responseListener = new PhoneNetworkListener(
			this);

	Handler handler = new PhoneHandler(this);

	/**
	 * Checks the old number, the new number and the code in that order and stops at the first
	 * empty one with a toast. Only emptiness is checked, not format or length.
	 */
	public boolean check() {

		if (oldPhoneView.getText().length() == 0) {

			ToastUtil.showMessage(MyPhoneActivity.this,
					"旧手机号不能为空!");
			return false;
		}
		if (newPhoneView.getText().length() == 0) {
			ToastUtil.showMessage(MyPhoneActivity.this,
					"新手机号不能为空!");
			return false;
		}
		if (checkNumView.getText().length() == 0) {
			ToastUtil.showMessage(MyPhoneActivity.this,
					"校验码不能为空!");
			return false;
		}

		return true;
	}

	@Override
	public CharSequence getCustomeTitle() {

		return "手机号修改";
	}

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);
		oldPhoneView.setText(JYHApplication.getInstance().getUserInfo().getUserPhone());
		getCheckButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		smsReceiver = new SMSReceiver();
		// The receiver is only created and given its listener here; this method does not register
		// it.
		smsReceiver.setListener(new PhoneSmsListener(this));

		// With these values the timer ticks once per second. millisUntilFinished / 1000 truncates,
		// so 59400 ms left shows "59秒".
		countDownTimer = new CheckCodeCountDownTimer(60000, 1000);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_phone_get_check_num:
			// The code is requested for the new number, which only has to be non-empty.
			if (newPhoneView.getText().toString().length() == 0) {
				ToastUtil.showMessage(MyPhoneActivity.this, "手机号不能为空");
				return;
			}
			ItnGetCheckNo itnGetCheckCodePacket = new ItnGetCheckNo();
			// The user's id is sent as the auth id.
			itnGetCheckCodePacket.setAuthId(JYHApplication.getInstance()
					.getUserInfo().getUserId());
			itnGetCheckCodePacket.setMobileTel(newPhoneView.getText()
					.toString());

			itnGetCheckCodePacket.setSendercompId("20080");
			itnGetCheckCodePacket.setAuthMsgBusiType("6");
			AuthRequest request0 = new AuthRequest(itnGetCheckCodePacket);
			request0.setCallback(responseListener);
			request0.execute();

			break;
		// Submit sends a request only when check() finds all three fields filled.
		case R.id.my_phone_submit:
			if (check()) {
				ItnModifyTelNoPacket itnModifyTelNoPacket = new ItnModifyTelNoPacket();
				itnModifyTelNoPacket.setMobileTel(oldPhoneView.getText()
						.toString());
				itnModifyTelNoPacket.setNewMobileTel(newPhoneView.getText()
						.toString());
				itnModifyTelNoPacket.setAuthcheckId(authCheckId);
				itnModifyTelNoPacket.setAuthCheckCode(checkNumView.getText()
						.toString());
				AuthRequest request1 = new AuthRequest(itnModifyTelNoPacket);
				request1.setCallback(responseListener);
				request1.execute();

			}
			break;
		default:
			break;
		}

	}

	class CheckCodeCountDownTimer extends CountDownTimer {
		/**
		 * @param millisInFuture
		 *            总时间
		 * @param countDownInterval
		 *            间隔时间
		 */
		public CheckCodeCountDownTimer(long millisInFuture,
				long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// When the timer ends, the label returns to its request text and the button works
			// again.
			getCheckButton.setText("获取验证码");
			getCheckButton.setClickable(true);
			getCheckButton.setEnabled(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The button is disabled on every tick, so a second request cannot be sent while the
			// countdown runs.
			getCheckButton.setClickable(false);
			getCheckButton.setEnabled(false);
			getCheckButton.setText(millisUntilFinished / 1000 + "秒");
		}
	}

}
