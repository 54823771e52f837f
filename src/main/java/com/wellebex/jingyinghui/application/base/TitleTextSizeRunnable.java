/*
 * Applies a new title text size; the one-argument setTextSize takes scaled pixels. Skipped when
 * titleTv is null.
 */
package com.wellebex.jingyinghui.application.base;

class TitleTextSizeRunnable implements Runnable{
    final AbstractBaseActivity activity;
    final float textSize;

    TitleTextSizeRunnable(AbstractBaseActivity activity, float textSize){
        this.activity=activity;
        this.textSize = textSize;
    }
    @Override
    public void run() {
        if (activity.titleTv != null) {
            activity.titleTv.setTextSize(textSize);
        }
    }
}
