/*
 * Handles ConfirmRunnable's OK button. It dismisses and forgets the shared ToastUtil dialog, then
 * forwards the click, with the same dialog and button index, to the caller's listener.
 */
package com.wellebex.jingyinghui.update;

import android.content.DialogInterface;

class ConfirmOkClickListener implements DialogInterface.OnClickListener {
    final ConfirmRunnable owner;

    /**
     * 创建确定点击监听器
     */
    ConfirmOkClickListener(ConfirmRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (ToastUtil.dialog != null && ToastUtil.dialog.isShowing()) {
            ToastUtil.dialog.dismiss();
        }
        // With both fields cleared, no dialog counts as current when the listener runs.
        ToastUtil.dialog = null;
        ToastUtil.dialogContext = null;
        if (owner.listener != null) {
            owner.listener.onClick(dialog, which);
        }
    }
}
