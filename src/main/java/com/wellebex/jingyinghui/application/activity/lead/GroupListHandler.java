/*
 * Redraws the fragment's group list when GroupQueryResultListener sends message 1 after refilling
 * items. The adapter is notified and reattached to the list view, and the list height is
 * recomputed. Other message codes are ignored.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.update.ToastUtil;

class GroupListHandler extends Handler {
    final LeadMonthProfitFragment2 owner;

    GroupListHandler(LeadMonthProfitFragment2 owner) {
        this.owner = owner;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            owner.adapter.notifyDataSetChanged();
            owner.listView.setAdapter(owner.adapter);
            ToastUtil.setListViewHeight(owner.listView);
            break;
        default:
            break;
        }
    }
}
