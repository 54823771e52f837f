/*
 * Handles taps on the lead screen's add button by opening the people-list screen with the same
 * bundle that grid position 1 sends.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.view.View;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.ta.TAActivity;

class LeadAddClickListener implements View.OnClickListener {
	final LeadFragment fragment;

	LeadAddClickListener(LeadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// 与宫格“最热门”相同的参数，LeadMorePeopleActivity只在收到参数时建立标签页
		Bundle bundle = new Bundle();
		// Index 1 of gridTitles keeps this title identical to the grid item that also sends type 1
		// and query 5.
		bundle.putString("title", this.fragment.gridTitles[1]);
		bundle.putString("type", "1");
		bundle.putString("query", "5");
		((TAActivity) this.fragment.context).doActivity(
				R.string.leadmorepeopleactivity, bundle);
	}
}
