/*
 * Keeps the ad dots in step with the ad flipper: each flip selects the dot at the newly shown
 * child index.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import com.wellebex.jingyinghui.application.view.GestureViewFliper;

class LeadFlipListener implements GestureViewFliper.OnFlipListener {
	final LeadFragment fragment;

	LeadFlipListener(LeadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onFlip(int index) {
		fragment.dotIndicator.setSelectedIndex(index);

	}
}
