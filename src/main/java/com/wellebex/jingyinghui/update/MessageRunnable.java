package com.wellebex.jingyinghui.update;

import android.widget.Toast;

import com.wellebex.jingyinghui.ta.TAApplication;

/**
 * Posted by postMessage: shows the message as a toast with the application context.
 */
final class MessageRunnable implements Runnable {
    final String message;

    MessageRunnable(String message) {
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(TAApplication.getApplication(), message, Toast.LENGTH_SHORT).show();
    }
}
