/*
 * Callback that LimitInputWatcher calls with the field's text after each user edit.
 */
package com.wellebex.jingyinghui.application.watcher;

public interface TextResultListener
{
    public void onResultChanged(CharSequence text);
}
