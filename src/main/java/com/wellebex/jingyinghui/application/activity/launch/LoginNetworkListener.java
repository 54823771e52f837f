/*
 * Handles the replies to the login screen's requests and picks the work by function id once the
 * return code is 0. A valid login reply fills the shared JYHApplication user info and saves the
 * account. It then sends follow-up requests for personal info and push registration, plus one for
 * account bindings when no sub-accounts are known, and posts message 1 to the activity's handler.
 * The personal-info reply fills the profile and starts the chat login and circle loading, and the
 * binding reply builds the sub-account list. A non-zero return code shows the error in an alert,
 * except for function 848540.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindQueryPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnLoginPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnPushRegisterPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnGetPersonalInfoPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.activity.circle.ChatConnectionManager;
import com.wellebex.jingyinghui.application.activity.circle.CircleManager;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.Detail;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class LoginNetworkListener implements BaseRequestListener.Callback {
    final LoginActivity loginActivity;

    LoginNetworkListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onEvent(INetworkEvent event) {
        if (event.getReturnCode() == 0) {
            if (event.getFunctionId() == 848501) {
                ItnLoginPacket ilp = new ItnLoginPacket(event.getMessageBody());
                // userId and userToken must both be non-null and non-empty. If either fails, the
                // alert below shows both values, and nothing is stored or sent.
                if (ilp.getUserId() != null && ilp.getUserId().length() > 0
                        && ilp.getUserToken() != null && ilp.getUserToken().length() > 0) {

                    JYHApplication.getInstance().getUserInfo().setUserId(ilp.getUserId());
                    JYHApplication.getInstance().getUserInfo().setUserToken(ilp.getUserToken());
                    JYHApplication.getInstance().getUserInfo().setUserType(ilp.getUserType());
                    JYHApplication.getInstance().getUserInfo().setUserPhone(loginActivity.accountInput.getText().toString());
                    loginActivity.saveAccount(loginActivity.accountInput.getText().toString());

                    // This request uses this listener as its callback, which is how the 700106
                    // branch below is reached. The push and binding requests report to
                    // loginActivity.loginCallback instead.
                    ItnGetPersonalInfoPacket ploginPacket = new ItnGetPersonalInfoPacket();
                    AuthRequest loginRequest1 = new AuthRequest(ploginPacket);
                    loginRequest1.setCallback(this);
                    loginRequest1.execute();

                    ItnPushRegisterPacket packet = new ItnPushRegisterPacket();
                    packet.setAliasName("");
                    packet.setBusinsysNo("1001");
                    packet.setAppUserId(JYHApplication.getInstance().getUserInfo().getUserId());
                    packet.setRegistrationId(JYHApplication.getInstance().getRegistrationId());
                    packet.setTerminalType("02");
                    AuthRequest pushRequest = new AuthRequest(packet);
                    //异步回调，根据请求标识来判断是哪个请求
                    pushRequest.setCallback(loginActivity.loginCallback);
                    //发送请求
                    pushRequest.execute();

                    // The binding query runs only while the sub-account list is empty, and a
                    // stored binding reply fills that list.
                    if (JYHApplication.getInstance().getUserInfo().getSubAccounts().size() == 0) {
                        ItnAccountBindQueryPacket packet1 = new ItnAccountBindQueryPacket();
                        packet1.setCompanyId("");
                        packet1.setBusinsysNo("");
                        AuthRequest bindRequest = new AuthRequest(packet1);
                        //异步回调，根据请求标识来判断是哪个请求
                        bindRequest.setCallback(loginActivity.loginCallback);
                        //发送请求
                        bindRequest.execute();
                    }
                    // Posted right after the requests are queued, without waiting for any reply.
                    // The handler can therefore move to the main screen while personal info and
                    // bindings are still loading.
                    loginActivity.handler.sendEmptyMessage(1);

                } else {
                    ToastUtil.showAlertDialog(loginActivity, "userid－" + ilp.getUserId() + " usertoken-" + ilp.getUserToken(), null);
                }

            } else if (event.getFunctionId() == 700106) {
                ItnGetPersonalInfoPacket packet = new ItnGetPersonalInfoPacket(event.getMessageBody());
                // Every row overwrites the same user-info fields, so with several rows the last
                // one wins. Chat login, friend-list loading and circle loading run once per row,
                // with the user id upper-cased before the chat login.
                while (packet.nextRow()) {
                    JYHApplication.getInstance().getUserInfo().setUserName(packet.getAliasName());
                    JYHApplication.getInstance().getUserInfo().setUserEmail(packet.getEmail());
                    JYHApplication.getInstance().getUserInfo().setUserRealName(packet.getRealName());
                    JYHApplication.getInstance().getUserInfo().setUserSex(packet.getSex());
                    JYHApplication.getInstance().getUserInfo().setUserFilePath(packet.getFilePath());
                    JYHApplication.getInstance().getUserInfo().setUserSign(packet.getSignature());
                    JYHApplication.getInstance().getUserInfo().setUserJid(packet.getUserId());

                    ChatConnectionManager.getInstance().login(packet.getUserId().toUpperCase(),"wellebex");
                    CircleManager.getInstance().loadFriendList(loginActivity);
                    CircleManager.getInstance().loadMyCircles(loginActivity);
                }
            } else if (event.getFunctionId() == 848511) {
                ItnAccountBindQueryPacket packet = new ItnAccountBindQueryPacket(event.getMessageBody());
                // beforeFirst sets the row cursor to the start before the count is checked. A
                // reply with zero rows only posts message 2 and leaves the user info unchanged.
                packet.beforeFirst();
                if (packet.getRowCount() == 0) {
                    loginActivity.handler.sendEmptyMessage(2);
                } else {
                    // Each row becomes one Detail: title is companyId, subtitle is businsysNo,
                    // icon is businAccount, url is assetProp and summary is mainFlag.
                    List<Detail> list = new ArrayList<Detail>();
                    while (packet.nextRow()) {
                        Detail info = new Detail();
                        info.setTitle(packet.getCompanyId());
                        info.setSubtitle(packet.getBusinsysNo());
                        info.setIcon(packet.getBusinAccount());
                        info.setUrl(packet.getAssetProp());
                        info.setSummary(packet.getMainFlag());
                        list.add(info);
                    }
                    // The cursor is rewound after the loop so a row can be read again. With
                    // exactly one bound account, that account and its company become the current
                    // ones. With three rows, only the list of three is stored.
                    packet.beforeFirst();
                    if (packet.getRowCount() == 1) {
                        packet.nextRow();
                        JYHApplication.getInstance().getUserInfo().setBusinAccount(packet.getBusinAccount());
                        JYHApplication.getInstance().getUserInfo().setCompanyId(packet.getCompanyId());
                    }
                    JYHApplication.getInstance().getUserInfo().setSubAccounts(list);

                }
            } else if (event.getFunctionId() == 848540) {
                // response needs no handling
            }
        } else {
            // Failures of function 848540 stay silent. A failure of any other function shows its
            // error text in an alert.
            if (event.getFunctionId() != 848540) {
                ToastUtil.showAlertDialog(loginActivity, event.getErrorInfo(), null);
            }
        }
    }

    /**
     * The start, log and end notifications are ignored, so only onEvent does any work.
     */
    @Override
    public void onStart(String s) {

    }

    @Override
    public void onLog(String s) {

    }

    @Override
    public void onEnd(String s) {
    }
}
