/*
 * Opens the room chat screen for a tapped circle, passing its RoomState under the key "user"
 * through the host TAActivity.
 */
package com.wellebex.jingyinghui.application.activity.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.ta.TAActivity;

class RoomItemClickListener implements AdapterView.OnItemClickListener {
	final CircleListFragment fragment;

	RoomItemClickListener(CircleListFragment circleListFragment) {
		this.fragment = circleListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
		Bundle bundle = new Bundle();
		// The position indexes circleList, which ListHandler sorts in place, so the adapter must
		// show circles in that same sorted order.
		bundle.putSerializable("user", this.fragment.circleList.get(i));
		((TAActivity) this.fragment.context).doActivity(R.string.circlechatroomactivity, bundle);
	}
}
