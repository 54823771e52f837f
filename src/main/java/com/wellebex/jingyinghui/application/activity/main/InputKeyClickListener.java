/*
 * Handles a letter or digit key on the stock keyboard. It first clears the target field, which is
 * codeEdit in edit-text mode and otherwise a focused EditText, and in edit-text mode also the
 * result list. It then inserts the button's label through insertText. The clear runs before the
 * insert on every press.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

class InputKeyClickListener implements View.OnClickListener {
    final StockKeyboard activity ;
    
    InputKeyClickListener(StockKeyboard activity) {
        this.activity = activity ;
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
        // The clicked view must be a Button, and its label, e.g. "A" or "6", is the text inserted.
        String text = ((Button)view).getText().toString() ;
        if (text != null) {
            activity.insertText(text) ;
        }
    }
    
}
