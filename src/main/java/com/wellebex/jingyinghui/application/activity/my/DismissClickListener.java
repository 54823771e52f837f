/*
 * Closes the dialog it is attached to and does nothing else; the optional-upgrade dialog uses it
 * as its negative button.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final SettingUpdateHandler handler;

    DismissClickListener(SettingUpdateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
