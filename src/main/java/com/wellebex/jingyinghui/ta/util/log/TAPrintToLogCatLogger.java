/*
 * A TAILogger that passes each message unchanged to android.util.Log.println with the given
 * priority.
 */
package com.wellebex.jingyinghui.ta.util.log;

import android.util.Log;

/**
 * 把日志打印到LogCat
 */
public class TAPrintToLogCatLogger implements TAILogger {

	@Override
	public void println(int priority, String tag, String message) {
		Log.println(priority, tag, message);
	}

}
