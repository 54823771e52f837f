/*
 * Runs the circle screen's refresh on the handler's thread. For message 1 it takes fresh friend
 * and circle lists from CircleManager and sorts the circles with NullFirstComparator, latest last
 * message first and circles without one last. It then rebuilds the circle adapter and updates the
 * friend adapter's list in place.
 */
package com.wellebex.jingyinghui.application.activity.circle;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.application.adapter.CircleListAdapter;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.Collections;

class ListHandler extends Handler {
	final CircleListFragment fragment;

	ListHandler(CircleListFragment circleListFragment) {
		this.fragment = circleListFragment;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			this.fragment.friendList = CircleManager.getInstance().getFriends();
			this.fragment.circleList = CircleManager.getInstance().getCircles();
			this.fragment.circleAdapter = new CircleListAdapter(this.fragment.context, this.fragment.friendListView,
					this.fragment.circleList);
			Collections.sort(this.fragment.circleList, this.fragment.new NullFirstComparator());
			this.fragment.circleListView.setAdapter(this.fragment.circleAdapter);
			ToastUtil.setListViewHeight(this.fragment.circleListView);
			this.fragment.friendAdapter.friends = this.fragment.friendList;
			this.fragment.friendAdapter.notifyDataSetChanged();
			ToastUtil.setListViewHeight(this.fragment.friendListView);
			return;
		// Any other what value is ignored, including the 2 posted by FriendListResultListener.
		default:
			return;
		}
	}
}
