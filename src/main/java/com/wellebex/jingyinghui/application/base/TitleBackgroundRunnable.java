/*
 * Colours the title container using a colour resource id resolved through the activity's
 * resources; does nothing while titleWidget is null.
 */
package com.wellebex.jingyinghui.application.base;

class TitleBackgroundRunnable implements Runnable{
    final AbstractBaseActivity activity;
    final int color;

    TitleBackgroundRunnable(AbstractBaseActivity activity, int color){
        this.activity=activity;
        this.color = color;
    }
    @Override
    public void run() {
        if (activity.titleWidget != null) {
            activity.titleWidget.setBackgroundColor(activity.getResources().getColor(color));
        }
    }
}
