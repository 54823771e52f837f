/*
 * Handles the exit-confirmation button: it quits the application through JYHApplication and
 * dismisses the dialog. A click within one second of the time stored in the activity's
 * lastBackTime is ignored.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.content.DialogInterface;

import com.wellebex.jingyinghui.application.base.JYHApplication;

class ExitDialogClickListener implements DialogInterface.OnClickListener {
    final TradeMainActivity activity ;
    
    ExitDialogClickListener(TradeMainActivity activity) {
        this.activity = activity ;
    }
    
    public void onClick(DialogInterface dialog, int id) {
        // 一秒内只响应一次点击
        if (System.currentTimeMillis() - activity.lastBackTime > 1000) {
            // e.g. if lastBackTime is 5000 ms, clicks up to 6000 do nothing and a click at 6001
            // exits.
            activity.lastBackTime = System.currentTimeMillis();
            JYHApplication.getInstance().exitApp();
            dialog.dismiss();
        }
    }
}
