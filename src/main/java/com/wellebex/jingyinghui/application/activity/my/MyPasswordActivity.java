/*
 * Screen for changing the login password. A button toggles whether the new password is shown.
 * Confirm validates both fields and sends the old and new passwords in an ItnModifyPasswordPacket
 * via AuthRequest, with the reply going to resultCallback. resultCallback and handler are built
 * with this activity for the helper classes in this package.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnModifyPasswordPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.update.ToastUtil;

// 修改密码
public class MyPasswordActivity extends AbstractBaseActivity implements View.OnClickListener{

	@TAInjectView(id = R.id.my_modify_old_password)
	EditText oldPasswordInput;

	@TAInjectView(id = R.id.my_modify_new_password)
	EditText newPasswordInput;

	@TAInjectView(id = R.id.seeBtn)
	ImageButton toggleVisibilityButton;

	@TAInjectView(id = R.id.confirm)
	Button confirmButton;

	BaseRequestListener.Callback resultCallback = new MyPasswordUpdateListener(this);
	Handler handler = new PasswordHandler(this);

	/**
	 * Checks, in order, that the old password is non-empty, the new password is non-empty, and the
	 * new password is 8 to 12 characters inclusive; the first failure shows a toast. A 7-character
	 * password is rejected and a 12-character one accepted; the old password has no length rule.
	 */
	private boolean validateInputs() {
		boolean ok = false;
		if (oldPasswordInput.getText().toString().length() == 0) {
			ToastUtil.showToast(this, "请输入原密码");
		} else if (newPasswordInput.getText().toString().length() == 0) {
			ToastUtil.showToast(this, "请输入新密码");
		} else if (newPasswordInput.getText().length() < 8
				|| newPasswordInput.getText().toString().length() > 12) {
			ToastUtil.showToast(this, "请输入(8-12)位密码");
		} else {
			ok = true;
		}

		return ok;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "修改密码";
	}

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);
		toggleVisibilityButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.seeBtn:
			// Plain-text display switches to masked and masked switches to plain, with the icon
			// following; any other transformation leaves the field unchanged. Only the new
			// password field is toggled.
			if (newPasswordInput
					.getTransformationMethod()
					.equals(HideReturnsTransformationMethod.getInstance())) {
				newPasswordInput
						.setTransformationMethod(PasswordTransformationMethod
								.getInstance());
				// Puts the cursor back at the end of the text after the transformation is swapped.
				newPasswordInput.setSelection(newPasswordInput.getText()
						.toString().length());
				toggleVisibilityButton.setImageResource(R.drawable.main_icon_password);
			} else if (newPasswordInput
					.getTransformationMethod()
					.equals(PasswordTransformationMethod.getInstance())) {
				newPasswordInput
						.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
				newPasswordInput.setSelection(newPasswordInput.getText()
						.toString().length());
				toggleVisibilityButton.setImageResource(R.drawable.main_icon_show_password);
			}
			break;
		case R.id.confirm:
			if (validateInputs()) {
				ItnModifyPasswordPacket packet = new ItnModifyPasswordPacket();
				packet.setNewPassword(newPasswordInput.getText().toString());
				packet.setPasswordOld(oldPasswordInput.getText().toString());
				AuthRequest request = new AuthRequest(packet);
				request.setCallback(resultCallback);
				request.execute();
			}
			break;
		default:
			break;
		}
	}
}
