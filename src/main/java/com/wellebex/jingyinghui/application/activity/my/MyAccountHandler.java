/*
 * Handler for the account screen: message code 1, posted after an unbind is submitted, calls the
 * activity's back(), and any other code is ignored.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Handler;
import android.os.Message;

class MyAccountHandler extends Handler{
	final MyAccountActivity activity;
	MyAccountHandler(MyAccountActivity activity){
		this.activity=activity;
	}
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case 1:
				activity.back();
				break;
			default:
				break;
		}
		
	}
}
