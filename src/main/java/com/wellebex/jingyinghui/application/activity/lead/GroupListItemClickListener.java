/*
 * Opens the group detail activity for the tapped row of LeadOtherGroupListActivity, passing the
 * adapter's ProductDetail at that position under "group". This is the same key and target that
 * GroupItemClickListener uses.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.jingyinghui.R;

class GroupListItemClickListener implements AdapterView.OnItemClickListener {
    final LeadOtherGroupListActivity activity;

    GroupListItemClickListener(LeadOtherGroupListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        
        bundle.putSerializable("group", activity.adapter.items.get(position));
        activity.doActivity(R.string.leadgroupdetailflowedactivity, bundle);
    }

}
