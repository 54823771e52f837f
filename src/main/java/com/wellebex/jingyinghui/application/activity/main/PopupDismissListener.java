/*
 * Calls closeKeyboard whenever the keyboard's popup window is dismissed, keeping the keyboard
 * state in step with the window.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final StockKeyboard activity;

    PopupDismissListener(StockKeyboard activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.closeKeyboard();
    }
}
