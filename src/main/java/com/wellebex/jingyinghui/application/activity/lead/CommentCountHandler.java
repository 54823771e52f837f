package com.wellebex.jingyinghui.application.activity.lead;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.update.ToastUtil;

/**
 * Updates the comment views in LeadMoreCommentActivity after CommentNetworkListener stores new
 * data.
 */
class CommentCountHandler extends Handler {
    final LeadMoreCommentActivity   activity;

    CommentCountHandler(LeadMoreCommentActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.commentAdapter.notifyDataSetChanged();
                activity.commentNum.setText("" + activity.unusedCount);

                // The height is recomputed after notifyDataSetChanged, so it covers the new rows.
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
