/*
 * Works as the registration screen's message handler. Message 1, posted after the login that
 * follows a registration, opens the account-binding screen, and any other value is ignored.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.R;

class RegisterHandler extends Handler {
    final RegisterActivity registerActivity;

    RegisterHandler(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1://成功注册,进入绑定账户界面
                registerActivity.doActivity(R.string.bindaccountactivity);
                break;
            default:
                break;
        }
    }
}
