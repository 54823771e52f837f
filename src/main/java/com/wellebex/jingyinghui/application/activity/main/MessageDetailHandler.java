/*
 * Runs on the thread that owns it and keeps MessageCenterDetailActivity's paging state. Message 1
 * replaces allMessages with a full reply, recomputes maxPage and shows the first page.
 * SUCCESS_GET_DATA appends a page built by MessageDetailLoadThread, allows loading again and
 * removes the footer.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.model.Entry;

import java.util.ArrayList;

class MessageDetailHandler extends Handler {

    final MessageCenterDetailActivity activity;

    MessageDetailHandler(MessageCenterDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            activity.allMessages.clear();
            activity.allMessages.addAll((ArrayList<Entry>) msg.obj);
            // maxPage is the ceiling of size divided by pageSize: 23 messages with pageSize 10
            // give 3, 20 give 2 and 0 give 0. pageSize must not be zero.
            if (activity.allMessages.size() % activity.pageSize != 0) {
                activity.maxPage = activity.allMessages.size() / activity.pageSize + 1;
            } else {
                activity.maxPage = activity.allMessages.size()
                    / activity.pageSize;
            }
            // With fewer messages than a page, pageMessages becomes the same list object as
            // allMessages. A later addAll on pageMessages therefore grows allMessages too.
            if (activity.allMessages.size() < activity.pageSize) {
                activity.pageMessages = activity.allMessages;
            } else {
                activity.pageMessages = activity.getData(0,
                    activity.pageSize);
            }
            activity.adapter.setData(activity.pageMessages);
            activity.adapter.notifyDataSetChanged();
            break;
        case MessageCenterDetailActivity.SUCCESS_GET_DATA:
            @SuppressWarnings("unchecked")
            ArrayList<Entry> pageData = (ArrayList<Entry>) msg.obj;
            // Appends after the pages already shown; arg1 carries the page number but is not read
            // here.
            activity.pageMessages.addAll(pageData);
            activity.adapter.setData(activity.pageMessages);
            activity.adapter.notifyDataSetChanged();
            // Set back to true so a further page can be requested; the footer is removed only
            // while it is attached.
            activity.canLoadMore = true;
            if (activity.messageList.getFooterViewsCount() > 0) {
                activity.messageList.removeFooterView(activity.footerView);
            }

            break;
        }
    }
}
