/*
 * Runnable whose run does nothing; it only keeps a reference to the trade activity.
 */
package com.wellebex.jingyinghui.application.base;

class EmptyRunnable implements Runnable{
    final AbstractTradeBaseActivity activity;

    EmptyRunnable(AbstractTradeBaseActivity activity){
        this.activity = activity;
    }
    @Override
    public void run() {

    }
}
