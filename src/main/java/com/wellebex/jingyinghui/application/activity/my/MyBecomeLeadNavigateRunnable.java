/*
 * Opens the fund account login screen through the handler's activity, passing
 * R.string.positionmyactivity under the key "to"; MyBecomeLeadHandler posts it with runOnUiThread.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Bundle;

import com.wellebex.jingyinghui.R;

/**
 * 成为达人:页面跳转<br>
 */
class MyBecomeLeadNavigateRunnable implements Runnable {

    final MyBecomeLeadHandler handler;

    MyBecomeLeadNavigateRunnable(MyBecomeLeadHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Bundle bundle = new Bundle();
        bundle.putInt("to", R.string.positionmyactivity);
        handler.activity.doActivity(R.string.positionfundaccountloginactivity, bundle);
    }
}
