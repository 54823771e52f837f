/*
 * Binds a list of StockQuote orders to rows of the history_stock_item layout. getView reuses the
 * ViewHolder of a recycled row. It then writes the name, the formatted time, the price with two
 * decimals, the quantity with none, the order status name, and a buy or sell label built from two
 * status codes.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.List;

public class PosHistoryAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Kept by reference and read by getCount and getView, so it must not be null.
	 */
	private List<StockQuote> orders = null;

	public PosHistoryAdapter(Context context, List<StockQuote> stocks) {
		this.context = context;
		this.orders = stocks;
	}

	@Override
	public int getCount() {
		return orders.size();
	}

	@Override
	public Object getItem(int position) {
		// Rows are read from orders by position; no item object or id is offered.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StockQuote stock = orders.get(position);
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(this.context).inflate(
					R.layout.history_stock_item, null);
			holder.layout=(LinearLayout) convertView.findViewById(R.id.pos_history_layout);
			holder.name = (TextView) convertView
					.findViewById(R.id.pos_his_item_name);
			holder.time = (TextView) convertView
					.findViewById(R.id.pos_his_item_time);
			holder.price = (TextView) convertView
					.findViewById(R.id.pos_his_item_price);
			holder.num = (TextView) convertView
					.findViewById(R.id.pos_his_item_num);
			holder.status = (TextView) convertView
					.findViewById(R.id.pos_his_item_status);
			holder.bs = (TextView) convertView
					.findViewById(R.id.pos_his_item_bs);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.name.setText(stock.getStockName());
		// The tag field supplies the time, remark supplies the price, extra supplies the quantity
		// and rank supplies the status name.
		holder.time.setText(ToastUtil.formatTimeHms(stock.getTag()));
		holder.price.setText(ToastUtil.formatDecimalPlaces(2, stock.getRemark()));
		holder.num.setText(ToastUtil.formatDecimalPlaces(0, stock.getExtra()));
		holder.status.setText(ToastUtil.getOrderStatusName(stock.getRank()));
		// Status "1" gives a buy label and status "2" gives a sell label. A tradeStatus of "2"
		// turns either label into its cancelled form; for example, status "2" with tradeStatus "2"
		// shows 撤卖出. getStatus() must be non-null, because equals is called on it.
		if (stock.getStatus().equals("1")) {
			// Putting the literal first lets a null tradeStatus fall through to the plain label.
			if("2".equals(stock.getTradeStatus()))
				holder.bs.setText("撤买入");
			else
				holder.bs.setText("买入");
		} else if (stock.getStatus().equals("2")) {
			if("2".equals(stock.getTradeStatus()))
				holder.bs.setText("撤卖出");
			else
				holder.bs.setText("卖出");
		}
		
		return convertView;
	}

	/**
	 * Holds the row's child views, found once for each inflated row and reused when the row is
	 * recycled.
	 */
	public class ViewHolder {
		public TextView name;
		public TextView time;
		public TextView price;
		public TextView num;
		public TextView status;
		public LinearLayout layout;
		public TextView bs;
	}

}
