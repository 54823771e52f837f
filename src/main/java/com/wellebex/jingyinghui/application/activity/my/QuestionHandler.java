/*
 * On message 0, sent after an application reply succeeds, refreshes all circle members through the
 * shared circle manager and then opens the activity named by the trademainactivity string
 * resource.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.circle.CircleManager;

class QuestionHandler extends Handler {
    final MyQuestionActivity activity;

    QuestionHandler(MyQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                //刷新圈子管理
                CircleManager.getInstance().refreshAllMembers();
                activity.doActivity(R.string.trademainactivity);
                break;
        }
    }
}
