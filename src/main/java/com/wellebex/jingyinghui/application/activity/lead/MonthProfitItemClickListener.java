/*
 * Opens the group detail screen for a tapped row of LeadMonthProfitFragment, passing that row's
 * item as the "group" extra.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.ta.TAActivity;

class MonthProfitItemClickListener implements AdapterView.OnItemClickListener {
	final LeadMonthProfitFragment fragment;

	MonthProfitItemClickListener(LeadMonthProfitFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		// The position indexes adapter.items directly; the next line casts fragment.context to
		// TAActivity, so the host must be one.
		bundle.putSerializable("group", fragment.adapter.items.get(position));
		((TAActivity) fragment.context).doActivity(R.string.leadgroupdetailflowedactivity, bundle);
	}

}
