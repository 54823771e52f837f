/*
 * Shows a confirm/cancel dialog on the given context and stores it as the shared ToastUtil dialog.
 * Confirm clears that state and forwards to the supplied listener; cancel only dismisses.
 */
package com.wellebex.jingyinghui.update;

import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.wellebex.jingyinghui.application.view.SimpleDialog;

final class ConfirmCancelRunnable implements Runnable {
    final Context context;
    final String message;
    final DialogInterface.OnClickListener listener;

    ConfirmCancelRunnable(Context context, String message, DialogInterface.OnClickListener listener) {
        this.context = context;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // Skipped while a dialog is showing for this same context. After a cancel the stored
            // dialog is no longer showing, so the next call still builds a new one.
            if (ToastUtil.dialog == null || !ToastUtil.dialog.isShowing() || ToastUtil.dialogContext != context) {
                SimpleDialog.SimpleDialogBuilder builder = new SimpleDialog.SimpleDialogBuilder(context);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setConfirmButton(android.R.string.ok, new ConfirmCancelOkClickListener(this));
                builder.setCancelButton("取消", new ConfirmCancelCancelClickListener(this));
                ToastUtil.dialog = builder.create();
                // Not cancelable, so back or an outside touch cannot close it; only the two
                // buttons can.
                ToastUtil.dialog.setCancelable(false);
                ToastUtil.dialog.show();
                ToastUtil.dialogContext = context;
            }
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
}
