/*
 * Handles the registration screen's replies by function id when the return code is 0, and shows
 * the error text in an alert for any non-zero code. A registration reply calls the activity's
 * sendLoginPacket. A valid login reply fills the shared user info, sends push-registration and
 * personal-info requests, and posts message 1 to open account binding. A check-code reply starts
 * the countdown and keeps the check id, and a personal-info reply fills the profile and logs into
 * chat.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnGetCheckNo;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnLoginPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnPushRegisterPacket;
import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social.ItnGetPersonalInfoPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.activity.circle.ChatConnectionManager;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

class RegisterNetworkListener implements BaseRequestListener.Callback {
    final RegisterActivity registerActivity;

    RegisterNetworkListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onEvent(INetworkEvent event) {
        if (event.getReturnCode() == 0) {
            switch (event.getFunctionId()) {
                case 848500://免费注册
                    // A successful registration leads straight to sendLoginPacket, with no further
                    // user action.
                    ToastUtil.showToast("注册成功");
                    registerActivity.sendLoginPacket();
                    break;
                case 848501://登录成功
                    ItnLoginPacket ilp = new ItnLoginPacket(event.getMessageBody());
                    // userId and userToken must both be non-empty. If either is missing, the
                    // branch ends silently, with no alert, no stored data and no navigation.
                    if (ilp.getUserId() != null && ilp.getUserId().length() > 0) {
                        if (ilp.getUserToken() != null && ilp.getUserToken().length() > 0) {

                            JYHApplication.getInstance().getUserInfo().setUserId(ilp.getUserId());
                            JYHApplication.getInstance().getUserInfo().setUserToken(ilp.getUserToken());
                            JYHApplication.getInstance().getUserInfo().setUserType(ilp.getUserType());
                            // The phone number comes from the form's phone field, not from the
                            // reply. Unlike the login flow, no account is saved here.
                            JYHApplication.getInstance().getUserInfo().setUserPhone(registerActivity.phoneInput.getText().toString());

                            ItnPushRegisterPacket packet = new ItnPushRegisterPacket();
                            packet.setAliasName("");
                            packet.setBusinsysNo("1001");
                            packet.setAppUserId(JYHApplication.getInstance().getUserInfo().getUserId());
                            packet.setRegistrationId(JYHApplication.getInstance().getRegistrationId());
                            packet.setTerminalType("02");
                            // Both follow-up requests report to registerActivity.loginCallback,
                            // and the personal-info request is keyed by the entered phone number.
                            AuthRequest pushRequest = new AuthRequest(packet);
                            //异步回调，根据请求标识来判断是哪个请求
                            pushRequest.setCallback(registerActivity .loginCallback);
                            //发送请求
                            pushRequest.execute();

                            ItnGetPersonalInfoPacket packet2 = new ItnGetPersonalInfoPacket();
                            packet2.setMobileTel(registerActivity .phoneInput.getText().toString());
                            AuthRequest infoRequest = new AuthRequest(packet2);
                            infoRequest.setCallback(registerActivity .loginCallback);
                            //发送请求
                            infoRequest.execute();
                            // Posted without waiting for either reply, so the binding screen can
                            // open while both are still pending.
                            registerActivity .handler.sendEmptyMessage(1);

                        }
                    }
                    break;
                case 848502:
                    // The countdown starts and authCheckId is stored only when this request
                    // succeeds. A failed request leaves both unchanged and shows an alert.
                    ItnGetCheckNo packet = new ItnGetCheckNo(event.getMessageBody());
                    ToastUtil.showToast("校验码已发送,请查收");
                    registerActivity.countDownTimer.start();
                    registerActivity.authCheckId = (packet.getAuthCheckId());
                    break;

                case 700106://个人信息查询
                    ItnGetPersonalInfoPacket packet3 = new ItnGetPersonalInfoPacket(event.getMessageBody());
                    // As in the login flow, each row overwrites the user-info fields, so the last
                    // row wins. Chat login runs once per row with the upper-cased user id, and no
                    // friend list or circles are loaded here.
                    while (packet3.nextRow()) {
                        JYHApplication.getInstance().getUserInfo().setUserName(packet3.getAliasName());
                        JYHApplication.getInstance().getUserInfo().setUserEmail(packet3.getEmail());
                        JYHApplication.getInstance().getUserInfo().setUserRealName(packet3.getRealName());
                        JYHApplication.getInstance().getUserInfo().setUserSex(packet3.getSex());
                        JYHApplication.getInstance().getUserInfo().setUserFilePath(packet3.getFilePath());
                        JYHApplication.getInstance().getUserInfo().setUserSign(packet3.getSignature());
                        JYHApplication.getInstance().getUserInfo().setUserJid(packet3.getUserId());

                        ChatConnectionManager.getInstance().login(packet3.getUserId().toUpperCase(),"wellebex");
                    }
                    break;

                default:
                    break;
            }
        } else {
            // Every failing reply shows its error text, whatever its function id.
            ToastUtil.showAlertDialog(registerActivity, event.getErrorInfo(), null);
        }
    }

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
