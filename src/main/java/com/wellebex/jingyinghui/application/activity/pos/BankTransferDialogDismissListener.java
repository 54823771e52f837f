/*
 * Dialog button handler for the bank transfer screen that just dismisses the dialog; unlike
 * ConfirmTradeListener it never calls doTrade, so no transfer starts.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.content.DialogInterface;

class BankTransferDialogDismissListener implements DialogInterface.OnClickListener {

    final PositionBankTranferActivity activity;

    BankTransferDialogDismissListener(PositionBankTranferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
