/*
 * Real-name verification screen that only supplies its title to the base activity.
 */
package com.wellebex.jingyinghui.application.activity.my;

import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;

// 实名认证
public class MyCheckActivity extends AbstractBaseActivity {

	@Override
	public CharSequence getCustomeTitle() {
		return "实名认证";
	}
}
