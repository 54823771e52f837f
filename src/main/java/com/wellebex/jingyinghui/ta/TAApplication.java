/*
 * Process-wide entry point of the framework. It sets a static instance for code that has no
 * Context, maps string keys to activity classes, and owns the lazily built TAAppManager and a
 * settable TAFileCache. It also watches connectivity broadcasts and tells the current TAActivity
 * when the network type changes. onCreate must have run before getApplication returns anything but
 * null.
 */
package com.wellebex.jingyinghui.ta;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.wellebex.jingyinghui.ta.exception.TANoSuchCommandException;
import com.wellebex.jingyinghui.ta.util.cache.TAFileCache;
import com.wellebex.jingyinghui.ta.util.netstate.TANetWorkUtil;

import java.util.HashMap;
import java.util.Stack;

/**
 * 框架的Application：界面注册表、界面栈、打开界面的历史、文件缓存，网络变化时通知当前界面
 */
public class TAApplication extends Application {

	/**
	 * Set in onCreate and never cleared, so it holds null until the platform has created the
	 * application.
	 */
	private static TAApplication application;

	/** getString(resId) -> 界面类 */
	private final HashMap<String, Class<? extends TAActivity>> registeredActivities = new HashMap<String, Class<? extends TAActivity>>();

	/** doActivity打开过的界面(类和数据)，栈顶为当前界面，back()回到它下面的一个 */
	final Stack<Intent> activityHistory = new Stack<Intent>();

	private TAAppManager appManager;
	private TAFileCache fileCache;

	/** 最后一次得知的网络类型 */
	private TANetWorkUtil.netType netType;

	public static TAApplication getApplication() {
		return application;
	}

	@Override
	public void onCreate() {
		// Assigned before super.onCreate and before the receiver is registered, so code reached
		// from either can already use getApplication.
		application = this;
		super.onCreate();
		registerNetworkStateReceiver();
	}

	/**
	 * 注册界面，doActivity(resId)通过getString(resId)找到它
	 */
	public void registerActivity(int resId, Class<? extends TAActivity> activityClass) {
		// The key is the string text of resId, not the id itself. Two ids whose strings are equal
		// share one entry, and registering again replaces the earlier class.
		registeredActivities.put(getString(resId), activityClass);
	}

	/**
	 * Fails loudly with TANoSuchCommandException instead of returning null, so a missing
	 * registration shows up at the doActivity call.
	 */
	Class<? extends TAActivity> getRegisteredActivity(int resId) throws TANoSuchCommandException {
		String key = getString(resId);
		Class<? extends TAActivity> activityClass = registeredActivities.get(key);
		if (activityClass == null) {
			throw new TANoSuchCommandException("no activity registered for " + key);
		}
		return activityClass;
	}

	public TAAppManager getAppManager() {
		// Built on first use. The same manager then serves activity tracking, exitApp and the
		// network callbacks.
		if (appManager == null) {
			appManager = new TAAppManager();
		}
		return appManager;
	}

	public TAFileCache getFileCache() {
		return fileCache;
	}

	public void setFileCache(TAFileCache fileCache) {
		this.fileCache = fileCache;
	}

	/**
	 * 退出程序：结束所有界面并结束进程
	 */
	public void exitApp() {
		getAppManager().finishAllActivity();
		// The process is killed right after the finish calls are issued, so anything those
		// activities would do later in their lifecycle may never run.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	private void registerNetworkStateReceiver() {
		// Records the type at startup, so a broadcast that only repeats the current type changes
		// nothing.
		netType = TANetWorkUtil.getNetType(this);
		registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				onNetworkStateChanged(TANetWorkUtil.getNetType(context));
			}
		}, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	/** 网络类型变化时通知当前界面：断开时onDisConnect，连上时onConnect */
	private void onNetworkStateChanged(TANetWorkUtil.netType type) {
		// Only a change of type passes. For example, wifi to mobile calls onConnect(mobile),
		// mobile to noneNet calls onDisConnect, and mobile to mobile does nothing.
		if (type == netType) {
			return;
		}
		netType = type;
		Activity current = getAppManager().currentActivity();
		// Only a TAActivity on top is told. If no activity exists or the top one is a plain
		// Activity, the change is still recorded but nobody hears of it.
		if (current instanceof TAActivity) {
			if (type == TANetWorkUtil.netType.noneNet) {
				((TAActivity) current).onDisConnect();
			} else {
				((TAActivity) current).onConnect(type);
			}
		}
	}

}
