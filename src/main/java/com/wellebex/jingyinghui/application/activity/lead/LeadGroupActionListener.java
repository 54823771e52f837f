/*
 * Turns taps on a group row's swipe-menu buttons into UI messages. The top button posts 2 and the
 * delete button posts 3, each with the row position; other view ids are ignored.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.view.View;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.StockGroupAdapter2;

class LeadGroupActionListener implements StockGroupAdapter2.ItemClickListener {
	final LeadFragment fragment;

	LeadGroupActionListener(LeadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(View v, int position) {
		switch (v.getId()) {
			case R.id.group_top:
				this.fragment.sendUiMessage(2, position);
				break;
			case R.id.group_del:
				this.fragment.sendUiMessage(3, position);
				break;
		}
	}
}
