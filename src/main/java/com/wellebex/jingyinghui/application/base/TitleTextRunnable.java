/*
 * Replaces the text of the activity's titleTv, and does nothing if that view was never found.
 */
package com.wellebex.jingyinghui.application.base;

class TitleTextRunnable implements Runnable{
    final AbstractBaseActivity activity;
    final String text;

    TitleTextRunnable(AbstractBaseActivity activity, String text){
        this.activity=activity;
        this.text=text;
    }
    @Override
    public void run() {
        if (activity.titleTv != null) {
            activity.titleTv.setText(text);
        }
    }
}
