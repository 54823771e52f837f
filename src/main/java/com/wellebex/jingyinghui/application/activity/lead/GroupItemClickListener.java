/*
 * When a row in the fragment's group list is tapped, puts the ProductDetail at that position in
 * adapter.items into a bundle under "group". It then opens the group detail activity through the
 * fragment's context, which must be a TAActivity.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.ta.TAActivity;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
	final LeadMonthProfitFragment2 	owner;

	GroupItemClickListener(LeadMonthProfitFragment2 owner) {
		this.owner = owner;
	}

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("group", owner.adapter.items.get(position));
        ((TAActivity)owner.context).doActivity(R.string.leadgroupdetailflowedactivity, bundle);
    }
}
