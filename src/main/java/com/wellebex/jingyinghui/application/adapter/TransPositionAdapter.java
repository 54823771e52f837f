/*
 * Shows one list row per StockQuote in the list passed in, inflating trans_pos_item for each new
 * row and caching its views in a ViewHolder kept as the row's tag, so recycled rows skip the
 * findViewById lookups. getView fills the name, then a status label and its colour chosen from
 * getPinyinCode(), then the time, price and number texts from getPinyin(), getFullName() and
 * getMarketCode().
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

import java.util.List;

public class TransPositionAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Held by reference as passed in, not copied, and read live by getCount and getView; a null
	 * list makes both throw.
	 */
	private List<StockQuote> items = null;

	public TransPositionAdapter(Context context, List<StockQuote> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int pos) {
		// Returns null for every position, so callers must reach the quote through the list
		// itself, not through the adapter.
		return null;
	}

	@Override
	public long getItemId(int pos) {
		// Every row reports the same id, 0.
		return 0;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		StockQuote stock = items.get(position);

		// A null convertView means there is no recycled row to reuse. Inflating with a null parent
		// drops the layout parameters of the item's root view.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.trans_pos_item, null);
			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.trans_pos_item_layout);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.trans_pos_item_name);
			holder.timeView = (TextView) convertView
					.findViewById(R.id.trans_pos_itme_time);
			holder.priceView = (TextView) convertView
					.findViewById(R.id.trans_pos_item_price);
			holder.numView = (TextView) convertView
					.findViewById(R.id.trans_pos_item_num);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.trans_pos_item_status);

			// Storing the holder as the tag is what lets the else branch below recover it when the
			// row is reused.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.nameView.setText(stock.getStockName());
		// The direction code comes from getPinyinCode(). "0" (buy) and "2" (add) show in red, and
		// "1" (sell) and "3" (reduce) show in green. Any other code clears the status view.
		if ("0".equals(stock.getPinyinCode())) {
			holder.statusView.setText("买入");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.red));
		} else if ("1".equals(stock.getPinyinCode())) {
			holder.statusView.setText("卖出");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.green));
		} else if ("2".equals(stock.getPinyinCode())) {
			holder.statusView.setText("增持");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.red));
		} else if ("3".equals(stock.getPinyinCode())) {
			holder.statusView.setText("减持");
			holder.statusView.setTextColor(context.getResources().getColor(
					R.color.green));
		} else {
			// Only the text is cleared here, so a recycled row keeps the red or green colour from
			// its previous use.
			holder.statusView.setText("");
		}
		holder.timeView.setText(stock.getPinyin());
		holder.priceView.setText(stock.getFullName());
		holder.numView.setText(stock.getMarketCode());

		return convertView;
	}

	/**
	 * An inner, non-static class, so each holder also keeps a reference to its adapter. Its fields
	 * are set once, when the row is inflated.
	 */
	public class ViewHolder {
		public TextView nameView;
		public TextView timeView;
		public TextView priceView;
		public TextView numView;
		public TextView statusView;
		public LinearLayout layout;
	}
}
