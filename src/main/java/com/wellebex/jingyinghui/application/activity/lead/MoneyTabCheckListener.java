/*
 * Moves LeadMoreMoneyActivity's tab indicator and pager when a nav tab is checked. It animates the
 * indicator from the stored indicatorX to the tab's left edge over 100 ms, switches the ViewPager,
 * stores the new x and scrolls the tab strip.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class MoneyTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final LeadMoreMoneyActivity activity;

    MoneyTabCheckListener(LeadMoreMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // checkedId is used as a child index, so tab view ids must equal their positions 0, 1, 2
        // and so on. An id with no child at that index returns early.
        int selectTab = checkedId;

        if (activity.navGroup.getChildAt(selectTab) == null) {
            return;
        }

        TranslateAnimation animation = new TranslateAnimation(activity.indicatorX, ((RadioButton) activity.navGroup
                .getChildAt(selectTab)).getLeft(), 0, 0);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(100);
        // Keeps the indicator at its end position after the animation, which matches the x stored
        // in indicatorX for the next animation's start.
        animation.setFillAfter(true);
        activity.indicator.startAnimation(animation);

        activity.viewPager.setCurrentItem(selectTab);
        activity.indicatorX = ((RadioButton) activity.navGroup.getChildAt(selectTab)).getLeft();

        // The scroll target is the tab's left edge, or 0 for tabs 0 and 1, minus tab 2's left
        // edge. With 100 px tabs starting at 0, tab 3 gives 300 - 200 = 100, and tabs 0 and 1 give
        // -200. Child 2 must exist.
        activity.scrollView.smoothScrollTo(
                ((selectTab > 1) ? ((RadioButton) activity.navGroup.getChildAt(selectTab)).getLeft() : 0)
                        - ((RadioButton) activity.navGroup.getChildAt(2)).getLeft(), 0);

    }

}
