/*
 * Wipes both the stored SDK log and the on-screen log text when clicked, so what is shown matches
 * the emptied log.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.view.View;

import com.wellebex.armo.sdk.utils.DtkLog;

class ClearLogClickListener  implements View.OnClickListener {

    final StockKeyboard activity;

    ClearLogClickListener(StockKeyboard activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        DtkLog.getInstance().clearDtkLog();
        activity.logContent.setText("");
    }
}
