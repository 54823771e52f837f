package com.wellebex.jingyinghui.application.activity.main;

import android.os.Handler;
import android.os.Message;

class MessageCenterHandler extends Handler {

    final MessageCenterActivity activity;

    MessageCenterHandler(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what = 1 is handled, which redraws the list after messages were replaced. Other
        // codes are ignored.
        switch (msg.what) {
        case 1:
            activity.adapter.notifyDataSetChanged();
            break;
        }
    }
}
