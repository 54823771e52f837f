/*
 * List adapter for message entries, where each row shows a round rank icon, a name, a time and a
 * description from one Entry. Rows are inflated once and then recycled, with the looked-up views
 * cached in a holder kept as the row's tag. The message list is held by reference, so the caller's
 * changes to it appear on the next redraw.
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
import com.wellebex.jingyinghui.model.Entry;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.List;

public class MessageAdapter extends BaseAdapter {
	private Context context;
	private List<Entry> messages = null;

	public MessageAdapter(Context context,List<Entry> messages) {
		this.context = context;
		this.messages = messages;
		
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId give null and 0 for every row, because getView reads entries
		// straight from the list by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Position must lie within the list, whose size getCount reports.
		Entry entry = messages.get(position);
		MessageViewHolder viewHolder ;
		if(null == convertView){
			viewHolder= new MessageViewHolder();
			convertView = (LayoutInflater.from(context)).inflate(R.layout.message_item, null);
			// The holder is filled once per inflated row, so findViewById does not run again on
			// recycled rows.
			viewHolder.icon=(CircularImage) convertView.findViewById(R.id.message_item_icon);
			viewHolder.name=(TextView) convertView.findViewById(R.id.message_item_name);
			viewHolder.time=(TextView) convertView.findViewById(R.id.message_item_time);
			viewHolder.text=(TextView) convertView.findViewById(R.id.message_item_text);
			// 为view设置标签
			convertView.setTag(viewHolder);
		}else {
			// 取出holder
			viewHolder=(MessageViewHolder) convertView.getTag();
		}
		//设置资源
		viewHolder.icon.setImageDrawable(ToastUtil.loadRawDrawable(entry.getRank()));
		// Name and description are set on every call, so a recycled row never shows the previous
		// entry's text.
		viewHolder.name.setText(entry.getName());
		// Time is written when extra is present and cleared otherwise, so a reused row does not
		// keep the time it showed before.
		if(entry.getExtra()!=null)
		{   
		     viewHolder.time.setText(entry.getExtra());
		}
		else
		{
		     viewHolder.time.setText("");
		}
		viewHolder.text.setText(entry.getDescription());
		return convertView;
	}
	
	// 缓存列表项中的控件
	public class MessageViewHolder {
		public CircularImage icon;
		public TextView name;
		public TextView time;
		public TextView text;
	}

}
