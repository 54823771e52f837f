/*
 * Opens the group detail screen for a tapped row.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.ta.TAActivity;

class LeadGroupItemClickListener implements AdapterView.OnItemClickListener {
	final LeadFragment fragment;

	LeadGroupItemClickListener(LeadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// The row position indexes groups directly, so rows must line up one to one with the
		// groups list. The ProductDetail goes in as a serializable extra.
		bundle.putSerializable("group", this.fragment.groups.get(position));

		((TAActivity) this.fragment.context).doActivity(
				R.string.leadgroupdetailflowedactivity, bundle);
	}
}
