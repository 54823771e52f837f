/*
 * Binds StockQuote items to rows of pos_stock_item: name, code, a share count, and the values of
 * getBuyLevel, getTimeStamp, getSellLevel, getPriceTag and getOpenPrice. Rows are inflated once,
 * and their eight TextViews are kept in a PosStockViewHolder on the view tag. getOpenPrice
 * supplies the percentage text, and its leading character also picks a red or green colour for six
 * of the eight fields; name and code are left uncoloured.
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

public class PosStockAdapter extends BaseAdapter {
	private Context context;
	public List<StockQuote> items = null;

	public PosStockAdapter(Context con, List<StockQuote> stockitems) {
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
		// The item is fetched first, so a position outside items throws before any view is
		// touched.
		StockQuote item = items.get(position);
		PosStockViewHolder groupitem = null;
		if (convertView == null) {
			groupitem = new PosStockViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.pos_stock_item, null);
			groupitem.name = (TextView) convertView.findViewById(R.id.pos_stock_name);
			groupitem.code = (TextView) convertView.findViewById(R.id.pos_stock_code);
			groupitem.nums = (TextView) convertView.findViewById(R.id.pos_stock_nums);
			groupitem.market = (TextView) convertView
					.findViewById(R.id.pos_stock_market);
			groupitem.cost = (TextView) convertView.findViewById(R.id.pos_stock_cost);
			groupitem.newPrice = (TextView) convertView
					.findViewById(R.id.pos_stock_new_price);
			groupitem.profit = (TextView) convertView
					.findViewById(R.id.pos_stock_profit);
			groupitem.profitRate = (TextView) convertView
					.findViewById(R.id.pos_stock_profit_rate);
		
			convertView.setTag(groupitem);
		} else {
			groupitem = (PosStockViewHolder) convertView.getTag();
		}
		groupitem.name.setText(item.getStockName());
		groupitem.code.setText(item.getCode());
		// The short name value is shown with the unit 股 appended, so "300" becomes "300股".
		groupitem.nums.setText(item.getShortName() + "股");
		groupitem.market.setText(item.getBuyLevel());
		groupitem.cost.setText(item.getTimeStamp());
		groupitem.newPrice.setText(item.getSellLevel());
		// Concatenating with "" means setText receives a String, whatever type formatAmountUnit
		// returns.
		groupitem.profit.setText("" + ToastUtil.formatAmountUnit(item.getPriceTag()));
		// getOpenPrice() must parse as a double; a non-numeric value throws NumberFormatException
		// here.
		groupitem.profitRate.setText(ToastUtil
				.formatPercent(Double.parseDouble(item.getOpenPrice())));

		// a negative profit rate is shown in green, everything else in red
		if (item.getOpenPrice().startsWith("-")) {
			// The test reads the raw string, not the parsed number: "-0.5" turns green, while
			// "0.5" and "+0.5" turn red.
			groupitem.nums.setTextColor(context.getResources().getColor(
					R.color.green));
			groupitem.market.setTextColor(context.getResources().getColor(
					R.color.green));
			groupitem.cost.setTextColor(context.getResources().getColor(
					R.color.green));
			groupitem.newPrice.setTextColor(context.getResources().getColor(
					R.color.green));
			groupitem.profit.setTextColor(context.getResources().getColor(
					R.color.green));
			groupitem.profitRate.setTextColor(context.getResources().getColor(
					R.color.green));

		} else {
			// Both branches set all six colours, so a recycled row never keeps a colour from the
			// other branch.
			groupitem.nums.setTextColor(context.getResources().getColor(
					R.color.red));
			groupitem.market.setTextColor(context.getResources().getColor(
					R.color.red));
			groupitem.cost.setTextColor(context.getResources().getColor(
					R.color.red));
			groupitem.newPrice.setTextColor(context.getResources().getColor(
					R.color.red));
			groupitem.profit.setTextColor(context.getResources().getColor(
					R.color.red));
			groupitem.profitRate.setTextColor(context.getResources().getColor(
					R.color.red));

		}

		return convertView;
	}

	/**
	 * Caches the row's eight TextViews on the view tag.
	 */
	public class PosStockViewHolder {
		public TextView name, code, nums, market, cost, newPrice, profit,
				profitRate;
	}
}
