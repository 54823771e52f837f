/*
 * Switches the activity's comment-circle entry between an enabled and a disabled look, based on
 * the flag fixed when the object is built. It touches views directly, so it has to run on the UI
 * thread, for example through runOnUiThread.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import com.wellebex.jingyinghui.R;

class AttentButtonUpdater implements Runnable {
    final LeadGroupDetailFlowedActivity activity;
    final boolean enabled;

    AttentButtonUpdater(LeadGroupDetailFlowedActivity activity, boolean enabled) {
        this.activity = activity;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        if (enabled) {
            activity.commentCircleLayout.setEnabled(true);
            activity.commentCircleIcon.setEnabled(true);
            activity.commentCircleIcon.setImageResource(R.drawable.lead_icon_circle_enable);
            activity.commentCircleText
                    .setTextColor(activity.getResources().getColor(R.color.option_color));
        } else {
            // The disabled branch never calls setEnabled(false) on the icon, so the icon keeps its
            // earlier enabled state and only its image and the text colour change.
            activity.commentCircleLayout.setEnabled(false);
            activity.commentCircleIcon.setImageResource(R.drawable.lead_icon_circle_disable);
            activity.commentCircleText
                    .setTextColor(activity.getResources().getColor(R.color.black_2));
        }
    }
}
