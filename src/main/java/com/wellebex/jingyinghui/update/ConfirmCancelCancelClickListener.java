/*
 * Handles the cancel button of ConfirmCancelRunnable's dialog by dismissing it. It does not clear
 * the shared ToastUtil fields or call the caller's listener.
 */
package com.wellebex.jingyinghui.update;

import android.content.DialogInterface;

class ConfirmCancelCancelClickListener implements DialogInterface.OnClickListener {
    final ConfirmCancelRunnable owner;

    /**
     * 创建取消点击监听器
     */
    ConfirmCancelCancelClickListener(ConfirmCancelRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
