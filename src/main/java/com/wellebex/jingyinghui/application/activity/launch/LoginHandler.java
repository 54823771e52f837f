/*
 * Works as the login screen's message handler. Message 1 stores the credentials according to the
 * remember-me flag and then opens the trade main screen.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.R;

class LoginHandler extends Handler {
    final LoginActivity loginActivity;

    LoginHandler(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                loginActivity.saveRememberedCredentials(loginActivity.isRemembered);
                loginActivity.doActivity(R.string.trademainactivity);
                break;
            // Any other what value does nothing, including 2, which LoginNetworkListener posts
            // when no bound account is found.
            default:
                break;
        }
    }
}
