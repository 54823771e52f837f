/*
 * Dialog button handler that only dismisses the dialog; its click does not use the activity it
 * holds.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.content.DialogInterface;

class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final TradeMainActivity activity ;
    
    DismissDialogClickListener(TradeMainActivity activity) {
        this.activity = activity ;
    }
    
    
    public void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
