/*
 * Advances the mode shown by MyStockAdapter's rate button by handing the next mode to the
 * adapter's sortListener. The adapter's own mode is not changed here, and a mode outside 0 to 2
 * triggers nothing.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.view.View;

// cycles the display mode 0 -> 1 -> 2 -> 0
class RateClickListener implements View.OnClickListener {
	final MyStockAdapter adapter;

	RateClickListener(MyStockAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		if(adapter.mode==0){
			adapter.sortListener.onSortChanged(1);
		}else if(adapter.mode==1){
			adapter.sortListener.onSortChanged(2);
		}else if(adapter.mode==2){
			adapter.sortListener.onSortChanged(0);
		}
	}
}
