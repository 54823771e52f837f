/*
 * Handles the reply to the rename request. With a zero return code and function id 700108 it
 * clears the name input through MyNameClearRunnable on the UI thread, shows a success toast, and
 * sends message 0 to the activity's handler, the code MyNameHandler answers with a member refresh
 * and back(). A non-zero code only shows the server's error text.
 */
package com.wellebex.jingyinghui.application.activity.my;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

/**
 * 修改姓名回调<br>
 */
class MyNameUpdateListener implements BaseRequestListener.Callback {

    final MyNameActivity activity;

    MyNameUpdateListener(MyNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLog(String log) {

    }

    @Override
    public void onStart(String msg) {

    }

    @Override
    public void onEnd(String msg) {

    }

    @Override
    public void onEvent(INetworkEvent arg0) {
        if (arg0.getReturnCode() == 0) {
            switch (arg0.getFunctionId()) {
                case 700108:
                    activity.runOnUiThread(new MyNameClearRunnable(this));
                    ToastUtil.showToast("修改姓名成功");
                    activity.handler.sendEmptyMessage(0);
                    break;

                default:
                    break;
            }

        } else {
            ToastUtil.showMessage(activity, arg0.getErrorInfo());
        }
    }
}
