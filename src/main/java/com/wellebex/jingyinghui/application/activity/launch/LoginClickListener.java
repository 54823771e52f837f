/*
 * Handles taps on the login screen, choosing one of four actions by view id: flipping the
 * remember-me flag and its icon, sending a login request, clearing stored registration fields
 * before opening the registration screen, or opening the password-recovery screen. It reads and
 * writes LoginActivity's fields directly. The login reply goes to loginActivity.loginCallback, so
 * the outcome is handled there and not in this listener.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnLoginPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.update.ToastUtil;

class LoginClickListener implements View.OnClickListener {
    final LoginActivity loginActivity;

    LoginClickListener(LoginActivity loginActivity) {
        this.loginActivity = loginActivity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The row and the icon share one case, so tapping either one flips isRemembered. The
            // icon image is changed in the same branch, which keeps the picture and the flag in
            // step.
            case R.id.login_remember_row:
            case R.id.login_remember: {
                if (loginActivity.isRemembered) {
                    loginActivity.rememberIcon.setImageResource(R.drawable.main_login_unchecked);
                    loginActivity.isRemembered = false;
                } else {
                    loginActivity.rememberIcon.setImageResource(R.drawable.main_login_checked);
                    loginActivity.isRemembered = true;
                }
                break;
            }
            case R.id.login_btn:
            case R.id.login_img_btn: {

                // Goes ahead only when ToastUtil.isRapidClick() returns false and the activity's
                // check() returns true. The two ifs are nested without braces, so the break below
                // runs in every case.
                if (!ToastUtil.isRapidClick())
                if (loginActivity.check()) {
                    //调用登录接口
                    ItnLoginPacket packet = new ItnLoginPacket();
                    packet.setUserToken("");
                    packet.setLoginWay("5");// 通道 固定 5
                    packet.setLoginAccount(loginActivity.accountInput.getText().toString());
                    packet.setPassword(loginActivity.passwordInput.getText().toString());
                    packet.setIpAddress("1000");
                    packet.setMacAddress("0");
                    // OpStation depends on the network type name. A null or empty name gives "0",
                    // a name equal to WIFI in any letter case gives the activity's macAddress, and
                    // any other name gives ToastUtil.getMacAddress().
                    String type = ToastUtil.getNetworkTypeName(loginActivity);
                    if (type == null || type.length() == 0) {
                        packet.setOpStation("0");
                    } else if (type.equalsIgnoreCase("WIFI")) {
                        packet.setOpStation(loginActivity.macAddress);
                    } else {
                        packet.setOpStation(ToastUtil.getMacAddress());
                    }
                    // The request carries the account and password exactly as typed, with no
                    // trimming.
                    AuthRequest request = new AuthRequest(packet);
                    request.setCallback(loginActivity.loginCallback);
                    request.execute();
                }
                break;
            }
            case R.id.register_btn:
            case R.id.register_img_btn: {

                if (!ToastUtil.isRapidClick()) {
                    // commit() writes synchronously, so the three empty strings and the false
                    // is_read flag are stored before the registration screen is opened.
                    SharedPreferences sp = loginActivity.getSharedPreferences("jingyinghui", Context.MODE_PRIVATE);
                    SharedPreferences.Editor ed = sp.edit();//获取编辑器
                    ed.putString("new_phone_num", "");
                    ed.putString("new_password", "");
                    ed.putString("new_user_name", "");
                    ed.putBoolean("is_read", false);
                    ed.commit();

                    loginActivity.doActivity(R.string.registeractivity);
                }
                break;
            }
            // Unlike the login and register buttons, this button has no rapid-click check.
            case R.id.login_forget_password: //调用密码找回界面
                loginActivity.doActivity(R.string.forgetpasswordactivity);
                break;
            default:
                break;
        }
    }
}
