/*
 * Handles the reward summary response for function 848700. Rows become Style records in the
 * activity's list, with amount, currency and date stored in the align, shadow and background
 * fields. The first row's cumulative total is sent with message 1 to the activity's handler, which
 * updates both income views. A failure only shows a toast.
 */
package com.wellebex.jingyinghui.application.activity.my;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager.ItnUserPerformHistoryQueryPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.model.Style;
import com.wellebex.jingyinghui.net.BaseRequestListener;
import com.wellebex.jingyinghui.update.ToastUtil;

/**
 * 我的奖励查询回调<br>
 * 每行记为一条Style:金额为当日收益(current_balance),币种,日期;第一行的累计收益(sum_perform_pay)
 * 随消息1交给PerformanceHandler显示。
 */
class PerformanceHistoryListener implements BaseRequestListener.Callback {

    final MyPerformanceActivity activity;

    PerformanceHistoryListener(MyPerformanceActivity activity) {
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
        if (event.getReturnCode() == 0) {
            switch (event.getFunctionId()) {
                case 848700:
                    ItnUserPerformHistoryQueryPacket packet = new ItnUserPerformHistoryQueryPacket(
                            event.getMessageBody());
                    String total = null;
                    // Cleared before the loop, so each response fully replaces the previous
                    // records.
                    activity.records.clear();
                    while (packet.nextRow()) {
                        // 最新一行的累计收益为总收益
                        if (total == null) {
                            total = packet.getSumPerformPay();
                        }
                        Style record = new Style();
                        record.setAlign(packet.getCurrentBalance());
                        record.setShadow(packet.getMoneyType());
                        record.setBackground(packet.getInitDate());
                        activity.records.add(record);
                    }
                    // Sent even with zero rows; total is then null and the handler leaves the
                    // total text unchanged.
                    activity.handler.obtainMessage(1, total).sendToTarget();
                    break;

                default:
                    break;
            }
        } else {
            // On failure no message is sent and the records stay as they were.
            ToastUtil.showToast(activity, event.getErrorInfo());
        }
    }
}
