/*
 * Screen for changing the display name. The clear button empties the field and a NameTextWatcher
 * watches edits. Submit sends the name in an ItnModifyPersonalInfoPacket through an AuthRequest
 * whose reply goes to resultCallback, which is built alongside handler with this activity.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnModifyPersonalInfoPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.update.ToastUtil;

// 修改姓名
public class MyNameActivity extends AbstractBaseActivity implements View.OnClickListener{

	@TAInjectView(id = R.id.my_name_text)
	EditText nameInput;

	@TAInjectView(id = R.id.my_name_clear)
	Button clearButton;

	@TAInjectView(id = R.id.my_name_submit)
	Button submitButton;

	BaseRequestListener.Callback resultCallback = new MyNameUpdateListener(this);
	Handler handler = new MyNameHandler(this);

	@Override
	public CharSequence getCustomeTitle() {
		return "修改姓名";
	}

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);

		clearButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);

		NameTextWatcher mNameTextWatcher = new NameTextWatcher(this);
		nameInput.addTextChangedListener(mNameTextWatcher);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_name_clear:
			// Clearing goes through setText, so the attached NameTextWatcher sees the change too.
			nameInput.setText("");
			break;
		case R.id.my_name_submit:
			// The emptiness check uses the trimmed text but the untrimmed text is sent, so "  " is
			// rejected while " ab " goes out with its spaces.
			if (nameInput.getText().toString().trim().length() > 0) {
				ItnModifyPersonalInfoPacket packet = new ItnModifyPersonalInfoPacket();
				packet.setAliasName(nameInput.getText().toString());
				AuthRequest request = new AuthRequest(packet);
				request.setCallback(resultCallback);
				request.execute();
			} else {
				ToastUtil.showToast(this, "新姓名不能为空");
			}
			break;
		default:
			break;
		}
	}
}
