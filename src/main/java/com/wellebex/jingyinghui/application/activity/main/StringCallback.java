/*
 * Single-method listener that NewMessageManager calls with each message passed to
 * notifyNewMessage.
 */
package com.wellebex.jingyinghui.application.activity.main;

public interface StringCallback {
    public void onString(String string);
}
