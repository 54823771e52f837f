/*
 * Forwards a click on a row's top button to the adapter's action listener, together with the row
 * position it was bound for. When no listener is set, the click does nothing.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.view.View;

class TopClickListener implements View.OnClickListener {

	final MyStockAdapter adapter;
	final int position;

	TopClickListener(MyStockAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.actionListener != null)
			adapter.actionListener.onItemAction(v, position);

	}

}
