package com.wellebex.jingyinghui.update;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast. It is run on the main thread (directly or posted).
 */
final class ToastRunnable implements Runnable {
    final Context context;
    final String message;

    ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
