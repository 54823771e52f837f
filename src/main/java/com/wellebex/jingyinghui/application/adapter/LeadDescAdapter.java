/*
 * Renders a list of Pair entries as two-text rows: the key goes in the title view and the value in
 * the description view. Inflated rows are reused through a ViewHolder stored in the row's tag.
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
import com.wellebex.jingyinghui.model.Pair;

import java.util.List;

/**
 * 掌门基本信息adapter
 */
public class LeadDescAdapter extends BaseAdapter {
    /**
     * Held by reference, so count and rows follow later changes to this list once the adapter is
     * notified.
     */
    private List<Pair> items = null;
    private Context         context;

    public LeadDescAdapter(Context context, List<Pair> items) {
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint({ "InflateParams", "NewApi" })
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // position must lie within items; getItem returns null and getItemId returns 0, so rows
        // come only from this list.
        Pair item = this.items.get(position);

        if (convertView == null) {
            holder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(this.context);
            // A null root means the item root's layout_ attributes are not applied.
            convertView = inflater.inflate(R.layout.group_desc_item, null);
            
            holder.titleView = (TextView) convertView.findViewById(R.id.lead_desc_title);
            holder.descView = (TextView) convertView.findViewById(R.id.lead_desc_desc);
            
            // ViewHolder 与 convertView 绑定至 converView
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both views are set on every bind, so a recycled row shows no text from the pair it
        // showed before.
        holder.titleView.setText(item.getKey());
        holder.descView.setText(item.getValue());
        return convertView;
    }
    
    public class ViewHolder {
        public TextView titleView, descView;
    }
}
