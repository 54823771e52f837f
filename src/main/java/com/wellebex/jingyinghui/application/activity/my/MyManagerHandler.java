/*
 * Closes the broker screen with back() when message 1 arrives, the code MyManagerApplyListener
 * sends after a successful application; any other code is ignored.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Handler;
import android.os.Message;

/**
 * 成为经纪人Handler<br>
 */
class MyManagerHandler extends Handler {

    final MyManagerActivity activity;
    
    MyManagerHandler(MyManagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:// 申请经纪人成功
                activity.back();
                break;
            default:
                break;
        }
    }
}
