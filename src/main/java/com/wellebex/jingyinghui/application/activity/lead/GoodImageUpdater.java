/*
 * Redraws the activity's vote image from goodChecked, read when run() executes rather than when
 * the object is built.
 */
package com.wellebex.jingyinghui.application.activity.lead;

class GoodImageUpdater implements Runnable {
    final GroupDetailListener outer;

    GoodImageUpdater(GroupDetailListener outerInstance) {
        outer = outerInstance;
    }

    @Override
    public void run() {
        outer.activity.setGoodImage(outer.activity.goodChecked);
    }
}
