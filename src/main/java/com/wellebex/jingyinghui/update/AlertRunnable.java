/*
 * Shows a one-button alert on the given context. The one current dialog and its context are shared
 * with the other dialog runnables through ToastUtil's static fields. Pressing the button, through
 * AlertOkClickListener, exits the app.
 */
package com.wellebex.jingyinghui.update;

import android.content.Context;
import android.view.WindowManager;

import com.wellebex.jingyinghui.application.view.SimpleDialog;
import com.wellebex.jingyinghui.ta.TAActivity;

final class AlertRunnable implements Runnable {
    final Context context;
    final String message;

    AlertRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        try {
            // A new alert is built only when no dialog is stored, the stored one is hidden, or it
            // belongs to another context. A second alert for the same context while one is showing
            // is dropped.
            if (ToastUtil.dialog == null || !ToastUtil.dialog.isShowing() || ToastUtil.dialogContext != context) {
                // An alert still showing for a different context is closed first, so only one
                // shared dialog is on screen.
                if (ToastUtil.dialog != null && ToastUtil.dialog.isShowing()) {
                    ToastUtil.dialog.dismiss();
                }
                SimpleDialog.SimpleDialogBuilder builder = new SimpleDialog.SimpleDialogBuilder(context);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setConfirmButton("确定", new AlertOkClickListener(this));
                ToastUtil.dialog = builder.create();
                if (context != null) {
                    // The context must be a TAActivity or this cast throws ClassCastException. A
                    // finishing activity gets no dialog, yet its context is still recorded below.
                    TAActivity taActivity = (TAActivity) context;
                    if (!taActivity.isFinishing()) {
                        if (!ToastUtil.dialog.isShowing()) {
                            ToastUtil.dialog.show();
                        }
                    }
                }
                ToastUtil.dialogContext = context;
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
}
