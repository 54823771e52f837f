/*
 * Moves LeadMorePeopleActivity's tab indicator and pager when a nav tab is checked. It animates
 * the indicator from the x stored in unusedIndex to the tab's left edge over 100 ms, switches the
 * ViewPager, stores the new x and scrolls the tab strip.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.RadioButton;
import android.widget.RadioGroup;

class PeopleTabCheckListener implements RadioGroup.OnCheckedChangeListener {

    final LeadMorePeopleActivity activity;

    PeopleTabCheckListener(LeadMorePeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // checkedId serves as the child index, so tab ids must match their positions. An id with
        // no child at that index returns early.
        int selectTab = checkedId;

        if (activity.navGroup.getChildAt(selectTab) == null) {
            return;
        }

        TranslateAnimation animation = new TranslateAnimation(activity.unusedIndex, ((RadioButton) activity.navGroup
                .getChildAt(selectTab)).getLeft(), 0, 0);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(100);
        // Keeps the indicator where the animation ends, matching the x saved in unusedIndex as the
        // next start.
        animation.setFillAfter(true);
        activity.indicator.startAnimation(animation);

        activity.viewPager.setCurrentItem(selectTab);

        activity.unusedIndex = ((RadioButton) activity.navGroup.getChildAt(selectTab)).getLeft();

        // The target is the tab's left edge, or 0 for tabs 0 and 1, minus tab 2's left edge. For
        // example, with 100 px tabs tab 4 scrolls to 400 - 200 = 200, and tab 1 to -200. Child 2
        // must exist.
        activity.scrollView.smoothScrollTo(
                ((selectTab > 1) ? ((RadioButton) activity.navGroup.getChildAt(selectTab)).getLeft() : 0)
                        - ((RadioButton) activity.navGroup.getChildAt(2)).getLeft(), 0);

    }

}
