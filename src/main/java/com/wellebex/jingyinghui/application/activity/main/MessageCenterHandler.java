package com.wellebex.jingyinghui.application.activity.main;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.model.Entry;

import java.util.List;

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
            // The list is replaced only when the reply has rows, so an empty reply leaves the
            // previous messages shown.
            @SuppressWarnings("unchecked")
            List<Entry> list = (List<Entry>) msg.obj;
            if (list.size() > 0) {
                activity.messages.clear();
                activity.messages.addAll(list);
            }
            activity.adapter.notifyDataSetChanged();
            break;
        }
    }
}
