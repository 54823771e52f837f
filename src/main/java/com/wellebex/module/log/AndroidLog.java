/*
 * An ILogger that maps each level to the matching android.util.Log call with the same tag and
 * message. setPath does nothing, since nothing is written to files.
 */
package com.wellebex.module.log;

import android.util.Log;

/**
 * 输出到 android.util.Log 的日志, 不写文件, 所以不用路径
 */
public class AndroidLog implements ILogger {

	@Override
	public void v(String tag, String message) {
		Log.v(tag, message);
	}

	@Override
	public void d(String tag, String message) {
		Log.d(tag, message);
	}

	@Override
	public void i(String tag, String message) {
		Log.i(tag, message);
	}

	@Override
	public void w(String tag, String message) {
		Log.w(tag, message);
	}

	@Override
	public void e(String tag, String message) {
		Log.e(tag, message);
	}

	@Override
	public void setPath(String path) {
	}
}
