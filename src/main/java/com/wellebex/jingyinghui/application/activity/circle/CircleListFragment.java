/*
 * Shows the user's friends and circles in two list views backed by CircleManager's lists, and
 * opens a person or room chat on tap. Every refresh goes through uiHandler message 1, which
 * ListHandler answers by reloading both lists and sorting the circles. Message 1 is posted on view
 * creation, on each later resume, and on each new circle message via circleListener. onResume also
 * calls loadMyCircles and registers circleListener, and onPause calls setReady.
 */
package com.wellebex.jingyinghui.application.activity.circle;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.CircleFriendAdapter;
import com.wellebex.jingyinghui.application.adapter.CircleListAdapter;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.ChatSession;
import com.wellebex.jingyinghui.model.RoomState;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class CircleListFragment extends Fragment {
	CircleFriendAdapter friendAdapter;
	CircleListAdapter circleAdapter;
	Context context = null;
	ListView friendListView;
	List<ChatSession> friendList = new ArrayList();
	List<RoomState> circleList = new ArrayList();
	ListView circleListView;
	/**
	 * Set false at the end of onCreateView, so the onResume that follows the first view creation
	 * skips a second refresh; later resumes post one.
	 */
	boolean initialLoad = true;
	BaseRequestListener.Callback friendListener = new FriendListResultListener(this);
	Handler uiHandler = new ListHandler(this);
	private CircleManager.NewMessageListener circleListener = new CircleRefreshListener(this);

	// Descending by last message; a circle with a last message comes before one without
	public class NullFirstComparator implements Comparator {
		@Override
		public int compare(Object obj, Object obj2) {
			RoomState roomState = (RoomState) obj;
			RoomState roomState2 = (RoomState) obj2;
			// Two circles without a last message are equal.
			if (roomState.getLastMessage() == null && roomState2.getLastMessage() == null) {
				return 0;
			}
			// Example with both set: last messages "b" and "a" give compareTo > 0, so the result
			// is -1 and "b" sorts first. With only the first set, the else branch returns -1; with
			// only the second set, the result is 1.
			if (roomState.getLastMessage() == null || roomState2.getLastMessage() != null) {
				return (roomState2.getLastMessage() == null || roomState.getLastMessage() != null)
						? roomState.getLastMessage().compareTo(roomState2.getLastMessage()) > 0 ? -1
								: roomState.getLastMessage().compareTo(roomState2.getLastMessage()) < 0 ? 1 : 0 : 1;
			} else {
				return -1;
			}
		}
	}

	// Ascending by last message; a circle without a last message comes before one with it
	public class NullLastComparator implements Comparator {
		@Override
		public int compare(Object obj, Object obj2) {
			RoomState roomState = (RoomState) obj;
			RoomState roomState2 = (RoomState) obj2;
			// Two circles without a last message are equal.
			if (roomState.getLastMessage() == null && roomState2.getLastMessage() == null) {
				return 0;
			}
			// Example with both set: "b" against "a" returns 1, so "a" sorts first. With only the
			// first set, the else branch returns 1; with only the second set, the result is -1.
			if (roomState.getLastMessage() == null || roomState2.getLastMessage() != null) {
				return (roomState2.getLastMessage() == null || roomState.getLastMessage() != null)
						? roomState.getLastMessage().compareTo(roomState2.getLastMessage()) > 0 ? 1
								: roomState.getLastMessage().compareTo(roomState2.getLastMessage()) < 0 ? -1 : 0 : -1;
			} else {
				return 1;
			}
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The context is the host activity. Both click listeners cast it to TAActivity, so the
		// fragment must be hosted by one.
		this.context = getActivity();
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		View inflate = layoutInflater.inflate(R.layout.maincircle, viewGroup, false);
		this.friendList = CircleManager.getInstance().getFriends();
		this.circleList = CircleManager.getInstance().getCircles();
		this.friendListView = (ListView) inflate.findViewById(R.id.circle_friend_list);
		this.circleListView = (ListView) inflate.findViewById(R.id.circle_room_list);
		this.circleAdapter = new CircleListAdapter(this.context, this.friendListView, this.circleList);
		this.circleListView.setAdapter(this.circleAdapter);
		this.friendAdapter = new CircleFriendAdapter(this.context, JYHApplication.getInstance(), this.friendList);
		this.friendListView.setAdapter(this.friendAdapter);
		ToastUtil.setListViewHeight(this.circleListView);
		this.friendListView.setOnItemClickListener(new FriendItemClickListener(this));
		this.circleListView.setOnItemClickListener(new RoomItemClickListener(this));
		// Queues the first reload on uiHandler instead of running it inside onCreateView.
		this.uiHandler.sendEmptyMessage(1);
		this.initialLoad = false;
		return inflate;
	}

	@Override
	public void onPause() {
		super.onPause();
		CircleManager.getInstance().setReady();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The lists are fetched from CircleManager again after loadMyCircles, so the fields refer
		// to whatever lists the manager holds at this point.
		CircleManager.getInstance().loadMyCircles(this.context);
		this.friendList = CircleManager.getInstance().getFriends();
		this.circleList = CircleManager.getInstance().getCircles();
		if (!this.initialLoad) {
			this.uiHandler.sendEmptyMessage(1);
		}
		// Registered on every resume, so new circle messages post refresh message 1 through
		// CircleRefreshListener.
		CircleManager.getInstance().setMessageListener(this.context, this.circleListener);
	}
}
