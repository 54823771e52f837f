/*
 * Handles the confirm button of ConfirmCancelRunnable's dialog. It dismisses the shared dialog,
 * clears ToastUtil's dialog and context, then forwards the click to the caller's listener if one
 * was given.
 */
package com.wellebex.jingyinghui.update;

import android.content.DialogInterface;

class ConfirmCancelOkClickListener implements DialogInterface.OnClickListener {
    final ConfirmCancelRunnable owner;

    /**
     * 创建确定点击监听器
     */
    ConfirmCancelOkClickListener(ConfirmCancelRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (ToastUtil.dialog != null && ToastUtil.dialog.isShowing()) {
            ToastUtil.dialog.dismiss();
        }
        ToastUtil.dialog = null;
        ToastUtil.dialogContext = null;
        if (owner.listener != null) {
            owner.listener.onClick(dialog, which);
        }
    }
}
