/*
 * Click handler for a row's top button. When an ItemClickListener is set, it forwards the view and
 * the captured row position to it.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.view.View;

class PositionClickListener implements View.OnClickListener {
	final StockGroupAdapter2 adapter;
	final int position;

	PositionClickListener(StockGroupAdapter2 adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public void onClick(View v) {
		if (adapter.clickListener != null)
			adapter.clickListener.onItemClick(v, position);
	}
}
