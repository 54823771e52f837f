/*
 * Copies a verification code received by SMS into the phone screen's check-number field, so the
 * user need not type it.
 */
package com.wellebex.jingyinghui.application.activity.my;

import com.wellebex.jingyinghui.broadcastReceiver.SMSReceiver;

class PhoneSmsListener implements SMSReceiver.CodeListener {
    final MyPhoneActivity activity;

    PhoneSmsListener(MyPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCodeReceived(String code) {
        activity.checkNumView.setText(code);
    }
}
