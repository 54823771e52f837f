/*
 * Handles the reply to the password change. With a zero return code and function id 848504 it
 * posts a ClearTextTask built with this listener to the UI thread, shows a success toast and sends
 * message 0 to the activity's handler. A non-zero code only shows the server's error text, and
 * other function ids are ignored.
 */
package com.wellebex.jingyinghui.application.activity.my;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

/**
 * 修改密码监听器<br>
 */
class MyPasswordUpdateListener implements BaseRequestListener.Callback {

    final MyPasswordActivity activity;

    MyPasswordUpdateListener(MyPasswordActivity activity) {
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
    public void onEvent(INetworkEvent event) {

        if (event.getReturnCode() == 0) {
            switch (event.getFunctionId()) {
                case 848504:
                    activity.runOnUiThread(new ClearTextTask(this));
                    ToastUtil.showToast("修改密码成功");
                    activity.handler.sendEmptyMessage(0);

                    break;

                default:
                    break;
            }

        } else {
            ToastUtil.showMessage(activity, event.getErrorInfo());
        }

    }

}
