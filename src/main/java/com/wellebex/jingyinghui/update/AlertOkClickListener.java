/*
 * Handles the confirm button of the alert built by AlertRunnable. It dismisses the dialog, then
 * asks the application singleton to exit the app.
 */
package com.wellebex.jingyinghui.update;

import android.content.DialogInterface;

import com.wellebex.jingyinghui.application.base.JYHApplication;

class AlertOkClickListener implements DialogInterface.OnClickListener {
    final AlertRunnable owner;

    /**
     * 创建确定点击监听器
     */
    AlertOkClickListener(AlertRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        JYHApplication.getInstance().exitApp();
    }
}
