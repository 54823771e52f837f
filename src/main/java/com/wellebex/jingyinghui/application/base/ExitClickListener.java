/*
 * Dialog listener that calls exitApp on the application for any button it is attached to,
 * whichever button was pressed.
 */
package com.wellebex.jingyinghui.application.base;

import android.content.DialogInterface;

class ExitClickListener implements DialogInterface.OnClickListener{
    final JYHApplication app;

    ExitClickListener(JYHApplication app){
        this.app = app;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        app.exitApp();
    }
}
