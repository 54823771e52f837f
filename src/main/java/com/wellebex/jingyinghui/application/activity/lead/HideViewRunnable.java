/*
 * Runnable that sets the detail screen's comment view to GONE, removing it from the layout.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.view.View;

class HideViewRunnable implements Runnable {

	final LeadGroupDetailFlowedActivity activity;

	HideViewRunnable(LeadGroupDetailFlowedActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.commentGoodText.setVisibility(View.GONE);
	}

}
