/*
 * Base for modules that keep an initialised flag and an application context.
 */
package com.wellebex.module;

import android.content.Context;

public abstract class IModule {
	private boolean mbIsInited = false;
	private Context m_Context;

	public boolean isInited() {
		return mbIsInited;
	}

	public void setInited(boolean bIsInited) {
		mbIsInited = bIsInited;
	}
	
	public void unInit(){
		setInited(false);
	}
	
	public Context getContext() {
		return m_Context;
	}

	public void setContext(Context context) {
		// Keeps the application context rather than the caller's.
		m_Context = context.getApplicationContext();
	}
}
