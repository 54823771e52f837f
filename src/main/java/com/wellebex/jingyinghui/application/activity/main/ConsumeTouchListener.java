/*
 * Swallows every touch on the view it is attached to by returning true, so that view's own touch
 * handling, such as clicks, never runs.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.view.MotionEvent;
import android.view.View;

class ConsumeTouchListener implements View.OnTouchListener {
    final StockKeyboard activity;

    ConsumeTouchListener(StockKeyboard activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View arg0, MotionEvent arg1) {
        return true; // 消费点击事件，不响应
    }
}
