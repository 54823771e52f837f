/*
 * Swaps the attent button's icon: focused false shows lead_icon_focuced, true shows
 * lead_icon_no_focuced; because it changes a view, it has to run on the UI thread.
 */
package com.wellebex.jingyinghui.application.base;

import com.wellebex.jingyinghui.R;

class AttentIconRunnable implements Runnable{
    final AbstractBaseActivity activity;
    final boolean focused;

    AttentIconRunnable(AbstractBaseActivity activity, boolean focused){
        this.activity=activity;
        this.focused = focused;
    }
    @Override
    public void run() {
        if (!focused) {
            activity.attentButton.setImageResource(R.drawable.lead_icon_focuced);
        } else {
            activity.attentButton.setImageResource(R.drawable.lead_icon_no_focuced);
        }
    }
}
