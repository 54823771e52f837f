/*
 * Background thread that initialises the network manager. When a network is available and the
 * stored site_un configuration passes ConfigChecker, it binds the handler and posts message 1 for
 * first-run guidance or message 2 for login.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import com.wellebex.armo.sdk.common.busi.customer.itn.net.HsItnOtherNetManager;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.config.ConfigChecker;

class LaunchNetInitThread extends Thread {

	// 隐式引用
	final LaunchActivity activity;

	/**
	 * 构造方法
	 */
	LaunchNetInitThread(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {

		// 初始化网络
		String errorMessage = HsItnOtherNetManager.initNetManager(0,
				"MOTIF", activity.getApplicationContext());
		HsItnOtherNetManager.setCertId("CERT_ID_PLACEHOLDER");
		// Neither this case nor an invalid configuration posts any message, so startup does not
		// advance on these paths.
		if (errorMessage.equals("-1")) {
			// 无网络时不做处理
		} else {
			// 判断配置是否正确
			if (ConfigChecker.isConfigValid(
					JYHApplication.getInstance().getConfigStore()
							.getValue("site_un"), 1)) {
				// 绑定消息处理器
				activity.bindHandler();

				// 第一次开启
				if (activity.needGuide) {
					// 跳转到新手引导界面
					activity.mHandler.sendEmptyMessage(1);
				} else {
					// 跳转到登录界面
					activity.mHandler.sendEmptyMessage(2);
				}
			}
		}
	}
}
