/*
 * Keeps LeadMorePeopleActivity's tab bar in step with its ViewPager. A selected page clicks the
 * radio button at the same index, so tab check handling runs. A null navGroup or an out-of-range
 * position is ignored.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;

class PeoplePageChangeListener implements ViewPager.OnPageChangeListener {

    final LeadMorePeopleActivity activity;

    PeoplePageChangeListener(LeadMorePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    public void onPageScrollStateChanged(int position) {
    }

    public void onPageSelected(int position) {
        if (activity.navGroup != null && activity.navGroup.getChildCount() > position) {
            ((RadioButton) activity.navGroup.getChildAt(position)).performClick();
        }
    }

}
