/*
 * Shows a focusable popup holding a ListView whose rows come from a ListSpinnerAdapter. Picking a
 * row dismisses the popup and reports the row position to the registered OnSelectListener. The
 * constructor inflates R.layout.spiner_window_layout and sizes the window to wrap its content, and
 * setAdapter must run before setData has any effect.
 */
package com.wellebex.jingyinghui.application.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.adapter.ListSpinnerAdapter;

import java.util.List;

public class SpinnerPopupWindow extends PopupWindow implements AdapterView.OnItemClickListener {
	private Context context;
	private ListView listView;
	private ListSpinnerAdapter adapter;

	public SpinnerPopupWindow(Context context) {
		super(context);
		this.context = context;
		initView();
	}

	private void initView() {
		View view = LayoutInflater.from(context).inflate(R.layout.spiner_window_layout, null);
		setContentView(view);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		// A ColorDrawable of color 0 is fully transparent, so only the inflated layout is visible.
		ColorDrawable dw = new ColorDrawable(0);
		setBackgroundDrawable(dw);
		listView = (ListView) view.findViewById(R.id.listview);
		listView.setOnItemClickListener(this);
	}

	public void setOnItemSelectListener(ListSpinnerAdapter.OnSelectListener listener) {
		this.itemSelectListener = listener;
	}

	private ListSpinnerAdapter.OnSelectListener itemSelectListener;

	public void setAdapter(ListSpinnerAdapter adapter) {
		this.adapter = adapter;
		listView.setAdapter(this.adapter);
	}

	public <T> void setData(List<T> models, int position) {
		// A call made before setAdapter is dropped without notice, as is position -1; otherwise
		// the adapter receives both the list and the position.
		if (models != null && position != -1 && adapter != null) {
			adapter.setItems(models, position);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Dismisses first and then notifies, so the listener runs with the popup already closed;
		// with no listener set, a click only dismisses it.
		this.dismiss();
		if (itemSelectListener != null) {
			itemSelectListener.onSelected(position);
		}
	}
}
