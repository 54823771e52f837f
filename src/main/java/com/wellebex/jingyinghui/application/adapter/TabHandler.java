/*
 * Turns BindCallback results into navigation on the handler's looper. Message 1 opens fund-account
 * login with the trademainactivity string id under "to", message 2 opens account binding, and
 * other codes are ignored.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;

	// 更改界面
class TabHandler extends Handler {
	final BottomTabController controller;

	TabHandler(BottomTabController b) {
		controller = b;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1: {
			Bundle arguments = new Bundle();
			arguments.putInt("to", R.string.trademainactivity);
			((TradeMainActivity) controller.activity).doActivity(
					R.string.positionfundaccountloginactivity, arguments);
			break;
		}
		case 2:
			((TradeMainActivity) controller.activity)
					.doActivity(R.string.positionaccountbindactivity);
			break;
		}
	}

}
