/*
 * On a click, opens the activity registered under R.string.leaddescgroupactivity. The detail
 * view's context must be a TAActivity, or the cast throws.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.view.View;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.ta.TAActivity;

class GroupDetailClickListener implements View.OnClickListener {

	final GroupDetailView detailView;
	
	GroupDetailClickListener(GroupDetailView groupDetailView) {
		this.detailView = groupDetailView;
	}
	
	@Override
	public void onClick(View v) {
		((TAActivity)detailView.context).doActivity(R.string.leaddescgroupactivity);			
	}
}
