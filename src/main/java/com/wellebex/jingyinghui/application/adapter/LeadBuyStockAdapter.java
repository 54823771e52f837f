/*
 * List adapter for lead-buy stock entries. It binds each StockQuote to a reused row showing name,
 * stock code, price with two decimals, quantity from getNotes with none, and a buy/sell label. The
 * price, quantity and label are tinted red for status "1" and green for "2".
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

public class LeadBuyStockAdapter extends BaseAdapter {
	/**
	 * Caches the row's five views, stored as the row's tag and reused for recycled rows.
	 */
	public class LeadBuyViewHolder {
		public TextView nameView;
		public TextView timeView;
		public TextView priceView;
		public TextView numView;
		public TextView statusView;
	}

	/**
	 * Held by reference. getCount and getView read it directly, so it must not be null.
	 */
	private List<StockQuote> tradeList = null;
	private Context context;

	public LeadBuyStockAdapter(Context context, List<StockQuote> tradeList) {
		this.context = context;
		this.tradeList = tradeList;
	}

	@Override
	public int getCount() {
		return tradeList.size();
	}

	@Override
	public Object getItem(int position) {
		// Always null, and getItemId always returns 0. Binding works from positions in tradeList.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		StockQuote stock = tradeList.get(position);
		LeadBuyViewHolder holder = null;
		if (convertView == null) {
			holder = new LeadBuyViewHolder();
			// Inflated without a parent, so the item root's layout params are ignored.
			convertView = LayoutInflater.from(context).inflate(
					R.layout.lead_buy_stock_item, null);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.pos_his_item_name);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.pos_his_item_time);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.pos_his_item_price);
			holder.numView = (TextView) convertView
					.findViewById(R.id.pos_his_item_num);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.pos_his_item_status);
			convertView.setTag(holder);
		} else {
			holder = (LeadBuyViewHolder) convertView.getTag();
		}
		holder.nameView.setText(stock.getStockName());
		// The view named for time shows the stock code taken from getCodeInfo.
		holder.timeView.setText(stock.getCodeInfo().getCode());
		holder.priceView.setText(ToastUtil.formatDecimalPlaces(2, stock.getRemark()));
		holder.numView.setText(ToastUtil.formatDecimalPlaces(0, stock.getNotes()));

		// Buys are shown in red, sells in green
		if (stock.getStatus().equals("1")) {
			holder.statusView.setText("买入");
			holder.priceView.setTextColor(context.getResources().getColor(
					R.color.red));
			holder.numView.setTextColor(context.getResources().getColor(
					R.color.red));
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.red));
		} else if (stock.getStatus().equals("2")) {
			holder.statusView.setText("卖出");
			holder.priceView.setTextColor(context.getResources().getColor(
					R.color.green));
			holder.numView.setTextColor(context.getResources().getColor(
					R.color.green));
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.green));
		}
		return convertView;
	}

}
