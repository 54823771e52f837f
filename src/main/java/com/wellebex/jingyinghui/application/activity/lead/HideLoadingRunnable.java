/*
 * Runnable that hides the detail screen's comment view with GONE, so the view also gives up its
 * layout space.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.view.View;

class HideLoadingRunnable implements Runnable {
	final LeadGroupDetailFlowedActivity activity;

	HideLoadingRunnable(LeadGroupDetailFlowedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.commentGoodText.setVisibility(View.GONE);
	}
}
