/*
 * Drives a forgot-password screen with phone, check-code and new-password fields. Setup creates a
 * 60-second resend countdown and registers an SMSReceiver whose listener is bound to this
 * activity. The three request methods each build an ITN packet, wrap it in an AuthRequest with the
 * shared packetCallback and execute it. The reset packet reads authCheckId at call time, so that
 * field must hold the server-issued id before sendResetPasswordPacket is called.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.content.IntentFilter;
import android.os.CountDownTimer;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGetCheckNo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnResetPasswordPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.usercenter.ItnGetAuthIDPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.broadcastReceiver.SMSReceiver;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.update.ToastUtil;

public class ForgetPasswordActivity extends AbstractBaseActivity{

	@TAInjectView(id=R.id.register_phone)
	EditText phoneInput;
	@TAInjectView(id=R.id.register_check_num)
	EditText checkNumInput;
	@TAInjectView(id=R.id.register_password)
	EditText newPasswordInput;
	@TAInjectView(id=R.id.register_get_check_num)
	Button getCheckNumButton;
	@TAInjectView(id=R.id.seeBtn)
	ImageButton seeButton;
    @TAInjectView(id=R.id.confirm)
    Button confirmButton;
    private SMSReceiver smsReceiver;
    ResendCountDownTimer countDownTimer;
    long lastSendTime = 0;
	long lastResendTime = 0;
    /**
     * Stays null until assigned, and is read only by sendResetPasswordPacket.
     */
    String authCheckId;
    private BaseRequestListener.Callback packetCallback = new ForgetPasswordNetListener(this);
	Handler handler = new ForgetPasswordHandler(this);

	@Override
	protected void onAfterSetContentView() {
		super.onAfterSetContentView();
		// A total of 60000 ms with a 1000 ms interval gives about one tick per second for a
		// minute. The timer is only created here, not started.
		countDownTimer = new ResendCountDownTimer(60000, 1000);
		ForgetPasswordClickListener clickListener = new ForgetPasswordClickListener(this);
        getCheckNumButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
		seeButton.setOnClickListener(clickListener);
        smsReceiver = new SMSReceiver();
        smsReceiver.setListener(new ForgetPasswordSmsListener(this));
        // The IntentFilter matches only SMSReceiver.SMS_RECEIVED_ACTION, so other broadcasts do
        // not reach the listener.
        registerReceiver(smsReceiver, new IntentFilter(SMSReceiver.SMS_RECEIVED_ACTION));
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "忘记密码";
	}

	/**
	 * Each rule is checked independently. For example, an empty phone, a 3-character code and a
	 * 7-character password produce three toasts and return false. Passwords of length 8 through 12
	 * inclusive pass.
	 */
	public boolean check() {
		boolean isInputRight = true;
		if (phoneInput.getText().toString().length() == 0) {
			isInputRight = false;
			ToastUtil.showToast(this, "手机号码不能为空");
		}
		// The check code must be exactly 4 characters long.
		if (checkNumInput.getText().length() != 4) {
			isInputRight = false;
			ToastUtil.showToast(this, "检验码不正确");
		}
		if (newPasswordInput.getText().length() < 8 || newPasswordInput.getText().toString().length() > 12) {
			isInputRight = false;
			ToastUtil.showToast(this, "请输入(8-12)位密码");
		}
		return isInputRight;
	}

	/**
	 * The request uses whatever phone text is entered at the moment of the call.
	 */
	final void requestAuthId() {
        ItnGetAuthIDPacket packet = new ItnGetAuthIDPacket();
        packet.setAuthUsername(phoneInput.getText().toString());
        AuthRequest request = new AuthRequest(packet);
        request.setCallback(packetCallback);
        request.execute();
	}

	protected void sendGetCheckCodePacket() {
        ItnGetCheckNo packet = new ItnGetCheckNo();
        // The auth id comes from the application singleton's user info, not from the form.
        packet.setAuthId(JYHApplication.getInstance().getUserInfo().getUserId());
        packet.setMobileTel(phoneInput.getText().toString());
        packet.setSendercompId("20080");
        packet.setAuthMsgBusiType("2");
        AuthRequest request = new AuthRequest(packet);
        request.setCallback(packetCallback);
        request.execute();
    }
    protected void sendResetPasswordPacket() {
        ItnResetPasswordPacket packet = new ItnResetPasswordPacket();
        packet.setAuthCheckCode(checkNumInput.getText().toString());
        packet.setAuthcheckId(authCheckId);
        packet.setNewPassword(newPasswordInput.getText().toString());
        packet.setUserToken("");
        AuthRequest request = new AuthRequest(packet);
        request.setCallback(packetCallback);
        request.execute();
    }

	/**
	 * This is an inner class so that its callbacks can change the activity's getCheckNumButton
	 * directly.
	 */
	class ResendCountDownTimer extends CountDownTimer {

		public ResendCountDownTimer(long millisInFuture, long countDownInterval) {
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
			// The button is disabled again on every tick, so it stays unusable until onFinish
			// re-enables it.
			getCheckNumButton.setClickable(false);
			getCheckNumButton.setEnabled(false);
			// Integer division drops the remainder. For example, 45999 ms left shows "45秒".
			getCheckNumButton.setText(millisUntilFinished / 1000 + "秒");
		}
	}
}
