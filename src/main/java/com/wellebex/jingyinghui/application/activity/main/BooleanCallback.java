/*
 * Single-method listener that NewMessageManager calls with the new-message flag each time
 * setHasNewMessage runs.
 */
package com.wellebex.jingyinghui.application.activity.main;

public interface BooleanCallback{
    public void onBoolean(boolean b);
}
