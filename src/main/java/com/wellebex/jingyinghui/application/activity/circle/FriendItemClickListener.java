/*
 * Opens the person chat screen for a tapped friend, passing its ChatSession under the key "user"
 * through the host TAActivity.
 */
package com.wellebex.jingyinghui.application.activity.circle;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.model.ChatSession;
import com.wellebex.jingyinghui.ta.TAActivity;

class FriendItemClickListener implements AdapterView.OnItemClickListener {
	final CircleListFragment fragment;

	FriendItemClickListener(CircleListFragment circleListFragment) {
		this.fragment = circleListFragment;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
		// The row position indexes friendList directly, so friendList must be in the same order as
		// the rows the friend adapter shows.
		ChatSession chatSession = this.fragment.friendList.get(i);
		Bundle bundle = new Bundle();
		bundle.putSerializable("user", chatSession);
		((TAActivity) this.fragment.context).doActivity(R.string.circlechatpersonactivity, bundle);
	}
}
