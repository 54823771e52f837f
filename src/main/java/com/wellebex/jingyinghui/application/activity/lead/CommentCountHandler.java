/*
 * Applies network results to the comment screen when each message is handled. Message 1 replaces
 * the activity's comments with the Profile rows in msg.obj, refreshes the adapter, shows
 * unusedCount as the comment count and resizes the list height. Message 2 shows goodCount.
 * CommentNetworkListener sets both counts before it sends each message.
 */
package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.model.Profile;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.List;

/**
 * Updates the comment views in LeadMoreCommentActivity with the data CommentNetworkListener
 * receives.
 */
class CommentCountHandler extends Handler {
    final LeadMoreCommentActivity   activity;

    CommentCountHandler(LeadMoreCommentActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.comments.clear();
                // msg.obj must be a List<Profile>. The cast is unchecked, so a wrong type fails
                // only when an element is read.
                activity.comments.addAll((List<Profile>) msg.obj);
                activity.commentAdapter.notifyDataSetChanged();
                activity.commentNum.setText("" + activity.unusedCount);

                ToastUtil.setListViewHeight(activity.commentList);
                break;
            case 2:
                //刷新点赞数
                activity.goodNum.setText("" + activity.goodCount);
                break;
            default:
                break;
        }
    }
}
