/*
 * Binds a stock list to rows that have a left info panel and a right action panel of fixed pixel
 * width holding top, alert and delete buttons. The mode field picks what the rate button shows:
 * change percent, price change, or latest price times cost price. Clicks leave through two
 * callbacks: the rate button asks sortListener to move to the next mode through RateClickListener,
 * and the three action buttons report the clicked view and row position to actionListener. getView
 * reads mode at bind time, so rows bound earlier keep their text until the list redraws them.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.model.StockQuote;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class MyStockAdapter extends BaseAdapter {

	private Context context = null;
	public List<StockQuote> items = new ArrayList<StockQuote>();
	/**
	 * getView reads this on every bind and RateClickListener reads it on every click. Values 0, 1
	 * and 2 are handled; any other value leaves the rate text untouched.
	 */
	int mode = 0;

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	/**
	 * Width in pixels given to the right action panel on every bind.
	 */
	private int width = 0;

	public MyStockAdapter(Context con, List<StockQuote> stockitems, int width) {
		context = con;
		items = stockitems;
		this.width = width;
	}

	public interface SortListener {
		public void onSortChanged(int mode);
	}

	/**
	 * RateClickListener calls this directly without a null check, so it has to be set before the
	 * rate button can be clicked.
	 */
	SortListener sortListener = null;

	public void setSortListener(SortListener listener) {
		sortListener = listener;
	}

	public interface ItemActionListener {
		public void onItemAction(View v, int index);
	}

	/**
	 * TopClickListener, AlertClickListener and DeleteClickListener all call this after checking it
	 * for null. Each passes the clicked view, and that view is the only thing that tells the three
	 * buttons apart.
	 */
	ItemActionListener actionListener = null;

	public void setActionListener(ItemActionListener listener) {
		actionListener = listener;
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
		// Unlike the other adapters in this package, this one uses row positions as ids.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final MyStockViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.my_stock_item, parent, false);
			holder = new MyStockViewHolder();
			holder.leftPanel = (LinearLayout) convertView
					.findViewById(R.id.item_left);
			holder.rightPanel = (LinearLayout) convertView
					.findViewById(R.id.item_right);
			holder.name = (TextView) convertView
					.findViewById(R.id.my_stock_item_name);
			holder.code = (TextView) convertView
					.findViewById(R.id.my_stock_item_code);
			holder.price = (TextView) convertView
					.findViewById(R.id.my_stock_item_price);
			holder.rate = (Button) convertView
					.findViewById(R.id.my_stock_item_rate);

			holder.topButton = (ImageButton) convertView
					.findViewById(R.id.stock_top);
			holder.alertButton = (ImageButton) convertView
					.findViewById(R.id.stock_alert);
			holder.deleteButton = (ImageButton) convertView
					.findViewById(R.id.stock_del);

			convertView.setTag(holder);
		} else {
			holder = (MyStockViewHolder) convertView.getTag();
		}
		// Layout params are applied on every bind, to fresh and recycled rows alike, so the left
		// panel always fills the row and the right panel always gets the configured width.
		LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		holder.leftPanel.setLayoutParams(leftParams);

		// the right panel holds the action buttons and has the given width
		LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(width,
				LinearLayout.LayoutParams.MATCH_PARENT);
		holder.rightPanel.setLayoutParams(rightParams);

		// For a position outside the list, the texts and colour keep what the recycled row had,
		// but the click listeners below are still attached.
		if (position < items.size()) {
			StockQuote item = items.get(position);
			holder.name.setText(item.getStockName());
			holder.code.setText(item.getCode());
			holder.price.setText(ToastUtil.formatDecimalPlaces(2, "" + item.getLatestPrice()));
			// Example in mode 1: a latest price of 10.50 and a previous close of 10.20 pass a
			// difference of about 0.30 to formatDecimalPlaces. A latest price near zero shows "--"
			// instead.
			if (mode == 0) {
				holder.rate.setText(ToastUtil.formatChangeRatePct(item.getLatestPrice(),
						item.getPreviousClose()));
			} else if (mode == 1) {
				if (ToastUtil.isNearZero(item.getLatestPrice())) {
					holder.rate.setText("--");
				} else {
					holder.rate.setText(ToastUtil.formatDecimalPlaces(2, ""
							+ (item.getLatestPrice() - item.getPreviousClose())));
				}
			} else if (mode == 2) {
				// Mode 2 shows latest price times cost price to two places, or "--" when that
				// product is near zero, for example when either price is 0.
				if (ToastUtil.isNearZero(item.getLatestPrice() * item.getCostPrice())) {
					holder.rate.setText("--");
				} else {
					holder.rate
							.setText(ToastUtil.formatDecimal(("" + item.getLatestPrice()
									* item.getCostPrice()), 2));
				}
			}
			// The background follows the change percent in every mode. "--" also begins with "-",
			// so it is excluded explicitly and gets red, like non-negative rates.
			if (ToastUtil
					.formatChangeRatePct(item.getLatestPrice(), item.getPreviousClose())
					.startsWith("-")
					&& !ToastUtil
							.formatChangeRatePct(item.getLatestPrice(), item.getPreviousClose())
							.equals("--")) {
				holder.rate.setBackgroundColor(context.getResources().getColor(
						R.color.green));
			} else {
				holder.rate.setBackgroundColor(context.getResources().getColor(
						R.color.red));
			}
		}

		// Listeners are replaced on every bind, so the buttons of a recycled row report its
		// current position and not the one the row was first created for.
		holder.rate.setOnClickListener(new RateClickListener(this));
		holder.topButton.setOnClickListener(new TopClickListener(this, position));
		holder.alertButton.setOnClickListener(new AlertClickListener(this, position));
		holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));

		return convertView;
	}

	/**
	 * Caches the row's panels, labels and buttons; it is stored as the row view's tag.
	 */
	static class MyStockViewHolder {
		LinearLayout leftPanel, rightPanel;
		public TextView name, code, price;
		public Button rate;

		public ImageButton topButton, alertButton, deleteButton;
	}
}
