/*
 * Handles the reply to an application submitted from the question screen. On success for function
 * 848557 it shows a confirmation and posts message 0, which makes the handler refresh circle
 * members and move to another screen. Other successful function ids are ignored, and any failure
 * shows the server's error text.
 */
package com.wellebex.jingyinghui.application.activity.my;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGroupApplyPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

class QuestionNetworkListener implements BaseRequestListener.Callback {
    final MyQuestionActivity activity;

    QuestionNetworkListener(MyQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(INetworkEvent data) {
        if (data.getReturnCode() == 0) {
            switch (data.getFunctionId()) {
                case 848557:
                    ItnGroupApplyPacket packet = new ItnGroupApplyPacket(
                            data.getMessageBody());
                    packet.beforeFirst();
                    // A reply with no rows shows nothing and posts nothing, while each extra row
                    // repeats both the toast and the message.
                    while (packet.nextRow()) {
                        ToastUtil.showMessage("领投申请已提交!");
                        activity.handler.sendEmptyMessage(0);
                    }
                    break;
            }
        } else {
            // 显示错误信息
            ToastUtil.showToast(activity, data.getErrorInfo());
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
