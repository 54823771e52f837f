/*
 * Hands each MotionEvent given to dispatchEvent to the fragment's gestureDetector; the fragment
 * creates this object in onCreateView as its touchListener.
 */
package com.wellebex.jingyinghui.application.activity.self;

import android.view.MotionEvent;

import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;

class TradeTouchForwarder implements TradeMainActivity.MotionEventListener {
    final SelfStockFragment fragment;

    TradeTouchForwarder(SelfStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void dispatchEvent(MotionEvent e) {
        fragment.gestureDetector.onTouchEvent(e);
    }
}
