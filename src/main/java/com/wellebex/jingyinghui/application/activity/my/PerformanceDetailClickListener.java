package com.wellebex.jingyinghui.application.activity.my;

import android.view.View;

import com.wellebex.jingyinghui.R;

/**
 * 奖励明细按钮:打开我的奖励详情页
 */
class PerformanceDetailClickListener implements View.OnClickListener {

    /**
     * Click listener that opens the reward detail screen through the activity's doActivity.
     */
    final MyPerformanceActivity activity;

    PerformanceDetailClickListener(MyPerformanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.doActivity(R.string.myperformancedetailactivity);
    }
}
