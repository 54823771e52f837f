/*
 * Puts the code text passed on by SMSReceiver into the registration screen's check-code input,
 * unchanged, replacing any text already there.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import com.wellebex.jingyinghui.broadcastReceiver.SMSReceiver;

class RegisterSmsListener implements SMSReceiver.CodeListener {
    final RegisterActivity registerActivity;

    RegisterSmsListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onCodeReceived(String message) {

        registerActivity.checkNumInput.setText(message);
    }
}
