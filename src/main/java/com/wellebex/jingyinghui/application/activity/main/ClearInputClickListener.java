/*
 * Clears the target field on click. In edit-text mode the target is codeEdit, and the click also
 * removes the result list's adapter so old search results disappear. Otherwise the target is the
 * focused view, and a view that is not an EditText, or no focus at all, leaves the text as it is.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.view.View;
import android.widget.EditText;

class ClearInputClickListener implements View.OnClickListener {
    final StockKeyboard activity ;
    
    ClearInputClickListener(StockKeyboard activity) {
        this.activity =activity ;
    }
    
    public void onClick(View view) {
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
    }
    
}
