/*
 * Marks the first group whose code equals the received string as subscribed, then posts message 1.
 * When no code matches, nothing is marked but the message is still sent.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import com.wellebex.jingyinghui.application.activity.main.StringCallback;

class LeadGroupChangeListener implements StringCallback {
	final LeadFragment fragment;

	LeadGroupChangeListener(LeadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onString(String param) {
		for (int i = 0; i < this.fragment.groups.size(); i++) {
			if (this.fragment.groups.get(i).getCode().equals(param)) {
				this.fragment.groups.get(i).setSubscribed(true);
				break;
			}
		}
		this.fragment.uiHandler.sendEmptyMessage(1);
	}
}
