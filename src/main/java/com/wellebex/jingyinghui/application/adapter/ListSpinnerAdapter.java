/*
 * Spinner adapter that shows each item of a list through its toString in a one-text row layout,
 * reusing inflated rows through a view holder stored as the row's tag. The inflater is fetched
 * once in the constructor, and setItems swaps the whole list and clamps the selected index into
 * its range.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义适配器 下拉框适配器
 * 
 */
public abstract class ListSpinnerAdapter<T> extends BaseAdapter
{
	private List<T> items = new ArrayList<T>();
	private Context context;
  	private LayoutInflater inflater;
	private int selectedIndex = 0;
	/** 初始化 */
	private void init(Context ctx)
	{
		context = ctx;
		inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/** 设置数据项 */
	public void setItems(List<T> items, int selectedIndex)
	{
		this.items = items;
		this.selectedIndex = selectedIndex < 0 ? 0 : selectedIndex;
		// Clamped to 0..size-1: with 3 items, -2 becomes 0 and 7 becomes 2, while an empty list
		// leaves -1.
		this.selectedIndex = this.selectedIndex >= items.size() ? items.size() -1 : this.selectedIndex;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the item's string form, not the item itself, so getView only ever sees text.
		return items.get(position).toString();
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public ListSpinnerAdapter(Context ctx)
	{
		this.init(ctx);
	}

	@Override
  public View getView(int position, View convertView, ViewGroup parent) 
	{
		SpinnerViewHolder viewHolder;
		if (convertView == null)
		{
			// 获得ViewHolder对象
			viewHolder = new SpinnerViewHolder();
			// 导入布局并赋值给convertview
			convertView = inflater.inflate(R.layout.spiner_item_layout, null);
			viewHolder.text = (TextView) convertView.findViewById(R.id.textView);
			// 为view设置标签
			convertView.setTag(viewHolder);
		}
		else
		{
		// 取出holder
			viewHolder = (SpinnerViewHolder) convertView.getTag();
		}
		
		// Goes through getItem, so a subclass overriding it changes the row text.
		Object item = getItem(position);
		viewHolder.text.setText(item.toString());
			
		return convertView;
	}

	// 缓存列表项中的控件
	static public class SpinnerViewHolder
	{
		public TextView text;
	}

	/**
	 * 选择结果回调接口
	 */
	public interface OnSelectListener
	{
        /**
         * 选择
         * @param position 位置
         */
		public void onSelected(int position);
	}
}
