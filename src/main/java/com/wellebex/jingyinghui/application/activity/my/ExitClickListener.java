/*
 * Closes the dialog and then asks the application singleton to exit the app; the forced-upgrade
 * dialog uses it as its only way to decline.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.content.DialogInterface;

import com.wellebex.jingyinghui.application.base.JYHApplication;

class ExitClickListener implements DialogInterface.OnClickListener {
    final SettingUpdateHandler handler;

    ExitClickListener(SettingUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        JYHApplication.getInstance().exitApp();
    }
}
