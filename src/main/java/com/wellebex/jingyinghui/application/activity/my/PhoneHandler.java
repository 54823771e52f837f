/*
 * Runs on the main thread and, on message 0, calls the phone screen's back method; this message is
 * sent after a phone number change succeeds.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Handler;
import android.os.Message;

class PhoneHandler extends Handler {
    final MyPhoneActivity activity;

    PhoneHandler(MyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                activity.back();
                break;
        }
    }
}
