/*
 * Runs the activity's HTTP version request off the main thread, storing the result in
 * versionResult before posting message 1 so the handler reads the new value.
 */
package com.wellebex.jingyinghui.application.activity.my;

class SettingVersionThread extends Thread {
    final MySettingActivity activity;

    SettingVersionThread(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.versionResult = (activity.executeHttpGet());
        activity.handler.sendEmptyMessage(1);
    }
}
