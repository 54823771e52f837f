/*
 * Dialog confirm handler that dismisses the dialog first and then calls activity.doTrade(), so the
 * transfer starts only from this button.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.content.DialogInterface;

class ConfirmTradeListener implements DialogInterface.OnClickListener {

    final PositionBankTranferActivity activity;

    ConfirmTradeListener(PositionBankTranferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.doTrade();
    }

};
