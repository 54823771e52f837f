/*
 * Keeps the banner's page dots in step with the ad flipper: each flip marks the shown page index
 * as selected on the fragment's dot indicator.
 */
package com.wellebex.jingyinghui.application.activity.self;

import com.wellebex.jingyinghui.application.view.GestureViewFliper;

class AdPageChangeListener implements GestureViewFliper.OnFlipListener {
    final SelfStockFragment fragment;

    AdPageChangeListener(SelfStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFlip(int which) {
        fragment.adDotIndicator.setSelectedIndex(which);
    }
}
