/*
 * Binds a list of ChatSession objects to rows of the circle_friend_item layout, one row per
 * session in list order. getView inflates a row on first use and caches its child views in a
 * ViewHolder stored as the view's tag. On every call it refills the icon, the unread badge and
 * three text fields from the session at that position. The friends list is kept by reference, not
 * copied.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.view.CircularImage;
import com.wellebex.jingyinghui.model.ChatSession;
import com.wellebex.jingyinghui.ta.TAApplication;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.List;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.packet.Message;

public class CircleFriendAdapter extends BaseAdapter {
	private Context context;

	private TAApplication app;

	public interface MessageClickListener {
		void onMessageClick(Chat chatObj, Message message, int chatItemIndex);
	}

	/**
	 * Public and read directly by getCount and getView, so it must be non-null before the list
	 * view asks for rows.
	 */
	public List<ChatSession> friends = null;
	private MessageClickListener listener = null;

	public CircleFriendAdapter(Context context, TAApplication app,
			List<ChatSession> stocks) {
		this.context = context;
		this.friends = stocks;

		this.app = app;
	}

	public void setListener(MessageClickListener l) {
		listener = l;
	}

	@Override
	public int getCount() {
		return friends.size();
	}

	@Override
	public Object getItem(int position) {
		// No item object or id is exposed; rows are read from friends by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ChatSession friend = friends.get(position);
		ViewHolder holder;
		// A recycled row already carries its ViewHolder, so findViewById runs only once for each
		// inflated view.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.circle_friend_item, null);
			holder.icon = (CircularImage) convertView
					.findViewById(R.id.circle_item_icon);
			holder.redNum = (TextView) convertView
					.findViewById(R.id.circle_item_red_num);
			holder.name = (TextView) convertView
					.findViewById(R.id.circle_item_name);
			holder.time = (TextView) convertView
					.findViewById(R.id.circle_item_time);
			holder.text = (TextView) convertView
					.findViewById(R.id.circle_item_text);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		ToastUtil.loadUserImage(context, app, friend.getSubject(), holder.icon);

		// A count of zero hides the badge entirely; any other count, such as 4, shows the badge
		// with the text "4".
		if (friend.getUnreadCount() == 0)
			holder.redNum.setVisibility(View.GONE);
		else {
			holder.redNum.setVisibility(View.VISIBLE);
			// Concatenating with "" passes a String, because TextView.setText(int) would treat the
			// number as a string resource id.
			holder.redNum.setText("" + friend.getUnreadCount());
		}

		holder.name.setText(friend.getLastMessage());
		holder.text.setText(friend.getAvatar());
		holder.time.setText(friend.getNote());
		return convertView;
	}

	/**
	 * Holds the five child views looked up once for each inflated row.
	 */
	public class ViewHolder {
		public CircularImage icon;
		public TextView redNum;
		public TextView name;
		public TextView time;
		public TextView text;
	}

}
