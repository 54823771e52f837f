/*
 * Handles the reward detail query response. A successful response for function 848704 replaces the
 * activity's records with one Style per row, holding amount, currency and date in the align,
 * shadow and background fields. The activity's countBalance then recomputes the shown list for the
 * current currency. A non-zero return code only shows a toast with the server's error text.
 */
package com.wellebex.jingyinghui.application.activity.my;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnUserPerformHistoryDetailQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.model.Style;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

/**
 * 我的奖励明细查询回调<br>
 * 每行记为一条Style(金额、币种、日期),然后按当前币种重新计算并刷新列表。
 */
class DetailHistoryListener implements BaseRequestListener.Callback {

    final MyPerformanceDetailActivity activity;

    DetailHistoryListener(MyPerformanceDetailActivity activity) {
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
    public void onEvent(INetworkEvent event) {
        // Only return code 0 is treated as success; on failure the existing records stay
        // untouched.
        if (event.getReturnCode() == 0) {
            switch (event.getFunctionId()) {
                case 848704:
                    ItnUserPerformHistoryDetailQueryPacket packet = new ItnUserPerformHistoryDetailQueryPacket(
                            event.getMessageBody());
                    // The list is cleared before filling, so a repeated response replaces the rows
                    // instead of appending to them.
                    activity.records.clear();
                    while (packet.nextRow()) {
                        Style record = new Style();
                        record.setAlign(packet.getProfitBalance());
                        record.setShadow(packet.getMoneyType());
                        record.setBackground(packet.getInitDate());
                        activity.records.add(record);
                    }
                    // This runs even when the packet has no rows, so an empty response leaves an
                    // empty list on screen.
                    activity.countBalance();
                    break;

                default:
                    break;
            }
        } else {
            ToastUtil.showToast(activity, event.getErrorInfo());
        }
    }
}
