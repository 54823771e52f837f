/*
 * Switches the stock keyboard's letter keys between upper and lower case, using the case button's
 * tag as the state. With no tag or "小", the keys are lower case, so the click uppercases them and
 * sets the tag to "大"; the other branch reverses this.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.view.View;
import android.widget.Button;

class CaseToggleClickListener implements View.OnClickListener {
    final StockKeyboard activity ;
    
    CaseToggleClickListener(StockKeyboard activity) {
        this.activity =activity ;
    }
    
    public void onClick(View view) {
        Object tag = activity.changeCaseButton.getTag() ;
        if (tag == null || tag.equals("小")) {
            activity.changeCaseButton.setTag("大") ;
            activity.changeCaseButton.setSelected(true) ;
            // Covers indices 25 through 50, which is 26 keys. keyButtons needs at least 51 slots,
            // and null slots are skipped.
            for (int i = 25 ; i < 51 ; ++ i) {
                if (activity.keyButtons[i] != null) {
                    Button key =activity.keyButtons[i] ;
                    String text = key.getText().toString() ;
                    key.setText(text.toUpperCase()) ;
                }
            }
        } else {
            activity.changeCaseButton.setTag("小") ;
            activity.changeCaseButton.setSelected(false) ;
            for (int i = 25 ; i < 51 ; ++ i) {
                if (activity.keyButtons[i] != null) {
                    Button key =activity.keyButtons[i] ;
                    String text = key.getText().toString() ;
                    key.setText(text.toLowerCase()) ;
                }
            }
        }
    }
}
