/*
 * Does on a long press what ClearInputClickListener does on a tap. The target is codeEdit in
 * edit-text mode, otherwise a focused EditText, and in edit-text mode the stock list's adapter is
 * removed too.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.view.View;
import android.widget.EditText;

class ClearInputLongClickListener implements View.OnLongClickListener {
    final StockKeyboard activity ;
    
    ClearInputLongClickListener(StockKeyboard activity) {
        this.activity =activity ;
    }
    
    @Override
    public boolean onLongClick(View view) {
       
        View focusView = activity.activity.getCurrentFocus() ;
        if (activity.useEditText) {
            focusView = activity.codeEdit ;
        }
        if (focusView instanceof EditText) {
            EditText textView = (EditText) focusView ;
            textView.setText("") ;
        }
        if (activity.useEditText) {
        	activity.stockList.setAdapter(null) ;
        }
        // Returning true consumes the long press, so no click is performed after it.
        return true ;
    }
    
}
