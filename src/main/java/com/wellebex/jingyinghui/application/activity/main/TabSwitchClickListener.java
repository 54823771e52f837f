/*
 * Cycles StockKeyboard's panels. The clicked switch button picks a type number, every panel in
 * keyboardPanels is hidden, and the panel whose key follows that number's key is shown, wrapping
 * around to the first key.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.view.View;

import com.wellebex.jingyinghui.R;

import java.util.Iterator;

class TabSwitchClickListener implements View.OnClickListener {
	final StockKeyboard activity;
	
	TabSwitchClickListener(StockKeyboard activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		int mytype = 0;
		if (v.getId() == R.id.eng_123) {
			mytype = 1;
		} else if (v.getId() == R.id.num_abc) {
			mytype = 0;
		} else if (v.getId() == R.id.digital_num_abc) {
			mytype = 2;
		}

		// 隐藏所有键盘面板，显示当前类型之后的面板
		View nextKeyboard = null;
		Iterator<?> keyboards = activity.keyboardPanels.keySet().iterator();
		int index = 0;
		while (keyboards.hasNext()) {
			Object key = keyboards.next();
			View keyboard = (View) activity.keyboardPanels.get(key);
			if (String.valueOf(mytype).equals(key)) {
				if (keyboards.hasNext()) {
					// index counts keys in map order, so keyboardKeys must list the keys in that
					// same order; for example, key "1" at index 1 shows keyboardKeys.get(2).
					nextKeyboard = (View) activity.keyboardPanels.get(activity.keyboardKeys.get(index + 1));
				} else {
					nextKeyboard = (View) activity.keyboardPanels.get(activity.keyboardKeys.get(0));
				}
			} 
			keyboard.setVisibility(View.GONE);
			index += 1;
		}
		if (nextKeyboard != null) {
			// This is set only after the loop, because the loop itself sets the next panel to GONE
			// when it reaches it.
			nextKeyboard.setVisibility(View.VISIBLE);
		}
	}
}
