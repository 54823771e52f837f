/*
 * Shows an OK-only dialog on the given context that cannot be cancelled, and stores it as the
 * shared ToastUtil dialog. Pressing OK clears that state and runs the supplied listener.
 */
package com.wellebex.jingyinghui.update;

import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.wellebex.jingyinghui.application.view.SimpleDialog;

final class ConfirmRunnable implements Runnable {
    final Context context;
    final String message;
    final DialogInterface.OnClickListener listener;

    ConfirmRunnable(Context context, String message, DialogInterface.OnClickListener listener) {
        this.context = context;
        this.message = message;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // Skipped while a dialog is already showing for this same context, so a repeat request
            // there is dropped rather than stacked.
            if (ToastUtil.dialog == null || !ToastUtil.dialog.isShowing() || ToastUtil.dialogContext != context) {
                SimpleDialog.SimpleDialogBuilder builder = new SimpleDialog.SimpleDialogBuilder(context);
                builder.setTitle("提示");
                builder.setMessage(message);
                builder.setConfirmButton(android.R.string.ok, new ConfirmOkClickListener(this));
                ToastUtil.dialog = builder.create();
                ToastUtil.dialog.setCancelable(false);
                ToastUtil.dialog.show();
                ToastUtil.dialogContext = context;
            }
        } catch (WindowManager.BadTokenException e) {
            // A BadTokenException from show(), such as when the activity's window is gone, is
            // printed and swallowed. ToastUtil.dialog is already replaced by then, but
            // dialogContext is left unchanged.
            e.printStackTrace();
        }
    }
}
