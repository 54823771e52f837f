package com.wellebex.jingyinghui.application.activity.lead;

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
		((TAActivity) this.fragment.context).doActivity(
				R.string.leadmorepeopleactivity);
	}
}
