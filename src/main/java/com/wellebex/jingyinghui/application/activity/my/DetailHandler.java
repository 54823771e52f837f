/*
 * Overrides nothing from Handler, so sent messages are dropped; only Runnables posted to it run.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Handler;

/**
 * 我的奖励明细Handler<br>
 * 只用来把DetailAdapterTask投递到UI线程。
 */
class DetailHandler extends Handler {

    final MyPerformanceDetailActivity activity;

    DetailHandler(MyPerformanceDetailActivity activity) {
        this.activity = activity;
    }
}
