/*
 * Adapter for performance rows, each a bar image with a label and a value. The bar width is the
 * layout's inflated width scaled by the Style's getScale. The first row's bar is colored by the
 * sign of getAlign, while all other rows use one fixed drawable. Rows are recycled, and the holder
 * keeps the original width so scaling never compounds.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.model.Style;

import java.util.List;

public class PerformanceAdapter extends BaseAdapter {
	private Context context;
	private List<Style> performances = null;

	public PerformanceAdapter(Context context,List<Style> performances) {
		this.context = context;
		this.performances = performances;
		
	}

	@Override
	public int getCount() {
		return performances.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint({ "InflateParams", "NewApi" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Style performance = performances.get(position);
		PerformanceViewHolder viewHolder;
		if (convertView == null) {
			viewHolder = new PerformanceViewHolder();
			convertView = (LayoutInflater.from(context)).inflate(R.layout.myperformance_item, null);
			viewHolder.background = (ImageView) convertView.findViewById(R.id.myperformance_item_bg);
			viewHolder.date = (TextView) convertView.findViewById(R.id.myperformance_item_date);
			viewHolder.value = (TextView) convertView.findViewById(R.id.myperformance_item_value);
			// Read before any scaling, so it is the width from the layout file.
			viewHolder.width = viewHolder.background.getLayoutParams().width;
			// Rows wrap their content in both directions instead of taking the list's width.
			AbsListView.LayoutParams params = new AbsListView.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			convertView.setLayoutParams(params);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (PerformanceViewHolder) convertView.getTag();
		}
		// 设置资源
		if (position == 0) {
			// getAlign must parse as a double, or NumberFormatException is thrown. A positive
			// value gives red and a negative one green; at exactly 0 neither branch runs, and the
			// image keeps what it had, either the layout default or a recycled row's drawable.
			if (Double.parseDouble(performance.getAlign()) > 0) {
				viewHolder.background.setImageResource(R.drawable.my_performance_red);
				

			} else if (Double.parseDouble(performance.getAlign()) < 0) {
				viewHolder.background.setImageResource(R.drawable.my_performance_green);
			}
		} else {
			viewHolder.background.setImageResource(R.drawable.my_performance_cyc);
		}
		
		ViewGroup.LayoutParams lp = viewHolder.background.getLayoutParams();
		// Width is the layout's own width times getScale: 200 px at 0.8 becomes 160. The inflated
		// width is kept, so a recycled row is not scaled twice.
		lp.width=(int)(viewHolder.width * performance.getScale());
		viewHolder.background.setLayoutParams(lp);
		
		viewHolder.date.setText(performance.getBackground());
		// Four trailing spaces pad the value text.
		viewHolder.value.setText(performance.getAlign()+"    ");
		

		return convertView;

	}

	// 缓存列表项中的控件
	public class PerformanceViewHolder {
		public ImageView background;
		public TextView date;
		public TextView value;
		public int width;
	}

}
