/*
 * Routes grid taps by position, and every launch carries the tapped title. Position 2 opens one
 * screen with the title only; every other position opens the people-list screen with a type, and
 * positions 0 and 1 also send a query.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.ta.TAActivity;

class LeadGridItemClickListener implements AdapterView.OnItemClickListener {
	final LeadFragment fragment;

	LeadGridItemClickListener(LeadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Bundle bundle = new Bundle();
		bundle.putString("title",fragment.gridTitles[position]);
		// Position 2 gets no type or query, only the title.
		if (position==2){
			((TAActivity) fragment.context).doActivity(R.string.leadmoreactivity, bundle);
		}
		else if (position==0){
			// Positions 0 and 1 both use type 1 and differ only in query, 0 versus 5.
			bundle.putString("type", "1");
			bundle.putString("query", "0");
			((TAActivity) fragment.context).doActivity(
					R.string.leadmorepeopleactivity, bundle);
		}
		else if (position==1){
			bundle.putString("type", "1");
			bundle.putString("query", "5");
			((TAActivity) fragment.context).doActivity(
					R.string.leadmorepeopleactivity, bundle);
		}
		else {
			// Positions 3 to 5 share type 2, send no query key, and differ only in title.
			bundle.putString("type", "2");
			((TAActivity) fragment.context).doActivity(
					R.string.leadmorepeopleactivity, bundle);
		}

	}
}
