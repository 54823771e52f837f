/*
 * Shows a prompt dialog with a message and two buttons. It uses the static ToastUtil.dialog and
 * ToastUtil.dialogContext fields to skip building a second dialog while one is already showing for
 * the same context. It overwrites both fields with the new dialog and context.
 */
package com.wellebex.jingyinghui.update;

import android.content.Context;
import android.view.WindowManager;

import com.wellebex.jingyinghui.application.view.SimpleDialog;
import com.wellebex.jingyinghui.ta.TAActivity;

final class MessageDialogTask implements Runnable {
	final String message;
	final Context context;

	MessageDialogTask(Context context, String message) {
		this.context = context;
		this.message = message;
	}
 
	@Override
	public void run() {
		try {
			// Contexts are compared by identity, so a dialog showing for a different context does
			// not block a new one.
			if ((ToastUtil.dialog != null) && ToastUtil.dialog.isShowing()
					&& (ToastUtil.dialogContext == context)) {
				// 还是同一个对话框
				return;
			}

			SimpleDialog.SimpleDialogBuilder builder = new SimpleDialog.SimpleDialogBuilder(context);
			builder.setTitle("提示");
			builder.setMessage(message);
			builder.setConfirmButton("确定", new DismissClickListener2(this));
			builder.setCancelButton("取消", new DismissClickListener(this));
			ToastUtil.dialog = builder.create();
			// The context must be a TAActivity here, or the cast throws; for a finishing activity
			// the dialog is built and recorded but not shown.
			if ((context != null) && !((TAActivity)context).isFinishing()) {
				if (!ToastUtil.dialog.isShowing()) {
					ToastUtil.dialog.show();
				}
			}
			ToastUtil.dialogContext = context;
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}

	}

}
