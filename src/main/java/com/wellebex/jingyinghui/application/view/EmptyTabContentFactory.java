/*
 * Gives TabHost a new blank View for every tab, whatever its tag, so each tab's content area is an
 * empty view.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

public class EmptyTabContentFactory implements TabHost.TabContentFactory {
	private Context context;

	public EmptyTabContentFactory(Context c) {
		context = c;
	}

	@Override
	public View createTabContent(String tag) {
		View tab = new View(context);

		return tab;
	}

}
