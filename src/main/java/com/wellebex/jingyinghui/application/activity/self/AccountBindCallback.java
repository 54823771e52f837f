/*
 * Turns the reply to an account-bind query into a screen change for SelfStockDetailActivity. A
 * successful reply is read row by row into Detail objects, which are stored on the application's
 * user info. The activity's mHandler is then sent what 3 if rows exist, or what 4 if there are
 * none; these match the cases StockDetailHandler handles. A non-zero return code only shows a
 * toast.
 */
package com.wellebex.jingyinghui.application.activity.self;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnAccountBindQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.model.Detail;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.ArrayList;
import java.util.List;

class AccountBindCallback implements BaseRequestListener.Callback {

    private final SelfStockDetailActivity activity;

    AccountBindCallback(SelfStockDetailActivity selfStockDetailActivity) {
        this.activity = selfStockDetailActivity;
    }

    @Override
    public void onEvent(INetworkEvent event) {
        // Only return code zero counts as success. A successful reply with any function id other
        // than 848511 does nothing.
        if (event.getReturnCode() == 0) {
            switch (event.getFunctionId()) {
                case 848511:
                    ItnAccountBindQueryPacket entity = new ItnAccountBindQueryPacket(
                            event.getMessageBody());

                    // Puts the row cursor before the first row, so that the first nextRow call
                    // below lands on row one.
                    entity.beforeFirst();
                    if (entity.getRowCount() == 0) {
                        // 通知到UI层进行跳转到帐号绑定界面的动作
                        activity.mHandler.sendEmptyMessage(4);
                        return;
                    }

                    // Detail's display slots carry account fields: for example, the business
                    // account sits in icon and the main flag in summary. Readers of the
                    // sub-account list must use those getters.
                    List<Detail> details = new ArrayList<Detail>();
                    while (entity.nextRow()) {
                        Detail detail = new Detail();
                        detail.setTitle(entity.getCompanyId());
                        detail.setSubtitle(entity.getBusinsysNo());
                        detail.setIcon(entity.getBusinAccount());
                        detail.setUrl(entity.getAssetProp());
                        detail.setSummary(entity.getMainFlag());
                        details.add(detail);
                    }
                    JYHApplication.getInstance().getUserInfo().setSubAccounts(details);

                    // 通知到UI层进行跳转到帐号登录界面的动作
                    activity.mHandler.sendEmptyMessage(3);
                    break;
            }
        } else {
            // The int code is joined straight onto the error text, so code -1 with info "timeout"
            // shows "-1timeout".
            ToastUtil.showToast(activity, event.getReturnCode() + event.getErrorInfo());
        }
    }

    /**
     * Start, log and end are ignored, so no screen change follows.
     */
    @Override
    public void onStart(String code) {

    }

    @Override
    public void onLog(String code) {

    }

    @Override
    public void onEnd(String code) {

    }

}
