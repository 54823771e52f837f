/*
 * Lists chat rooms, one row per RoomState in items, with avatar, unread badge, name, time and
 * message text. Rows reuse their inflated views through ViewHolder tags. Each avatar comes from
 * BitmapCache by a URL built from the image server and the room owner. A cached bitmap is shown at
 * once; otherwise a placeholder shows while the cache loads the image, and AvatarCallback then
 * sets it into that row's image view.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.BitmapCache;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.CircularImage;
import com.wellebex.jingyinghui.model.RoomState;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.List;

public class CircleListAdapter extends BaseAdapter {
	private Context context;
	private ListView listView;
	private BitmapCache bitmapCache;

	/**
	 * Read directly by getCount and getView, so it must be non-null; changes to it appear only
	 * after notifyDataSetChanged.
	 */
	public List<RoomState> items = null;

	public CircleListAdapter(Context context, ListView listView,
			List<RoomState> items) {
		this.context = context;
		this.items = items;
		bitmapCache = new BitmapCache(context);
		this.listView = listView;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		RoomState room = items.get(position);

		// Only a new row is inflated and has its views looked up; a recycled row takes its holder
		// from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.circle_friend_item, null);
			holder.avatarView = (CircularImage) convertView
					.findViewById(R.id.circle_item_icon);
			holder.redNumView = (TextView) convertView
					.findViewById(R.id.circle_item_red_num);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.circle_item_name);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.circle_item_time);
			holder.textView = (TextView) convertView
					.findViewById(R.id.circle_item_text);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// The avatar URL is the image server address with the owner string appended as it is.
		String url = JYHApplication.getInstance().getImgServer()
				+ items.get(position).getOwner();
		// The tag records which URL this image view last asked for.
		holder.avatarView.setTag(url);
		Bitmap a = bitmapCache.getBitmap(url);
		if (a != null)
			holder.avatarView.setImageBitmap(a);
		else {
			CircularImage avatar = holder.avatarView;
			avatar.setImageDrawable(context.getResources().getDrawable(R.drawable.user));
			// The image is requested at 50 dp in both width and height, converted to pixels by
			// ToastUtil.dpToPx.
			bitmapCache.loadBitmap(url, ToastUtil.dpToPx(50.0F), ToastUtil.dpToPx(50.0F),
					new AvatarCallback(this, avatar));
		}

		// A count of zero hides the badge; any other count, such as 3, shows it as the text "3".
		if (room.getCount()  == 0)
			holder.redNumView.setVisibility(View.GONE);
		else {
			holder.redNumView.setVisibility(View.VISIBLE);
			holder.redNumView.setText("" + room.getCount());
		}

		holder.nameView.setText(room.getDescription());
		holder.timeView.setText(room.getLastMessage());
		holder.textView.setText(room.getMessage());

		return convertView;
	}

	public class ViewHolder {

		public CircularImage avatarView;
		public TextView nameView;
		public TextView timeView;
		public TextView textView;
		public TextView redNumView;

	}

}
