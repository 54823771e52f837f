/*
 * Handler for the password screen: what 0 makes the activity go back; all other codes are ignored.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Handler;
import android.os.Message;

/**
 * 修改密码Handler<br>
 */
class PasswordHandler extends Handler {

    final MyPasswordActivity activity;

    PasswordHandler(MyPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs on the thread of the looper this Handler was created on.
        switch (msg.what) {
            // Sent after a successful password change; leaves the password screen.
            case 0:
                activity.back();
                break;

            default:
                break;
        }
    }
}
