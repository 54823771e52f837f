/*
 * Forwards each touch event that the main activity dispatches to PositionFragment's
 * gestureDetector, which is how swipes on the asset pages reach onFling. The fragment creates the
 * detector just before it registers this listener.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.view.MotionEvent;

import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;

class PositionTouchListener implements TradeMainActivity.MotionEventListener{
	
	final PositionFragment fragment;
	
	PositionTouchListener(PositionFragment fragment_) {
		fragment = fragment_;
	}

	@Override
	public void dispatchEvent(MotionEvent ev) {
		fragment.gestureDetector.onTouchEvent(ev);
	}
	
}
