/*
 * Runs the navigation that follows a successful account bind, posted by
 * BindAccountResponseListener: message 1 (mode 0) sets LoginActivity.index to 2 and goes back;
 * message 2 sets index 4, goes back and opens the screen for mode, but only when mode is
 * R.string.mybecomeleadactivity, otherwise nothing happens.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;

class BindAccountHandler extends Handler {

    final PositionAccountBindActivity activity;

    BindAccountHandler(PositionAccountBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                LoginActivity.index = 2;
                activity.back();
                break;
            case 2:
                if (activity.mode == R.string.mybecomeleadactivity) {
                    LoginActivity.index = 4;
                    activity.back();
                    // doActivity is called after back(), with mode itself as the target.
                    activity.doActivity(activity.mode);
                }
                break;
        }
    }
}
