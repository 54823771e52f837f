/*
 * Runs after the keyboard's delay and decides how to dismiss it. In modes 1 and 2, a view not
 * tagged "back" only hides the key panel. A "back" tag, or any other mode, closes the keyboard.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.view.View;

class DelayedBackActionRunnable implements Runnable {
    final DelayedClickListener parent ;
    final View view ;
    
    DelayedBackActionRunnable(DelayedClickListener parent, View view) {
        this.parent = parent ;
        this.view = view ;
    }
    
    public void run() {
        Object tag = view.getTag();
        String tagValue = "" ;
        // A missing or non-string tag leaves tagValue empty, so it never matches "back".
        if (tag != null && tag instanceof String) {
            tagValue = (String) tag ;
        }
        if (!tagValue.equals("back") && (parent.activity.mode == 1 || parent.activity.mode == 2)) {
            parent.activity.hideKeyboardPanel();
        } else {
            parent.activity.closeKeyboard();
        }
    }
}
