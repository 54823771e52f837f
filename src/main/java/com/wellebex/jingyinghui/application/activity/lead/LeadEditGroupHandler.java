/*
 * Turns edit-screen events into UI steps: 1 and 2 show the close dialog with true or false (the
 * close-apply query posts 1 for verify status "0" and 2 otherwise), 3 opens the info editor with
 * the current group, and 4 returns to the trade screen.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;

class LeadEditGroupHandler extends Handler {
	final LeadEditGroupActivity activity;

	LeadEditGroupHandler(LeadEditGroupActivity activity) {
		super();
		this.activity = activity;
	}

	public void handleMessage(Message msg) {

		switch (msg.what) {
		case 1:
			activity.showCloseDialog(true);
			break;
		case 2:
			activity.showCloseDialog(false);
			break;
		case 3: {// 进入编辑组合信息的页面
			Bundle b = new Bundle();
			b.putSerializable("group", activity.group);
			activity.doActivity(R.string.leadeditinfoactivity, b);
			break;
		}
		case 4:// 返回交易界面
			activity.doActivity(R.string.trademainactivity);
			LoginActivity.index=4;
			break;
		}
	}
}
