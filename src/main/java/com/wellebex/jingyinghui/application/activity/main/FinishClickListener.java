/*
 * Closes the keyboard of the StockKeyboard it was built with when the finish button is clicked,
 * and ignores any other view id.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.view.View;

import com.wellebex.jingyinghui.R;

class FinishClickListener implements View.OnClickListener {
	final StockKeyboard activity;

	FinishClickListener(StockKeyboard activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.finish_button:
			activity.closeKeyboard();
			break;
		default:
			break;
		}
	}
}
