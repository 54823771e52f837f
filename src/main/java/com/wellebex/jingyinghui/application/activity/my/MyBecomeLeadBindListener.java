/*
 * Handles the reply to the bound-account query for the become-lead screen. With a zero return code
 * and function id 848511, every row of the reply becomes a Detail, the list is stored as the
 * sub-accounts of the application's shared user info, and message 3 goes to the activity's
 * mHandler. A reply with no rows sends message 4 instead; 3 and 4 are the codes
 * MyBecomeLeadHandler switches on to choose the next screen. A non-zero return code only shows the
 * server's error text, and other function ids are ignored.
 */
package com.wellebex.jingyinghui.application.activity.my;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.Detail;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 成为达人 绑定账户查询
 */
class MyBecomeLeadBindListener implements BaseRequestListener.Callback {

    final MyBecomeLeadActivity activity;

    MyBecomeLeadBindListener(MyBecomeLeadActivity activity) {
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
                case 848511:// 查询绑定账户
                    ItnAccountBindQueryPacket bindQueryPacket = new ItnAccountBindQueryPacket(arg0
                            .getMessageBody());

                    // Moves the cursor before the first row so the nextRow loop below visits each
                    // row, including the first.
                    bindQueryPacket.beforeFirst();
                    if (bindQueryPacket.getRowCount() == 0) {// 未账户绑定
                        activity.mHandler.sendEmptyMessage(4);
                    } else {
                        List<Detail> details = new ArrayList<>();
                        while (bindQueryPacket.nextRow()) {
                            Detail detail = new Detail();
                            // The Detail fields carry account columns, not their named content:
                            // title gets getCompanyId, subtitle getBusinsysNo, icon
                            // getBusinAccount, url getAssetProp and summary getMainFlag, and
                            // readers of the sub-account list must use the same mapping.
                            detail.setTitle(bindQueryPacket.getCompanyId());
                            detail.setSubtitle(bindQueryPacket.getBusinsysNo());
                            detail.setIcon(bindQueryPacket.getBusinAccount());
                            detail.setUrl(bindQueryPacket.getAssetProp());
                            detail.setSummary(bindQueryPacket.getMainFlag());
                            details.add(detail);
                        }
                        // The stored list is replaced before message 3 is sent, so whatever runs
                        // for that message already sees it.
                        JYHApplication.getInstance().getUserInfo().setSubAccounts(details);
                        activity.mHandler.sendEmptyMessage(3);
                    }

                    break;

                default:
                    break;
            }

        } else {
            ToastUtil.showMessage(activity, arg0.getErrorInfo());
        }

    }
}
