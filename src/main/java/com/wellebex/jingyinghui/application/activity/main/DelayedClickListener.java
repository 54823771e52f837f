/*
 * Posts the dismiss action 200 ms later on the keyboard's delayHandler, passing the clicked view
 * so DelayedBackActionRunnable can read its tag.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.view.View;

class DelayedClickListener implements View.OnClickListener {
    final StockKeyboard activity ;
    
    DelayedClickListener(StockKeyboard activity) {
        this.activity = activity ;
    }
    
    public void onClick(View view) {
        activity.delayHandler.postDelayed(new DelayedBackActionRunnable(this, view), 200) ;
    }
}
