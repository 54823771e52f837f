package com.wellebex.jingyinghui.ta.util.log;

/**
 * 日志输出接口，由TALogger.addLogger注册
 */
public interface TAILogger {

	/**
	 * 输出一条日志
	 * 
	 * @param priority android.util.Log的级别，如Log.ERROR
	 */
	void println(int priority, String tag, String message);

}
