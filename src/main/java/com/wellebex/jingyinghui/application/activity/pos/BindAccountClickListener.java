/*
 * Click handler for the account-binding screen. Each of the three bind buttons builds the same
 * fund-account login packet, differing in company id and operator branch number, but only after
 * activity.check() passes; it records the company id on the activity and sends the packet through
 * a new AuthRequest with activity.networkCallback as its callback. BindAccountResponseListener
 * reads activity.companyId when it turns a 331100 login reply into a bind request, so the field is
 * set here before the request goes out. The fourth button sends nothing and just shows a notice.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.view.View;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnFundAccountLoginPacket;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.net.AuthRequest;
import com.wellebex.jingyinghui.update.ToastUtil;

class BindAccountClickListener implements View.OnClickListener {

    final PositionAccountBindActivity activity;

    BindAccountClickListener(PositionAccountBindActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bind_shenwan_account:
                // check() gates the request: when it returns false nothing is sent and companyId
                // keeps its earlier value.
                if (activity.check()) {
                    ItnFundAccountLoginPacket packet = new ItnFundAccountLoginPacket();
                    packet.setCompId("20062");
                    // The later bind request reads the company id from this activity field, not
                    // from the login packet, so the two must match.
                    activity.companyId = "20062";
                    packet.setOpBranchNo("0");
                    packet.setOpEntrustWay("6");
                    packet.setOpStation("1");
                    packet.setBranchNo("1000");
                    // Account and password are taken from the input fields as typed; validating
                    // them is left to check().
                    packet.setAccountContent(activity.accountInput.getText().toString());
                    packet.setPassword(activity.passwordInput.getText().toString());
                    packet.setPasswordType("2");
                    packet.setInputContent("1");
                    packet.setContentType("0");
                    packet.setAuthProductType("0");
                    packet.setAuthKey("");
                    packet.setAuthBindStation("");
                    // A fresh AuthRequest is made per click, so pressing the button twice sends
                    // two login requests.
                    AuthRequest networkRequest = new AuthRequest((packet));
                    networkRequest.setCallback(activity.networkCallback);
                    networkRequest.execute();
                }
                break;
            case R.id.bind_hengsheng_account:
                if (activity.check()) {
                    ItnFundAccountLoginPacket packet = new ItnFundAccountLoginPacket();
                    packet.setCompId("11130");
                    activity.companyId = "11130";
                    // Besides its company id, this button differs from the other two in using
                    // operator branch number "1" instead of "0".
                    packet.setOpBranchNo("1");
                    packet.setOpEntrustWay("6");
                    packet.setOpStation("1");
                    packet.setBranchNo("1000");
                    packet.setAccountContent(activity.accountInput.getText().toString());
                    packet.setPassword(activity.passwordInput.getText().toString());
                    packet.setPasswordType("2");
                    packet.setInputContent("1");
                    packet.setContentType("0");
                    packet.setAuthProductType("0");
                    packet.setAuthKey("");
                    packet.setAuthBindStation("");
                    AuthRequest networkRequest = new AuthRequest((packet));
                    networkRequest.setCallback(activity.networkCallback);
                    networkRequest.execute();
                }
                break;
            case R.id.bind_hongyuan_account:
                // Same packet as the first button apart from the company id, which is again copied
                // onto the activity for the bind step.
                if (activity.check()) {
                    ItnFundAccountLoginPacket packet = new ItnFundAccountLoginPacket();
                    packet.setCompId("20060");
                    activity.companyId = "20060";
                    packet.setOpBranchNo("0");
                    packet.setOpEntrustWay("6");
                    packet.setOpStation("1");
                    packet.setBranchNo("1000");
                    packet.setAccountContent(activity.accountInput.getText().toString());
                    packet.setPassword(activity.passwordInput.getText().toString());
                    packet.setPasswordType("2");
                    packet.setInputContent("1");
                    packet.setContentType("0");
                    packet.setAuthProductType("0");
                    packet.setAuthKey("");
                    packet.setAuthBindStation("");
                    AuthRequest networkRequest = new AuthRequest((packet));
                    networkRequest.setCallback(activity.networkCallback);
                    networkRequest.execute();
                }
                break;
            case R.id.bind_move_account:
                // No request is made here; the toast is the whole response to this button.
                ToastUtil.showToast(activity, "开户功能即将启用,敬请期待!(目前暂请使用示例证券手机开户软件)");
                break;
        }
    }

};
