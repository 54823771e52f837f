/*
 * Drives the reset flow from server replies. The auth-id reply (100005) stores the id as the user
 * id and then asks for a verification code. The code reply (848502) starts the countdown and keeps
 * the returned check id. The reset reply (848503) posts message 1 to ForgetPasswordHandler. A
 * non-zero return code shows the server's error text.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGetCheckNo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.usercenter.ItnGetAuthIDPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

/*
 * 网络请求监听
 */
class ForgetPasswordNetListener implements BaseRequestListener.Callback {

	// 引用
	final ForgetPasswordActivity activity;

	/**
	 * 构造方法
	 */
	ForgetPasswordNetListener(ForgetPasswordActivity activity) {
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
			case 100005:
				ItnGetAuthIDPacket packet = new ItnGetAuthIDPacket(
						event.getMessageBody());
				JYHApplication.getInstance().getUserInfo()
						.setUserId(packet.getAuthId());
				// The code request is sent from here only after the user id has been set from the
				// auth id.
				activity.sendGetCheckCodePacket();
				break;
			case 848502:// 校验码
				ItnGetCheckNo check = new ItnGetCheckNo(event.getMessageBody());
				ToastUtil.showToast("\u6821\u9a8c\u7801\u5df2\u53d1\u9001,\u8bf7\u67e5\u6536");
				// 启动计时器
				activity.countDownTimer.start();
				// The countdown starts before the check id is saved; both happen only on a
				// successful 848502 reply.
				activity.authCheckId = check.getAuthCheckId();
				break;
			case 848503:// 修改密码
				ToastUtil.showToast("\u5bc6\u7801\u4fee\u6539\u6210\u529f");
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
