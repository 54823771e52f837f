/*
 * On message 0, which MyNameUpdateListener sends after a successful rename, asks CircleManager to
 * refresh all members and then leaves the screen with back(); other codes are ignored.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.application.activity.circle.CircleManager;

/**
 * 修改姓名Handler<br>
 */
class MyNameHandler extends Handler {

    final MyNameActivity activity;

    MyNameHandler(MyNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                CircleManager.getInstance().refreshAllMembers();
                activity.back();
                break;

            default:
                break;
        }
    }
}
