/*
 * Adapter for the "more" page in night mode, where each row is a map giving an image resource id
 * and a label. Rows are inflated once and recycled with a view holder kept as the tag, and both
 * views are rewritten on every call.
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

import java.util.ArrayList;
import java.util.HashMap;

//更多页夜间模式下的适配器
public class MoreNightAdapter extends BaseAdapter {
	private Context context;
	private ArrayList<HashMap<String, Object>> data = null;

	public MoreNightAdapter(Context context, ArrayList<HashMap<String, Object>> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each map must hold "ItemImage" and "ItemText"; a missing key throws NullPointerException
		// when toString is called on its value.
		HashMap<String, Object> item = data.get(position);
		MoreNightViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new MoreNightViewHolder();
			convertView = (LayoutInflater.from(context)).inflate(R.layout.more_night_item, null);
			viewHolder.image = (CircularImage) convertView.findViewById(R.id.ItemImage);
			viewHolder.text = (TextView) convertView.findViewById(R.id.ItemText);
			// 为view设置标签
			convertView.setTag(viewHolder);
		} else {
			// 取出holder
			viewHolder = (MoreNightViewHolder) convertView.getTag();
		}
		// 设置资源
		viewHolder.image.setImageResource(Integer.parseInt(item.get("ItemImage").toString()));
		// The image above is parsed from the string form of the ItemImage value, so that value
		// must read as a decimal int resource id, or parseInt throws NumberFormatException.
		viewHolder.text.setText(item.get("ItemText").toString());

		return convertView;

	}

	// 缓存列表项中的控件
	public class MoreNightViewHolder {
		public CircularImage image;
		public TextView text;
	}

}
