package com.wellebex.jingyinghui.application.activity.my;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.update.ToastUtil;

/**
 * 成为达人Handler<br>
 */
class MyBecomeLeadHandler extends Handler {

    final MyBecomeLeadActivity activity;

    MyBecomeLeadHandler(MyBecomeLeadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Message 3 means bound accounts were found and 4 means none were. Either is dropped when
        // isRapidClick reports a repeat, so the next screen is not opened twice.
        switch (msg.what) {
            case 1:// 申请达人成功
                // All four inputs are emptied before back() is called.
                activity.themeInput.setText("");
                activity.tagInput.setText("");
                activity.fenxiInput.setText("");
                activity.backinfoInput.setText("");
                activity.back();
                break;

            case 3:// 判断页面跳转

                if (!ToastUtil.isRapidClick()) {
                    activity.runOnUiThread(new MyBecomeLeadNavigateRunnable(this));
                }

                break;

            case 4:// 判断页面跳转

                if (!ToastUtil.isRapidClick()) {
                    activity.doActivity(R.string.positionaccountbindactivity);
                }

                break;

            default:
                break;
        }
    }
}
