/*
 * Handler that, once message 1 reports that the info change was submitted, clears the summary and
 * background fields and goes back; other codes do nothing.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Handler;
import android.os.Message;

class LeadEditInfoHandler extends Handler {
	final LeadEditInfoActivity activity;

	LeadEditInfoHandler(LeadEditInfoActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1: {// 修改组合申请已经提交
			activity.summaryEdit.setText("");
			activity.backgroundEdit.setText("");
			activity.back();
			break;
		}
		default:
			break;
		}

	}

}
