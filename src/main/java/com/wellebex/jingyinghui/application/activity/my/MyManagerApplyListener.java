/*
 * Handles the reply to the become-broker application. With a zero return code and function id
 * 848512 it shows a success toast and sends message 1 to the activity's handler, the code
 * MyManagerHandler answers by going back. A non-zero code only shows the server's error text, and
 * other function ids are ignored.
 */
package com.wellebex.jingyinghui.application.activity.my;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

/**
 * 成为经纪人:申请经纪人信息回调<br>
 */
class MyManagerApplyListener implements BaseRequestListener.Callback {

    final MyManagerActivity activity;

    MyManagerApplyListener(MyManagerActivity activity) {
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
                case 848512:
                    ToastUtil.showToast("申请成为经纪人提交成功");
                    activity.handler.sendEmptyMessage(1);
                    break;

                default:
                    break;
            }

        } else {
            ToastUtil.showMessage(activity, arg0.getErrorInfo());
        }
    }
}
