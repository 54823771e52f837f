/*
 * Process-wide logging front end. The static level methods fetch the singleton, drop messages
 * below the configured level, and forward the rest to the ILogger chosen by init. Forwarding runs
 * inside a lock on the singleton, so backend calls from different threads run one at a time.
 */
package com.wellebex.module.log;

import com.wellebex.module.IModule;

public class WLog extends IModule {
	private static WLog g_instance;
	public static final int TYPE_ANDROID = 1;
	public static final int TYPE_FILE = 2;
	private ILogger myLog;
	private LogLevel mCurrentLevel;

	private WLog() {

	}

	public static WLog getInstance() {
		synchronized (WLog.class) {
			if (g_instance == null) {
				g_instance = new WLog();
			}
			return g_instance;
		}
	}

	/**
	 * Only the first call takes effect; later calls return at once, so the first backend, level
	 * and path stay in place.
	 */
	public void init(int logtype, LogLevel myLevel, String filePath) {
		if (isInited()) {
			return;
		}
		if (logtype == TYPE_ANDROID) {
			myLog = new AndroidLog();
		} else if (logtype == TYPE_FILE) {
			myLog = new FileLogger();
		}
		myLog.setPath(filePath);
		mCurrentLevel = myLevel;
		setInited(true);
	}

	public static void v(String tag, String message) {
		getInstance().innerLog(LogLevel.VERBOSE, tag, message);
	}

	public static void d(String tag, String message) {
		getInstance().innerLog(LogLevel.DEBUG, tag, message);
	}

	public static void i(String tag, String message) {
		getInstance().innerLog(LogLevel.INFO, tag, message);
	}

	public static void w(String tag, String message) {
		getInstance().innerLog(LogLevel.WARNING, tag, message);
	}

	public static void e(String tag, String message) {
		getInstance().innerLog(LogLevel.ERROR, tag, message);
	}

	private void innerLog(LogLevel level, String tag, String message) {

		// Nothing is logged until init sets a level. With WARNING set, isEnabled passes WARNING
		// and ERROR, because 4 and 5 are at least 4, and drops VERBOSE, DEBUG and INFO.
		if (mCurrentLevel == null || !mCurrentLevel.isEnabled(level)) {
			return;
		}

		synchronized (g_instance) {
			if (myLog == null) {
				init(TYPE_ANDROID, LogLevel.WARNING, null);
			}
			if (level == LogLevel.VERBOSE) {
				myLog.v(tag, message);
			} else if (level == LogLevel.DEBUG) {
				myLog.d(tag, message);
			} else if (level == LogLevel.INFO) {
				myLog.i(tag, message);
			} else if (level == LogLevel.WARNING) {
				myLog.w(tag, message);
			} else if (level == LogLevel.ERROR) {
				myLog.e(tag, message);
			}
		}
	}
}
