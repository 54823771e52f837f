/*
 * Passes each motion event forwarded by TradeMainActivity to the fragment's gestureDetector.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.view.MotionEvent;

import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;

class LeadTouchForwarder implements TradeMainActivity.MotionEventListener {
	final LeadFragment fragment;

	LeadTouchForwarder(LeadFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void dispatchEvent(MotionEvent ev) {
		this.fragment.gestureDetector.onTouchEvent(ev);
	}
}
