/*
 * Handles server replies for the personal-info screen. A return code of zero is dispatched by
 * function id, and the results are written into the application's shared user info. For the
 * profile query and the profile update, the screen is then refreshed by posting message 1 to the
 * activity's handler, which reads that user info back. Any nonzero code shows the server's error
 * text as a toast instead.
 */
package com.wellebex.jingyinghui.application.activity.my;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnGetPersonalInfoPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.model.Detail;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class PersonInfoListener implements BaseRequestListener.Callback {
    final MyPersonInfoActivity activity;

    PersonInfoListener(MyPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(INetworkEvent data) {
        if (data.getReturnCode() == 0) {
            switch (data.getFunctionId()) {
                case 700106:
                    ItnGetPersonalInfoPacket personalinfoPack = new ItnGetPersonalInfoPacket(data.getMessageBody());
                    // The loop posts message 1 once per row, so a reply with several rows triggers
                    // several refreshes and the last row's values win.
                    while (personalinfoPack.nextRow()) {
                        JYHApplication.getInstance().getUserInfo().setUserFilePath(personalinfoPack.getFilePath());
                        JYHApplication.getInstance().getUserInfo().setUserName(personalinfoPack.getAliasName());
                        activity.handler.sendEmptyMessage(1);
                    }
                    break;
                case 700108:
                    //修改用户信息成功
                    ToastUtil.showToast(activity, "修改成功");
                    // Only a refresh is posted here; the reply body is not read, so the screen
                    // shows whatever user info already holds.
                    activity.handler.sendEmptyMessage(1);
                    break;
                case 848511:
                    // 查询账户信息
                    ItnAccountBindQueryPacket pac = new ItnAccountBindQueryPacket(
                            data.getMessageBody());
                    List<Detail> accounts = new ArrayList<Detail>();
                    // beforeFirst rewinds the cursor so that both the row count check and the
                    // nextRow loop start from the first row.
                    pac.beforeFirst();

                    // With no rows, company id and business account are cleared and the
                    // sub-account list becomes empty. With rows, only the list is replaced and
                    // those two fields are left as they were.
                    if (pac.getRowCount() == 0) {
                        JYHApplication.getInstance().getUserInfo().setCompanyId(null);
                        JYHApplication.getInstance().getUserInfo().setBusinAccount(null);
                        JYHApplication.getInstance().getUserInfo().setSubAccounts(accounts);
                    } else {
                        while (pac.nextRow()) {
                            Detail item = new Detail();
                            item.setTitle(pac.getCompanyId());
                            item.setSubtitle(pac.getBusinsysNo());
                            item.setIcon(pac.getBusinAccount());
                            item.setUrl(pac.getAssetProp());
                            item.setSummary(pac.getMainFlag());
                            accounts.add(item);
                        }
                        JYHApplication.getInstance().getUserInfo().setSubAccounts(accounts);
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
