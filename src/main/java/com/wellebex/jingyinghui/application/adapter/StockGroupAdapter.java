/*
 * Binds product entries to rows that show a round avatar, name, currency, up to three
 * comma-separated tags, a coloured percentage and a marker for recently viewed codes. The adapter
 * registers itself as the ListView's scroll listener so that avatar downloads start only for
 * visible rows. getView shows a cached bitmap or a placeholder and tags the avatar with its URL;
 * loadVisible later finds those views by tag and starts BitmapCache loads. Loads run once on the
 * first scroll callback that reports visible rows, and again each time scrolling comes to rest.
 * The mode field chooses which value feeds the percentage.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.BitmapCache;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.CircularImage;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StockGroupAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
	private Context context;
	public List<ProductDetail> items = null;
	private BitmapCache imageLoader;
	private ListView listView;
	/**
	 * First visible position and row count from the latest onScroll; they are reused when
	 * scrolling goes idle.
	 */
	private int firstVisible;
	private int visibleCount;
	/**
	 * Stays true until the first onScroll with visible rows has run loadVisible. getView never
	 * downloads, so without this first pass the opening screen would keep placeholders until a
	 * scroll ends.
	 */
	private boolean pendingLoad = true;
	/**
	 * Selects the percentage source in getView: 0, 2 and 3 are handled, and with 1 or any other
	 * value the rate text is not set.
	 */
	private int mode = 0;

	public int getMode() {
		return mode;
	}

	public void setMode(int mode) {
		this.mode = mode;
	}

	public StockGroupAdapter(Context con, ListView listView,
			List<ProductDetail> stockitems) {
		context = con;
		items = stockitems;
		this.listView = listView;
		imageLoader = new BitmapCache(context);
		// This replaces any scroll listener the ListView already had, so the adapter must be built
		// with the same ListView it feeds.
		this.listView.setOnScrollListener(this);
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
		ProductDetail item = items.get(position);
		StockGroupViewHolder groupitem = null;
		if (convertView == null) {
			groupitem = new StockGroupViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.stockgroup_item,
					null);
			groupitem.avatar = (CircularImage) convertView
					.findViewById(R.id.group_item_icon);
			groupitem.name = (TextView) convertView.findViewById(R.id.group_item_name);
			groupitem.num = (TextView) convertView.findViewById(R.id.group_item_num);
			groupitem.rate = (TextView) convertView.findViewById(R.id.group_item_rate);
			groupitem.tag1 = (TextView) convertView.findViewById(R.id.group_item_tag1);
			groupitem.tag2 = (TextView) convertView.findViewById(R.id.group_item_tag2);
			groupitem.tag3 = (TextView) convertView.findViewById(R.id.group_item_tag3);
			groupitem.flow = (TextView) convertView.findViewById(R.id.group_item_flow);

			convertView.setTag(groupitem);
		} else {
			groupitem = (StockGroupViewHolder) convertView.getTag();
		}

		// the avatar url doubles as the view tag so loadVisible can find the view
		groupitem.avatar.setTag(JYHApplication.getInstance().getImgServer()
				+ items.get(position).getManager());

		// Only the cache is checked here, so rows that appear during a fling show the placeholder
		// until scrolling goes idle and loadVisible runs.
		loadImage(groupitem.avatar, JYHApplication.getInstance().getImgServer()
				+ items.get(position).getManager());

		groupitem.name.setText(item.getName());
		groupitem.num.setText("" + item.getCurrency());

		// Example: issuer "a,b" fills tag1 and tag2 and hides tag3, and "a,b,c,d" shows only the
		// first three tags. An empty issuer still splits into one empty string, so tag1 is shown
		// blank.
		String[] tags = item.getIssuer().split(",");
		List<TextView> tagList = new ArrayList<TextView>();
		tagList.add(groupitem.tag1);
		tagList.add(groupitem.tag2);
		tagList.add(groupitem.tag3);

		int max = tags.length;
		if (tags.length > tagList.size()) {
			max = tagList.size();
		}

		for (int i = 0; i < max; i++) {
			TextView tag = tagList.get(i);
			tag.setText(tags[i]);
			tag.setVisibility(View.VISIBLE);
		}
		// Unused tag views are hidden explicitly because a recycled row may have shown them
		// before.
		for (int i = max; i < tagList.size(); i++) {
			tagList.get(i).setVisibility(View.GONE);
		}

		// Colour follows the sign prefix of the raw string: "-" gives green, and "+" or no sign
		// gives red. For example, "-2.1" is parsed and formatted as a percentage and shown in
		// green. Modes 2 and 3 repeat this rule with their own values.
		if (mode == 0) {
			groupitem.rate.setText(ToastUtil.formatPercent(Double.parseDouble(item
					.getMaxInvest())));
			if (item.getMaxInvest().startsWith("+")) {
				groupitem.rate.setTextColor(context.getResources().getColor(
						R.color.red));
			} else if (item.getMaxInvest().startsWith("-")) {
				groupitem.rate.setTextColor(context.getResources().getColor(
						R.color.green));
			} else {
				groupitem.rate.setTextColor(context.getResources().getColor(
						R.color.red));
			}
		} else if (mode == 2) {
			groupitem.rate.setText(ToastUtil.formatPercent(Double.parseDouble(item
					.getImageUrl())));
			if (item.getImageUrl().startsWith("+")) {
				groupitem.rate.setTextColor(context.getResources().getColor(
						R.color.red));
			} else if (item.getImageUrl().startsWith("-")) {
				groupitem.rate.setTextColor(context.getResources().getColor(
						R.color.green));
			} else {
				groupitem.rate.setTextColor(context.getResources().getColor(
						R.color.red));
			}
		} else if (mode == 3) {
			groupitem.rate.setText(ToastUtil.formatPercent(Double.parseDouble(item
					.getLink())));
			if (item.getLink().startsWith("+")) {
				groupitem.rate.setTextColor(context.getResources().getColor(
						R.color.red));
			} else if (item.getLink().startsWith("-")) {
				groupitem.rate.setTextColor(context.getResources().getColor(
						R.color.green));
			} else {
				groupitem.rate.setTextColor(context.getResources().getColor(
						R.color.red));
			}
		}
		// The flow marker is shown when the user's recent entries contain this item's code and
		// hidden otherwise, which also resets recycled rows.
		if (JYHApplication.getInstance().getUserInfo().getRecent()
				.contains(item.getCode())) {
			groupitem.flow.setVisibility(View.VISIBLE);
		} else {
			groupitem.flow.setVisibility(View.GONE);
		}
		return convertView;
	}

	// shows cached avatars for the visible rows and starts loading the missing ones
	private void loadVisible(int firstVisible, int visibleCount) {
		// Covers positions firstVisible through firstVisible + visibleCount - 1, so 5 and 4 give
		// rows 5 to 8. The URL is built the same way getView built the tag, so findViewWithTag
		// returns the avatar bound to that row.
		for (int id = firstVisible; id < firstVisible + visibleCount; id++) {
			String url = JYHApplication.getInstance().getImgServer()
					+ items.get(id).getManager();
			ImageView showview = (ImageView) listView.findViewWithTag(url);
			Bitmap cache = imageLoader.getBitmap(url);
			if (cache != null) {
				showview.setImageBitmap(cache);
			} else {
				// A URL already present in getRetryCounts() is skipped, so no new load starts for
				// it from here. Otherwise the placeholder is shown and BitmapCache loads the image
				// at the view's current size, delivering the result to an ImageViewCallback.
				if (!imageLoader.getRetryCounts().containsKey(url)) {
					showview.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.user));
					imageLoader.loadBitmap(url, showview.getWidth(),
							showview.getHeight(), new ImageViewCallback(this,
									showview));

				}

			}
		}

	}

	/**
	 * Called from getView: it sets the cached bitmap when there is one and the user placeholder
	 * otherwise, without starting any download.
	 */
	private void loadImage(ImageView avatar, String url) {
		Bitmap cache = imageLoader.getBitmap(url);
		if (cache != null) {
			avatar.setImageBitmap(cache);
		} else {

			avatar.setImageResource(R.drawable.user);

		}
	}

	public class StockGroupViewHolder {

		public TextView name, num, rate, flow, tag1, tag2, tag3;
		public CircularImage avatar;

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		firstVisible = firstVisibleItem;
		this.visibleCount = visibleItemCount;
		// Loads once, when the first callback reports visible rows; after that, later loads are
		// left to onScrollStateChanged.
		if (pendingLoad && this.visibleCount > 0) {
			loadVisible(firstVisible, this.visibleCount);

			pendingLoad = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Idle means scrolling has stopped, so the rows recorded by the last onScroll are the ones
		// now on screen.
		if (scrollState == SCROLL_STATE_IDLE) {
			loadVisible(firstVisible, visibleCount);
		}
	}

}
