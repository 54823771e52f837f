/*
 * Receives text-result notifications for the bank transfer screen and takes no action on them.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import com.wellebex.jingyinghui.application.watcher.TextResultListener;

class BankTransferTextListener implements TextResultListener {

    final PositionBankTranferActivity activity;

    BankTransferTextListener(PositionBankTranferActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResultChanged(CharSequence s) {
    }

}
