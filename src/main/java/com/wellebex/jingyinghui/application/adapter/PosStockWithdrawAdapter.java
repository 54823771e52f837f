/*
 * Binds StockQuote orders to rows of the pos_stock_withdraw_item layout. getView reuses the
 * ViewHolder of a recycled row. It then fills the name, the time, the price, two whole-number
 * quantities, a coloured buy or sell label, and an order status name, all taken from the quote's
 * fields.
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

public class PosStockWithdrawAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Public and kept by reference; getCount and getView read it, so it must be set to a non-null
	 * list.
	 */
	public List<StockQuote> orders = null;

	public PosStockWithdrawAdapter(Context context, List<StockQuote> stocks) {
		this.context = context;
		this.orders = stocks;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint({ "InflateParams", "ResourceAsColor" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StockQuote stock = orders.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.pos_stock_withdraw_item, null);
			holder.name = (TextView) convertView
					.findViewById(R.id.pos_stock_withdraw_name);
			holder.time = (TextView) convertView
					.findViewById(R.id.pos_stock_withdraw_time);
			holder.price = (TextView) convertView
					.findViewById(R.id.pos_stock_withdraw_price);
			holder.num = (TextView) convertView
					.findViewById(R.id.pos_stock_withdraw_num);
			holder.tag = (TextView) convertView
					.findViewById(R.id.pos_stock_withdraw_tag);
			holder.prop = (TextView) convertView
					.findViewById(R.id.pos_stock_withdraw_prop);
			holder.status = (TextView) convertView
					.findViewById(R.id.pos_stock_withdraw_status);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.name.setText(stock.getStockName());
		// The time comes from tag and the price from remark with two decimals. num comes from
		// notes and the tag view from extra, both with no decimals.
		holder.time.setText(ToastUtil.formatTimeHms(stock.getTag()));
		holder.price.setText(ToastUtil.formatDecimalPlaces(2, stock.getRemark()));
		holder.num.setText(ToastUtil.formatDecimalPlaces(0, stock.getNotes()));
		holder.tag.setText(ToastUtil.formatDecimalPlaces(0, stock.getExtra()));
		// Status "1" shows 买入 in red and status "2" shows 卖出 in green. Any other value leaves
		// prop's text and colour as they were on this view. getStatus() must be non-null.
		if (stock.getStatus().equals("1")) {
			holder.prop.setTextColor(context.getResources().getColor(
					R.color.red));
			holder.prop.setText("买入");
		} else if (stock.getStatus().equals("2")) {
			holder.prop.setTextColor(context.getResources().getColor(
					R.color.green));
			holder.prop.setText("卖出");
		}
		holder.status.setText(ToastUtil.getOrderStatusName(stock.getRank()));
		return convertView;
	}

	/**
	 * Caches the seven child views found when the row is first inflated.
	 */
	public class ViewHolder {
		public TextView name;
		public TextView time;
		public TextView price;
		public TextView num;
		public TextView tag;
		public TextView prop;
		public TextView status;
	}

}
