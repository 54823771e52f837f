/*
 * Maps the detail page's three tabs to currency codes and recomputes the list for the chosen one.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.widget.RadioGroup;

import com.wellebex.jingyinghui.R;

/**
 * 明细页的三个币种标签:左"0",中"1",右"2",切换后重新计算列表
 */
class PerformanceTabListener implements RadioGroup.OnCheckedChangeListener {

    final MyPerformanceDetailActivity activity;

    PerformanceTabListener(MyPerformanceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.my_per_left_tab:
                // Example: the middle tab sets "1" and then countBalance refilters the list for
                // that code.
                activity.moneyType = "0";
                break;
            case R.id.my_per_mid_tab:
                activity.moneyType = "1";
                break;
            case R.id.my_per_right_tab:
                activity.moneyType = "2";
                break;
            default:
                // An unknown id returns early, leaving moneyType unchanged and skipping the
                // recompute.
                return;
        }
        activity.countBalance();
    }
}
