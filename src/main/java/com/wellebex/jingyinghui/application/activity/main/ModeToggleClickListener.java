/*
 * Changes the keyboard's mode on each click and, on entering mode 1, also calls
 * updateLayout(true).
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.view.View;

class ModeToggleClickListener implements View.OnClickListener {
    final StockKeyboard activity ;
    
    ModeToggleClickListener(StockKeyboard activity) {
        this.activity = activity ;
    }
    
    public void onClick(View view) {
        // 模式切换：2与1互换，0切到3，其余切到0
        int newMode = 0;
        // e.g. from mode 3 a click gives 0, the next gives 3, and so on; 1 and 2 only alternate
        // with each other.
        if (activity.mode == 2) {
            newMode = 1 ;
        } else if (activity.mode == 1) {
            newMode = 2 ;
        } else if (activity.mode == 0) {
            newMode = 3 ;
        }
       
        activity.setMode(newMode);
        if (newMode == 1) {
            activity.updateLayout(true) ;
        }
    }
}
