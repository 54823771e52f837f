/*
 * Sets the title underline's background from a colour resource id resolved through the activity's
 * resources; skipped when titleLine is null.
 */
package com.wellebex.jingyinghui.application.base;

class TitleLineRunnable implements Runnable{
    final AbstractBaseActivity activity;
    final int color;

    TitleLineRunnable(AbstractBaseActivity activity, int color){
        this.activity=activity;
        this.color = color;
    }
    @Override
    public void run() {
        if (activity.titleLine != null) {
            activity.titleLine.setBackgroundColor(activity.getResources().getColor(color));
        }
    }
}
