/*
 * Callback that receives the first character LimitInputWatcher cut off beyond its length limit.
 */
package com.wellebex.jingyinghui.application.watcher;

public interface OverflowListener
{
    public void onOverflow(CharSequence charSequence);
}
