/*
 * Background thread that calls executeHttpGet with activity.imei, saves the result through
 * saveSilentRegister, then posts message 5.
 */
package com.wellebex.jingyinghui.application.activity.launch;

class LaunchHttpThread extends Thread {

	// 隐式引用
	final LaunchActivity activity;

	/**
	 * 构造方法
	 */
	LaunchHttpThread(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String result = activity.executeHttpGet(activity.imei);
		activity.saveSilentRegister(result);
		activity.mHandler.sendEmptyMessage(5);
	}

}
