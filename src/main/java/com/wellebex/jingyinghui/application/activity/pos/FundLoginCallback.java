/*
 * Handles replies to the account login screen's requests. A successful login (331100) copies
 * account, branch, client, company and password into the shared user info, and a successful
 * binding (848506) shows a toast. Both send message 1 to the activity's handler. A failure shows
 * the server's error and resets LoginActivity.index to LoginActivity.before.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnFundAccountLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

class FundLoginCallback implements BaseRequestListener.Callback {
	final PositionFundAccountLoginActivity activity;

	FundLoginCallback(PositionFundAccountLoginActivity act) {
		this.activity = act;
	}

	@Override
	public void onStart(String msg) {
	}

	@Override
	public void onEvent(INetworkEvent event) {
		if (event.getReturnCode() == 0) {
			switch (event.getFunctionId()) {
			case 331100:
				ItnFundAccountLoginPacket packet = new ItnFundAccountLoginPacket(
						event.getMessageBody());
				packet.beforeFirst();

				// Message 1 is queued before the rows are copied, so code it triggers on another
				// thread may run before user info is updated.
				this.activity.handler.sendEmptyMessage(1);

				// Each row overwrites the same user info fields, so the last row wins. The fund, login,
				// company and trade-password values come from the input text, not from the packet.
				while (packet.nextRow()) {
					JYHApplication
							.getInstance()
							.getUserInfo()
							.setBusinAccount(this.activity.accountInput
									.getText().toString());
					JYHApplication
							.getInstance()
							.getUserInfo()
							.setAccountContent(this.activity.accountInput
									.getText().toString());
					JYHApplication
							.getInstance()
							.getUserInfo()
							.setBranchNo(packet.getBranchNo());
					JYHApplication
							.getInstance()
							.getUserInfo()
							.setClientId(packet.getClientId());
					JYHApplication
							.getInstance()
							.getUserInfo()
							.setCompanyId(this.activity.getComanyId(this.activity.accountInput
									.getText().toString()));
					JYHApplication
							.getInstance()
							.getUserInfo()
							.setPassword(this.activity.passwordInput
									.getText().toString());
				}
				break;
			// Other function ids with return code 0 match no case and are ignored.
			case 848506:
				ToastUtil.showToast(activity, "账号绑定成功");
				this.activity.handler.sendEmptyMessage(1);
			}
		} else {
			// Any nonzero return code, whatever the function, shows the error and reverts the
			// login index.
			ToastUtil.showMessage(this.activity,
					event.getErrorInfo());
			LoginActivity.index = LoginActivity.before;
		}
	}

	@Override
	public void onLog(String msg) {
	}

	@Override
	public void onEnd(String msg) {
	}
}
