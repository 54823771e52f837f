/*
 * Lazily created singleton module: init stores the given context through IModule.setContext and
 * then marks the module as inited.
 */
package com.wellebex.module.datafetch;

import android.content.Context;

import com.wellebex.module.IModule;

/**
 * 数据获取模块(单例)
 */
public class DataFetchModule extends IModule {
	private static DataFetchModule instance;

	public static synchronized DataFetchModule getInstance() {
		if (instance == null) {
			instance = new DataFetchModule();
		}
		return instance;
	}

	public void init(Context context) {
		setContext(context);
		setInited(true);
	}
}
