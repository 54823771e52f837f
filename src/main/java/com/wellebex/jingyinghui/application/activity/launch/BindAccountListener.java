/*
 * Handles server replies for the account-binding screen in two steps. A fund-account login reply
 * (function 331100) triggers a bind request built from the returned client and branch numbers. The
 * bind reply (848506) records the entered account in the shared user info and posts message 1 to
 * BindAccountHandler. The login request therefore has to come before the bind, and the bind
 * request reports back through activity.packetCallback. A non-zero return code shows the server's
 * error text instead.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnFundAccountLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.update.ToastUtil;

/*
 * 网络请求监听
 */
class BindAccountListener implements BaseRequestListener.Callback {

	// 引用Activity
	final BindAccountActivity activity;

	/**
	 * 构造方法
	 */
	BindAccountListener(BindAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onStart(String startMessage) {

	}

	@Override
	public void onLog(String logMessage) {

	}

	@Override
	public void onEnd(String endMessage) {

	}

	@Override
	public void onEvent(INetworkEvent event) {
		if (event.getReturnCode() == 0) {
			switch (event.getFunctionId()) {
			case 331100:// 资金账号登录
				ItnFundAccountLoginPacket packet = new ItnFundAccountLoginPacket(
						event.getMessageBody());
				// One bind request is sent for each row of the login reply, using the pending
				// account as company id and that row's client and branch numbers; a reply with no
				// rows sends nothing.
				for (packet.beforeFirst(); packet.nextRow();) {
					JYHApplication.getInstance().getUserInfo()
							.setCompanyId(activity.pendingAccount);

					ItnAccountBindPacket accountLogin = new ItnAccountBindPacket();
					accountLogin.setCompanyId(activity.pendingAccount);
					accountLogin.setSendercompId("20080");
					accountLogin.setBusinsysNo("1000");
					accountLogin.setClientId(packet.getClientId());
					accountLogin.setBranchNo(packet.getBranchNo());
					accountLogin.setBusinAccount(activity.accountInput.getText()
							.toString());
					accountLogin.setNewacctFlag("0");
					AuthRequest request = new AuthRequest(accountLogin);
					request.setCallback(activity.packetCallback);
					request.execute();
				}
				break;
			case 848506:// 绑定账号
				// The typed account is stored as both business account and stock account before
				// message 1 makes the handler leave this screen.
				ToastUtil.showToast("\u8d26\u53f7\u7ed1\u5b9a\u6210\u529f");
				JYHApplication.getInstance().getUserInfo()
						.setBusinAccount(activity.accountInput.getText().toString());
				JYHApplication.getInstance().getUserInfo()
						.setStockAccount(activity.accountInput.getText().toString());
				activity.handler.sendEmptyMessage(1);
				break;
			default:
				break;
			}
		} else {
			ToastUtil.showMessage(activity, event.getErrorInfo());
		}
	}
}
