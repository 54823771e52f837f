/*
 * Routes the three clicks of the forgot-password screen: requesting a verification code, toggling
 * the new password's visibility and confirming the reset. Code requests and reset submissions are
 * throttled by separate timestamps on the activity, so a tap within 1000 ms of the last accepted
 * one is ignored.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.update.ToastUtil;

class ForgetPasswordClickListener implements View.OnClickListener {

	// 引用
	final ForgetPasswordActivity activity;

	/**
	 * 构造方法
	 */
	ForgetPasswordClickListener(ForgetPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_get_check_num: // 获取校验码
			// An empty phone number stops here with a message and leaves lastSendTime untouched,
			// so the next tap is not throttled.
			if (activity.phoneInput.getText().toString().length() == 0) {
				ToastUtil.showMessage(activity, "\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a");
				return;
			}
			// lastSendTime is updated only after a request goes out; for example, a tap 800 ms
			// after an accepted one is dropped silently, while a tap at 1200 ms sends again.
			if (System.currentTimeMillis() - activity.lastSendTime > 1000) {
				activity.requestAuthId();
				activity.lastSendTime = System.currentTimeMillis();
			}
			break;
		case R.id.seeBtn: // 改变密码可见性
			// Switches between the plain and password transformations, puts the cursor back at the
			// end of the text and swaps the icon to match.
			if (activity.newPasswordInput.getTransformationMethod().equals(
					HideReturnsTransformationMethod.getInstance())) {
				activity.newPasswordInput
						.setTransformationMethod(PasswordTransformationMethod
								.getInstance());
				activity.newPasswordInput.setSelection(activity.newPasswordInput
						.getText().length());
				activity.seeButton.setImageResource(R.drawable.main_icon_password);
			} else if (activity.newPasswordInput.getTransformationMethod()
					.equals(PasswordTransformationMethod.getInstance())) {
				activity.newPasswordInput
						.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
				activity.newPasswordInput.setSelection(activity.newPasswordInput
						.getText().length());
				activity.seeButton
						.setImageResource(R.drawable.main_icon_show_password);
			}
			break;
		case R.id.confirm: // 确定修改密码
			if (activity.check()) {
				if (System.currentTimeMillis() - activity.lastResendTime > 1000) {
					activity.sendResetPasswordPacket();
					activity.lastResendTime = System.currentTimeMillis();
				}
			}
			break;
		}
	}

}
