/*
 * Opens the related-group list screen when a group's text view is tapped, passing the tapped text
 * as the "title" extra.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.ta.TAActivity;

class GroupDetailClickListener2 implements View.OnClickListener {
	final GroupDetailView view;

	GroupDetailClickListener2(GroupDetailView view) {
		this.view = view;
	}

	@Override
	public void onClick(View v) {
		// The clicked view must be a TextView and view.context a TAActivity, or the casts throw
		// ClassCastException.
		TextView textView = (TextView) v;
		Bundle bundle = new Bundle();
		bundle.putString("title", textView.getText().toString());
		((TAActivity) view.context).doActivity(R.string.leadrelategrouplistactivity, bundle);
	}

}
