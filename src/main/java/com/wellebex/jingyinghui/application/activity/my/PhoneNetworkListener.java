/*
 * Handles server replies for the change-phone screen. A verification-code reply stores the
 * returned check id on the activity and starts its countdown. A successful number change saves the
 * new number into shared user info, clears both inputs on the UI thread and posts message 0 so the
 * screen goes back. Nonzero codes show the code and the error text.
 */
package com.wellebex.jingyinghui.application.activity.my;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGetCheckNo;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

class PhoneNetworkListener implements BaseRequestListener.Callback {
    final MyPhoneActivity activity;

    PhoneNetworkListener(MyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(INetworkEvent data) {
        if (data.getReturnCode() == 0) {
            switch (data.getFunctionId()) {
                case 848502:
                    // 获取验证码返回
                    ItnGetCheckNo packet = new ItnGetCheckNo(
                            data.getMessageBody());
                    //记录下发送验证码请求返回的id
                    activity.authCheckId = packet.getAuthCheckId();
                    ToastUtil.showMessage("校验码已发送,请查收");
                    activity.countDownTimer.start();
                    break;

                case 848508:
                    // 修改手机号返回
                    JYHApplication.getInstance().getUserInfo().setUserPhone(activity.newPhoneView.getText().toString());
                    activity.runOnUiThread(new PhoneTextResetTask(this));
                    ToastUtil.showMessage("修改手机号成功");
                    activity.handler.sendEmptyMessage(0);
                    break;
            }
        } else {
            ToastUtil.showToast(activity,
                    data.getReturnCode() + "-" + data.getErrorInfo());
        }
    }

    @Override
    public void onStart(String serviceName) {

    }

    @Override
    public void onLog(String message) {

    }

    @Override
    public void onEnd(String serviceName) {

    }
}
