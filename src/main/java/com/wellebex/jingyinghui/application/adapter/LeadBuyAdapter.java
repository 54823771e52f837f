/*
 * Binds StockQuote trade records to rows of lead_buy_stock_item, showing name, code, price,
 * quantity and a buy or sell label. Views are inflated once per row and kept in a
 * LeadBuyViewHolder on the view tag. The status value picks both the label and one shared red or
 * green colour for the price, quantity and status fields.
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

public class LeadBuyAdapter extends BaseAdapter{
	private Context context;
	private List<StockQuote> items=null;
	public LeadBuyAdapter(Context con, List<StockQuote> stockitems) {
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
		// The item is read before any view work, so position must be below items.size().
		StockQuote item = items.get(position);
		LeadBuyViewHolder groupitem = null;
		if (convertView == null) {
			groupitem =new LeadBuyViewHolder();

			convertView = LayoutInflater.from(context).inflate(
					R.layout.lead_buy_stock_item, null);
			groupitem.name  = (TextView) convertView.findViewById(R.id.pos_his_item_name);
			groupitem.time   = (TextView) convertView.findViewById(R.id.pos_his_item_time) ;
			groupitem.price   = (TextView) convertView.findViewById(R.id.pos_his_item_price) ;
			groupitem.num   = (TextView) convertView.findViewById(R.id.pos_his_item_num) ;
			groupitem.status    = (TextView) convertView.findViewById(R.id.pos_his_item_status) ;
			convertView.setTag(groupitem);
		}else{
			groupitem = (LeadBuyViewHolder) convertView.getTag();
		}
		
		groupitem.name.setText(item.getStockName());
		groupitem.time.setText(item.getCodeInfo().getCode());
		// Price comes from getRemark() formatted to two decimals, and quantity from getNotes()
		// formatted to none; both are passed in as strings.
		groupitem.price.setText(ToastUtil.formatDecimalPlaces(2, item.getRemark()));
		groupitem.num.setText(ToastUtil.formatDecimalPlaces(0, item.getNotes()));
		// "1" marks a buy, "2" a sell
		if(item.getStatus().equals("1")){
			// Text and colours are set together, so a recycled row switches all three fields at
			// once.
			groupitem.status.setText("买入");
			groupitem.price.setTextColor(context.getResources().getColor(R.color.red));
			groupitem.num.setTextColor(context.getResources().getColor(R.color.red));
			groupitem.status.setTextColor(context.getResources().getColor(R.color.red));
		}else if(item.getStatus().equals("2")){
			groupitem.status.setText("卖出");
			groupitem.price.setTextColor(context.getResources().getColor(R.color.green));
			groupitem.num.setTextColor(context.getResources().getColor(R.color.green));
			groupitem.status.setTextColor(context.getResources().getColor(R.color.green));
		}
		// A status other than "1" or "2" sets no label or colour, so the row keeps whatever the
		// recycled view last showed, or the layout defaults on a fresh view.
		return convertView;
	}
	
	public class LeadBuyViewHolder{
	
		public TextView name,time,price,num,status;

	}
}
