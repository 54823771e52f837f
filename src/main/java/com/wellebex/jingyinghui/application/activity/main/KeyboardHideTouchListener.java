/*
 * On any touch while the keyboard is in mode 1 or 2, brings the keyboard panel back through
 * showKeyboardPanel. It returns false so the touched view still receives the event.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.view.MotionEvent;
import android.view.View;

class KeyboardHideTouchListener implements View.OnTouchListener {
    final StockKeyboard activity;

    KeyboardHideTouchListener(StockKeyboard activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        if (activity.mode == 1 || activity.mode == 2) {
            activity.showKeyboardPanel();
        }
        return false;
    }

}
