/*
 * Forwards the new-message flag to TradeMainActivity, which switches the message button icon.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import com.wellebex.jingyinghui.application.activity.main.BooleanCallback;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;

class LeadMessageIconListener implements BooleanCallback {
	final LeadFragment fragment;

	LeadMessageIconListener(LeadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onBoolean(boolean param) {
		// context is null after onDestroy, so a late callback is dropped rather than casting null.
		if (this.fragment.context == null)
			return;
		((TradeMainActivity) this.fragment.context).setMessageButtonIcon(param);
	}
}
