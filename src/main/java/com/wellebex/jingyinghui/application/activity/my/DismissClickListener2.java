/*
 * Dialog button handler that dismisses the clicked dialog whichever button fired it, keeping a
 * reference to the lead-application activity.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.content.DialogInterface;

/**
 * 点击之后隐藏对话框
 *
 */
class DismissClickListener2 implements android.content.DialogInterface.OnClickListener {
	final MyBecomeLeadActivity activity;
	DismissClickListener2(MyBecomeLeadActivity activity){
		this.activity=activity;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
