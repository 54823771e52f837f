/*
 * Maps a tap on the share-friend list to an action by row position. Rows 0 to 2 call the
 * activity's SMS, Weixin and circle sharing methods, row 3 opens the QR-code screen, and other
 * positions do nothing.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.jingyinghui.R;

class ShareFriendItemClickListener implements AdapterView.OnItemClickListener {
    final MyShareFriendActivity activity;

    ShareFriendItemClickListener(MyShareFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Bundle bundle = new Bundle();
        // position indexes labels, so labels needs an entry for every list row, or this line
        // throws before the switch is reached.
        bundle.putString("title", activity.labels[position]);
        switch (position) {
            case 0:
                // 短信邀请
                activity.shareBySms();
                break;
            case 1:
                //微信分享
                activity.shareToWeixin();
                break;
            case 2:
                // 圈子分享
                activity.shareToCircle();
                break;
            case 3:
                // 我的二维码
                activity.doActivity(R.string.myqrcodectivity);
                break;
        }
    }
}
