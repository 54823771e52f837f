/*
 * Static log fan-out: addLogger collects outputs, and each message is passed to every registered
 * TAILogger in the order they were added. Nothing is printed until one is added.
 */
package com.wellebex.jingyinghui.ta.util;

import android.util.Log;

import com.wellebex.jingyinghui.ta.util.log.TAILogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 框架日志，把日志分发给所有注册的输出，未注册时不输出
 */
public class TALogger {

	private static final List<TAILogger> loggers = new ArrayList<TAILogger>();

	/**
	 * 注册一个日志输出，同一类的输出只注册一次
	 */
	public static synchronized void addLogger(TAILogger logger) {
		for (TAILogger l : loggers) {
			// Duplicates are judged by exact runtime class, so a second instance of the same
			// logger type is ignored even when it is configured differently.
			if (l.getClass() == logger.getClass()) {
				return;
			}
		}
		loggers.add(logger);
	}

	public static void e(String tag, String message) {
		println(Log.ERROR, tag, message);
	}

	/**
	 * Synchronized with addLogger, so the list is never changed while a message is being
	 * dispatched.
	 */
	private static synchronized void println(int priority, String tag, String message) {
		for (TAILogger l : loggers) {
			l.println(priority, tag, message);
		}
	}

}
