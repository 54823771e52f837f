/*
 * Confirm handler for logging out. It dismisses the dialog, resets the session, the circle state
 * and the chat connection, blanks the remembered password and then opens the login screen.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.circle.ChatConnectionManager;
import com.wellebex.jingyinghui.application.activity.circle.CircleManager;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.AccountSession;

/**
 * 退出帐号的确认按钮:清空会话、圈子和聊天连接(同JYHApplication.exitApp),
 * 清除记住的密码,再打开登录界面。
 */
class LogoutClickListener implements DialogInterface.OnClickListener {

	final MyPersonInfoActivity activity;

	LogoutClickListener(MyPersonInfoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		// An empty AccountSession is set instead of null, so later getUserInfo calls still get an
		// object.
		JYHApplication.getInstance().setUserInfo(new AccountSession());
		CircleManager.getInstance().reset();

		ChatConnectionManager.getInstance().release();
		// disconnect also clears the logged-in user, so the next login builds a new connection and
		// signs in again.
		ChatConnectionManager.getInstance().disconnect();

		// 不再自动登录
		SharedPreferences settings = activity.getSharedPreferences("jingyinghui", Context.MODE_PRIVATE);
		// commit writes synchronously, so the blank value is stored before the login screen opens.
		settings.edit().putString("remember_password", "").commit();

		activity.doActivity(R.string.loginactivity);
	}
}
