/*
 * Runs in the background for one page. It waits one second, cuts the page out of allMessages
 * through getData, and posts it to the activity's handler as SUCCESS_GET_DATA, with the page
 * number in arg1.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.os.Message;
import android.os.SystemClock;

import com.wellebex.jingyinghui.model.Entry;

import java.util.List;

/**
 * 重要消息线程：加载每一页消息
 */
class MessageDetailLoadThread extends Thread {
    private List<Entry> data;
    final MessageCenterDetailActivity activity ;
    final int page ;
    final int start ;

    MessageDetailLoadThread(MessageCenterDetailActivity activity, int page, int start) {
        this.activity = activity ;
        this.page = page ;
        this.start = start ;
    }

    @Override
    public void run() {
        SystemClock.sleep(1000);
        // The last page takes only the remainder. With 23 messages, pageSize 10 and page 3, that
        // is 23 - 20 = 3 entries from start; other pages take a full pageSize.
        if (page == activity.maxPage) {
            data = activity.getData(start, activity.allMessages.size()
                - activity.pageSize * (page - 1));
        } else {
            data = activity.getData(start, activity.pageSize);
        }
        Message msg = new Message();
        msg.what = MessageCenterDetailActivity.SUCCESS_GET_DATA;
        msg.obj = data;
        msg.arg1 = page;
        activity.handler.sendMessage(msg);
    }
}
