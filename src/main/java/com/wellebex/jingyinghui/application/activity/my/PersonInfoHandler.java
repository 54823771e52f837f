/*
 * Refreshes the personal-info screen on the main thread when it gets message 1. The title, name
 * and phone come from the application's user info, and the avatar is reset to a default drawable
 * before an asynchronous load from the image server replaces it.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.JYHApplication;

class PersonInfoHandler extends Handler {
    final MyPersonInfoActivity activity;

    PersonInfoHandler(MyPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.setCustomeTitle(JYHApplication.getInstance().getUserInfo().getUserName());

                String filepath = JYHApplication.getInstance().getUserInfo().getUserFilePath();
                // The default is set first, so a failed or slow load still leaves a picture
                // showing.
                activity.avatarView.setImageDrawable(activity.getResources().getDrawable(R.drawable.user));//加载默认头像
                // The view's current width and height are passed as the target size; before layout
                // both can still be zero.
                activity.mainHelper.loadBitmap(JYHApplication.getInstance().getImgServer() + filepath, activity.avatarView.getWidth(), activity.avatarView.getHeight(), new PersonInfoBitmapCallback(
                        this));

                activity.nameView.setText(JYHApplication.getInstance().getUserInfo().getUserName());
                activity.phoneView.setText(JYHApplication.getInstance().getUserInfo().getUserPhone());
                break;
        }
    }
}
