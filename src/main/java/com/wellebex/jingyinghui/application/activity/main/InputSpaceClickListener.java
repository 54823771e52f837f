/*
 * Handles the space key by inserting a single space through insertText, without clearing the field
 * first.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.view.View;

class InputSpaceClickListener implements View.OnClickListener {
    final StockKeyboard activity ;
    
    InputSpaceClickListener(StockKeyboard activity) {
        this.activity = activity ;
    }
    
    public void onClick(View view) {
        activity.insertText(" ") ;
    }
}
