/*
 * Sets the message button's background to the new-message drawable when newMessage is true and to
 * the plain one otherwise; because it changes a view, it has to run on the UI thread.
 */
package com.wellebex.jingyinghui.application.base;

import com.wellebex.jingyinghui.R;

class MessageIconRunnable implements Runnable{
    final AbstractBaseActivity activity;
    final boolean newMessage;

    MessageIconRunnable(AbstractBaseActivity activity, boolean newMessage){
        this.activity=activity;
        this.newMessage = newMessage;
    }
    @Override
    public void run() {
        if (newMessage) {
            activity.messageBtn.setBackgroundResource(R.drawable.lead_icon_message_new);
        } else {
            activity.messageBtn.setBackgroundResource(R.drawable.lead_icon_message);
        }
    }
}
