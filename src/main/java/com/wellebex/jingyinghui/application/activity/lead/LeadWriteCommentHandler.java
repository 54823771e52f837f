/*
 * Handles messages for LeadWriteCommentActivity: what 0 calls back(), and any other value is
 * ignored. It binds to the looper of the constructing thread.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Handler;
import android.os.Message;

class LeadWriteCommentHandler extends Handler {
	final LeadWriteCommentActivity activity;

	LeadWriteCommentHandler(LeadWriteCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 0:
				activity.back();
				break;

		}
	}
}
