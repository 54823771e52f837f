/*
 * When run, hides the activity's goodText view with View.GONE, so it also takes no layout space.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.view.View;

class HideCommentEmptyRunnable implements Runnable {
	final LeadMoreCommentActivity activity;

	HideCommentEmptyRunnable(LeadMoreCommentActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.goodText.setVisibility(View.GONE);
	}

}
