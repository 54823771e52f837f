/*
 * Passes each touch on the attached view to fliper.detector.onTouchEvent and returns that result
 * as whether the touch was consumed.
 */
package com.wellebex.jingyinghui.application.view;

import android.view.MotionEvent;
import android.view.View;

class FliperTouchListener implements View.OnTouchListener {
	final GestureViewFliper fliper;

	FliperTouchListener(GestureViewFliper fliper) {
		this.fliper = fliper;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return fliper.detector.onTouchEvent(event);
	}
}
