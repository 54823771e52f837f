/*
 * Binds StockQuote items to rows of stock_item, showing name, code, full name and a percentage
 * built from the unit value. Each row is inflated once and keeps its four TextViews in a
 * GroupStockViewHolder stored as the view tag, so a recycled view only needs its texts reset.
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
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.List;

public class GroupStockAdapter extends BaseAdapter {
	private Context context;
	public List<StockQuote> items=null;

	public GroupStockAdapter(Context con, List<StockQuote> stockitems) {
		context = con;
		items = stockitems;
	
	}
	@Override
	public int getCount() {
		return items.size();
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
		StockQuote item = items.get(position);
		GroupStockViewHolder groupitem = null;
		// A null convertView means there is no row to recycle, so the layout is inflated and its
		// views are looked up once; later calls read them back from the tag.
		if (convertView == null) {
			groupitem =new GroupStockViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.stock_item, null);
			groupitem.name  = (TextView) convertView.findViewById(R.id.group_item_name);
			groupitem.num   = (TextView) convertView.findViewById(R.id.group_item_num) ;
			groupitem.rate   = (TextView) convertView.findViewById(R.id.group_item_rate) ;
			groupitem.codes   = (TextView) convertView.findViewById(R.id.group_item_codes) ;
			convertView.setTag(groupitem);
		}else{
			groupitem = (GroupStockViewHolder) convertView.getTag();
		}
		
		groupitem.name.setText(item.getStockName());
		groupitem.codes.setText(item.getCode());
		groupitem.num.setText(item.getFullName());
		// getUnit() must hold a number string: Double.parseDouble throws NumberFormatException for
		// anything else and NullPointerException for null.
		groupitem.rate.setText(ToastUtil.formatPercent(Double.parseDouble(item.getUnit())));
		
		return convertView;
	}
	
	public class GroupStockViewHolder{
	
		public TextView name,num,rate,codes;

	}


}
