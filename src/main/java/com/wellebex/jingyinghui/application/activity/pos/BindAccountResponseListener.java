/*
 * Handles replies for account binding as a two-step chain. A successful 331100 login reply stores
 * branch number and client id in the shared user info and sends an 848506 bind request built from
 * them, activity.companyId and the typed account. A successful 848506 reply stores the typed
 * account as both business and stock account, shows a toast, and posts message 1 or 2 to
 * activity.handler depending on activity.mode. Any failed reply shows the server error text.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnFundAccountLoginPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

class BindAccountResponseListener implements BaseRequestListener.Callback {

    final PositionAccountBindActivity activity;

    BindAccountResponseListener(PositionAccountBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(String functionId) {
    }

    @Override
    public void onLog(String message) {
    }

    @Override
    public void onEnd(String functionId) {
    }

    @Override
    public void onEvent(INetworkEvent event) {
        if (event.getReturnCode() == 0) {
            switch (event.getFunctionId()) {
                case 848506:
                    ItnAccountBindPacket authPacket = new ItnAccountBindPacket(event.getMessageBody());
                    ToastUtil.showToast(activity, "账号绑定成功");
                    // The account is read from the input field when the reply arrives, not taken
                    // from the request that was sent.
                    JYHApplication.getInstance().getUserInfo().setBusinAccount(activity.accountInput.getText().toString());
                    JYHApplication.getInstance().getUserInfo().setStockAccount(activity.accountInput.getText().toString());
                    // Mode 0 leads to message 1; any other mode leads to message 2, which
                    // BindAccountHandler acts on for one mode alone.
                    if (activity.mode == 0) {
                        activity.handler.sendEmptyMessage(1);
                    } else {
                        activity.handler.sendEmptyMessage(2);
                    }
                    break;
                case 331100:
                    //登录-密码登录
                    final ItnFundAccountLoginPacket packet = new ItnFundAccountLoginPacket(event.getMessageBody());
                    // beforeFirst resets the row cursor so the loop below starts at the first row.
                    packet.beforeFirst();
                    // One bind request is sent per row, so a login reply with two rows produces
                    // two bind requests and user info ends up with the last row's values.
                    while (packet.nextRow()) {
                        JYHApplication.getInstance().getUserInfo().setBranchNo(packet.getBranchNo());
                        JYHApplication.getInstance().getUserInfo().setClientId(packet.getClientId());
                        ItnAccountBindPacket packet1 = new ItnAccountBindPacket();
                        // companyId was set by BindAccountClickListener when it sent the login
                        // request.
                        packet1.setCompanyId(activity.companyId);
                        packet1.setSendercompId("20080");
                        packet1.setBusinsysNo("1000");
                        packet1.setClientId(packet.getClientId());
                        packet1.setBranchNo(packet.getBranchNo());
                        packet1.setBusinAccount(activity.accountInput.getText().toString());
                        packet1.setNewacctFlag("0");
                        AuthRequest networkRequest = new AuthRequest(packet1);
                        networkRequest.setCallback(activity.networkCallback);
                        networkRequest.execute();
                    }
                    break;
                default:
                    break;
            }
        } else {
            ToastUtil.showToast(activity, event.getErrorInfo());
        }
    }

}
