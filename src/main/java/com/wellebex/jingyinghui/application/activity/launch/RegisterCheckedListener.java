/*
 * Ties the register button to a checkbox, so the button is enabled exactly while the box is
 * checked.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.widget.CompoundButton;

class RegisterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final RegisterActivity registerActivity;

    RegisterCheckedListener(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both branches set the state outright, so unchecking after checking disables the button
        // again.
        if (isChecked) {
            registerActivity.registerButton.setEnabled(true);
        } else {
            registerActivity.registerButton.setEnabled(false);
        }
    }
}
