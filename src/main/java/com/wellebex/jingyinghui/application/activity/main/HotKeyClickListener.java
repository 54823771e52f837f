/*
 * Inserts the caption of a clicked keyboard button through StockKeyboard.insertText. It must only
 * be set on Button views, since the view is cast without a check.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.view.View;
import android.widget.Button;

class HotKeyClickListener implements View.OnClickListener {

    final StockKeyboard activity;

    HotKeyClickListener(StockKeyboard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Button btn = (Button) v;
        String keyText = btn.getText().toString();
        if (keyText != null) {
            activity.insertText(keyText);
        }
    }

}
