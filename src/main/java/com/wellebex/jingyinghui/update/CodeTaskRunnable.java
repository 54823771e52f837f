package com.wellebex.jingyinghui.update;

import android.widget.Toast;

import com.wellebex.jingyinghui.ta.TAApplication;

/**
 * Posted by postCodeTask: shows the string resource with this id as a toast with the application
 * context.
 */
final class CodeTaskRunnable implements Runnable {
    final int code;

    CodeTaskRunnable(int code) {
        this.code = code;
    }

    @Override
    public void run() {
        Toast.makeText(TAApplication.getApplication(), code, Toast.LENGTH_SHORT).show();
    }
}
