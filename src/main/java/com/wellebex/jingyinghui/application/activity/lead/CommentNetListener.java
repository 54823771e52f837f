/*
 * Handles network replies for the comment screen. On return code 0 with function id 700101 it
 * clears the input on the UI thread, shows a success toast and sends message 0 to the activity's
 * handler. Other successful ids are ignored.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.net.Callback;
import com.wellebex.jingyinghui.update.ToastUtil;

class CommentNetListener implements Callback {
	final LeadWriteCommentActivity activity;

	CommentNetListener(LeadWriteCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onEvent(INetworkEvent event) {
		if (event.getReturnCode() == 0) {
			switch (event.getFunctionId()) {
			case 700101:
				activity.runOnUiThread(new ClearCommentTextRunnable(this));
				ToastUtil.showToast(activity, "评论成功");
				activity.handler.sendEmptyMessage(0);
				break;
			default:
				break;
			}
		}else{
			// The int code and the error text are joined with no separator, e.g. code 5 and "err"
			// toast "5err".
			ToastUtil.showToast(activity, event.getReturnCode() + event.getErrorInfo());
		}

	}

	@Override
	public void onLog(String content) {

	}

	@Override
	public void onStart(String content) {

	}

	@Override
	public void onEnd(String content) {

	}

}
