/*
 * Opens the group detail screen for a tapped row of the related-group list, passing the adapter
 * item at that position as the "group" extra. It reaches the activity through the handler that
 * installed it.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.jingyinghui.R;

class RelateGroupItemClickListener implements AdapterView.OnItemClickListener {
	final LeadRelateGroupListHandler handler;

	RelateGroupItemClickListener(LeadRelateGroupListHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putSerializable("group", handler.activity.adapter.items.get(position));
		handler.activity.doActivity(R.string.leadgroupdetailflowedactivity, bundle);
	}
}
