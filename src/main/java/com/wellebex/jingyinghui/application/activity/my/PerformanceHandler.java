package com.wellebex.jingyinghui.application.activity.my;

import android.os.Handler;
import android.os.Message;

/**
 * 我的奖励Handler<br>
 * 消息1:obj为总收益,昨日收益取最新一条记录的金额。没有数据时保留原有文字。
 */
class PerformanceHandler extends Handler {

    final MyPerformanceActivity activity;

    PerformanceHandler(MyPerformanceActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs on the handler's looper thread, reading records that PerformanceHistoryListener filled
     * before sending message 1.
     */
    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                if (msg.obj != null) {
                    // obj is null when the response had no rows, so the total view keeps its
                    // previous text.
                    activity.totalIncomeView.setText((String) msg.obj);
                }
                if (activity.records.size() > 0) {
                    // Example: if the first record's align holds "12.30", the yesterday view shows
                    // "12.30".
                    activity.yesterdayIncomeView.setText(activity.records.get(0).getAlign());
                }
                break;

            default:
                break;
        }
    }
}
