/*
 * Shows the keyboard's key-press preview on touch down and hides it on touch up. It returns false
 * so the key's normal click handling still runs after the preview.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.view.MotionEvent;
import android.view.View;

class FocusTouchListener implements View.OnTouchListener {
    final StockKeyboard activity;

    FocusTouchListener(StockKeyboard activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            activity.showPressPreview(view);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            activity.dismissPressPreview();
        }
        return false;
    }
}
