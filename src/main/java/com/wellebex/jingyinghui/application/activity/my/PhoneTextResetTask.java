/*
 * Empties the new-phone and check-number inputs of the phone screen; it is posted to the UI thread
 * after a successful number change.
 */
package com.wellebex.jingyinghui.application.activity.my;

class PhoneTextResetTask implements Runnable {
    final PhoneNetworkListener listener;

    PhoneTextResetTask(PhoneNetworkListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.newPhoneView.setText("");
        listener.activity.checkNumView.setText("");
    }
}
