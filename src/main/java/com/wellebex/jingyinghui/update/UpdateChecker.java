/*
 * Holds the application context in a static field for the update code, set by init once the app
 * starts.
 */
package com.wellebex.jingyinghui.update;

import android.content.Context;

/**
 * 升级检查的初始化: 应用启动时记下 application 的 context。
 */
public class UpdateChecker {
    static Context context;

    public static void init(Context ctx) {
        // Taking the application context means an activity passed here is not kept alive.
        context = ctx.getApplicationContext();
    }
}
