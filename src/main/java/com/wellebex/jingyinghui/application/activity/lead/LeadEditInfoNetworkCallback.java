/*
 * Network callback for the info editor. A successful 848564 reply shows a submitted toast and
 * posts 1, so the handler clears the fields and leaves. Other successful replies are ignored, and
 * any failure shows the server's error text.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

class LeadEditInfoNetworkCallback implements BaseRequestListener.Callback {
	final LeadEditInfoActivity activity;

	LeadEditInfoNetworkCallback(LeadEditInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent(INetworkEvent event) {
		if (event.getReturnCode() == 0) {
			switch (event.getFunctionId()) {
			case 848564: {// 修改组合信息
				ToastUtil.showToast(activity, "组合信息修改申请已经提交");
				activity.mHandler.sendEmptyMessage(1);
				break;
			}
			default:
				break;
			}
		} else {
			ToastUtil.showToast(activity, event.getErrorInfo());
		}
	}

	@Override
	public void onStart(String callTag) {

	}

	@Override
	public void onLog(String log) {

	}

	@Override
	public void onEnd(String callTag) {

	}

}
