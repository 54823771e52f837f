/*
 * Binds StockQuote items to rows of stock_trade_item, showing name, code, the sort key and a
 * quantity-by-lot-size label. Views are inflated once and kept in a StockTradeViewHolder on the
 * row's tag, so recycled rows only have their texts replaced.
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

public class StockTradeAdapter extends BaseAdapter {
	private Context context;
	public List<StockQuote> items = null;

	public StockTradeAdapter(Context con, List<StockQuote> stockitems) {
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

		StockTradeViewHolder groupitem = null;

		// Inflating with a null parent returns the row's root view unattached; the lint warning
		// for this is suppressed on the method.
		if (convertView == null) {
			groupitem = new StockTradeViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.stock_trade_item, null);
			groupitem.name = (TextView) convertView.findViewById(R.id.group_item_name);
			groupitem.num = (TextView) convertView.findViewById(R.id.group_item_num);
			groupitem.rate = (TextView) convertView.findViewById(R.id.group_item_rate);
			groupitem.codes = (TextView) convertView
					.findViewById(R.id.group_item_codes);
			convertView.setTag(groupitem);
		} else {
			groupitem = (StockTradeViewHolder) convertView.getTag();
		}

		groupitem.name.setText(item.getStockName());
		groupitem.codes.setText(item.getCode());
		groupitem.num.setText(item.getSortKey());
		// The quantity is formatted with no decimal places and joined to the lot size with "×".
		// For example, a quantity shown as 3 and a lot size of 100 give "3×100".
		groupitem.rate.setText(ToastUtil.formatDecimalPlaces(0, item.getQuantity()) + "×"
				+ item.getLotSize());

		return convertView;
	}

	public class StockTradeViewHolder {

		public TextView name, num, rate, codes;

	}

}
