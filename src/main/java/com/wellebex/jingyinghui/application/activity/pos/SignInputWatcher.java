/*
 * When the overflowing value is exactly "-", sets skipNextChange so that CodeInputWatcher ignores
 * its next text change.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import com.wellebex.jingyinghui.application.watcher.OverflowListener;

class SignInputWatcher implements OverflowListener {
	final PositionBuySellActivity activity;

	SignInputWatcher(PositionBuySellActivity act) {
		this.activity = act;
	}

	@Override
	public void onOverflow(CharSequence value) {
		if (value.toString().equals("-"))
			this.activity.skipNextChange = true;
	}
}
