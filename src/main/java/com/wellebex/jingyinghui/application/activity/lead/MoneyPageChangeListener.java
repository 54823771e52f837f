/*
 * Keeps LeadMoreMoneyActivity's tab bar in step with its ViewPager. When a page is selected, the
 * radio button at the same index is clicked, so the tab's check handling runs. A null navGroup or
 * a position past the last tab is ignored.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class MoneyPageChangeListener implements ViewPager.OnPageChangeListener {

    final LeadMoreMoneyActivity activity;

    MoneyPageChangeListener(LeadMoreMoneyActivity activity) {
        this.activity = activity;
    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    public void onPageScrollStateChanged(int position) {

    }

    public void onPageSelected(int position) {
        if (activity.navGroup != null
                && activity.navGroup.getChildCount() > position) {
            ((RadioButton) activity.navGroup.getChildAt(position))
                    .performClick();
        }

    }
}
