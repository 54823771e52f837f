/*
 * Forwards clicks on the start button to SplashActivity.openLogin, the same step that a left swipe
 * on the last guide page takes.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.view.View;

/**
 * 立即体验按钮点击监听
 */
class SplashStartClickListener  implements View.OnClickListener{
	final SplashActivity activity;

	SplashStartClickListener(SplashActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.openLogin();
	}
}
