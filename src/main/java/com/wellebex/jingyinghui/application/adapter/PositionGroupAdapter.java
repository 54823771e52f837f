/*
 * Adapter for position groups, where each row shows the manager's image, the group name, a creator
 * line, a profit figure and a percent rate. The rate and the red or green color both come from
 * getStatus, which is parsed as a double and tested for a leading minus sign. Rows are recycled
 * through a view holder kept as the row's tag, and the groups list is a public field that getView
 * reads directly.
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
import com.wellebex.jingyinghui.application.view.CircularImage;
import com.wellebex.jingyinghui.model.ProductDetail;
import com.wellebex.jingyinghui.ta.TAApplication;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.List;

public class PositionGroupAdapter extends BaseAdapter {
	private Context context;
	public List<ProductDetail> groups = null;
	/**
	 * Passed to ToastUtil.loadUserImage together with the context to fill each row's icon.
	 */
	TAApplication app;

	public PositionGroupAdapter(Context context, TAApplication app, List<ProductDetail> groups) {
		this.context = context;
		this.groups = groups;
		this.app = app;
	}

	@Override
	public int getCount() {
		return groups.size();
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
		ProductDetail group = groups.get(position);
		PositionGroupViewHolder viewHolder;
		// 如果缓存convertView为空，则需要创建View
		if (convertView == null) {
			// 获得ViewHolder对象
			viewHolder = new PositionGroupViewHolder();
			// 导入布局并赋值给convertview
			convertView = (LayoutInflater.from(context)).inflate(R.layout.pos_group_item, null);
			viewHolder.icon = (CircularImage) convertView.findViewById(R.id.pos_group_icon);
			viewHolder.name = (TextView) convertView.findViewById(R.id.pos_group_name);
			viewHolder.creator = (TextView) convertView.findViewById(R.id.pos_group_creator);
			viewHolder.profit = (TextView) convertView.findViewById(R.id.pos_group_profit);
			viewHolder.profitRate = (TextView) convertView.findViewById(R.id.pos_group_profit_rate);
			// 为view设置标签
			convertView.setTag(viewHolder);
		} else {
			// 取出holder
			viewHolder = (PositionGroupViewHolder) convertView.getTag();
		}

		ToastUtil.loadUserImage(context, app, group.getManager(), viewHolder.icon);
		viewHolder.name.setText(group.getName());
		// The creator line is the fixed prefix followed by the value of getMinInvest.
		viewHolder.creator.setText("创建者 " + group.getMinInvest());
		// Concatenating with an empty string turns the fee value into text.
		viewHolder.profit.setText("" + group.getFee());
		// getStatus must parse as a double, or NumberFormatException is thrown before the colors
		// are set.
		viewHolder.profitRate.setText(ToastUtil.formatPercent(Double.parseDouble(group.getStatus())));
		// Both branches set both colors, since a recycled row keeps its last color: "-1.2" gives
		// green, while "1.2" and "0" give red.
		if(group.getStatus().startsWith("-")){
			viewHolder.profit.setTextColor(context.getResources().getColor(R.color.green));
			viewHolder.profitRate.setTextColor(context.getResources().getColor(R.color.green));
		}else{
			viewHolder.profit.setTextColor(context.getResources().getColor(R.color.red));
			viewHolder.profitRate.setTextColor(context.getResources().getColor(R.color.red));
		}

		return convertView;

	}

	// 缓存列表项中的控件
	public class PositionGroupViewHolder {
		public CircularImage icon;
		public TextView name;
		public TextView profit;
		public TextView profitRate;
		public TextView creator;
	}

}
