/*
 * Detail list adapter where each row shows the name, the extra text as time, and the description
 * of one Entry. It inflates the detail layout once per row and recycles rows through a tagged view
 * holder. setData swaps the backing list, and the list view only redraws after the caller notifies
 * the adapter.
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
import com.wellebex.jingyinghui.model.Entry;

import java.util.List;

public class MessageDetailAdapter extends BaseAdapter {
	private Context context;
	private List<Entry> messages = null;
	
	public MessageDetailAdapter(Context context,List<Entry> messages) {
		this.context = context;
		this.messages = messages;		
	}

	/**
	 * Replaces the reference only, so getCount and getView read the new list at the next layout
	 * pass.
	 */
	public void setData(List<Entry> messages) {
		this.messages = messages;	
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null and 0, because getView reads rows from the list by position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Entry entry = messages.get(position);
		MessageDetailViewHolder viewHolder ;
		if(null == convertView){
			viewHolder= new MessageDetailViewHolder();
			convertView = (LayoutInflater.from(context)).inflate(R.layout.message_detail_item, null);
			// The detail layout reuses the message_item_* ids.
			viewHolder.name=(TextView) convertView.findViewById(R.id.message_item_name);
			viewHolder.time=(TextView) convertView.findViewById(R.id.message_item_time);
			viewHolder.text=(TextView) convertView.findViewById(R.id.message_item_text);
			// 为view设置标签 
			convertView.setTag(viewHolder);
		}else {
			// 取出holder 
			viewHolder=(MessageDetailViewHolder) convertView.getTag(); 
		}
        
		viewHolder.name.setText(entry.getName());
		viewHolder.time.setText(entry.getExtra());
		viewHolder.text.setText(entry.getDescription());
		
	   
		return convertView;
	}
	
	// 缓存列表项中的控件
	public class MessageDetailViewHolder{
		public TextView name;
		public TextView time;
		public TextView text;
	}

}
