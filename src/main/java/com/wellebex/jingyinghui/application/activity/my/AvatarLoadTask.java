/*
 * Runnable that shows the default avatar and then asks the activity's helper to fetch the user's
 * avatar from the image server URL. The result goes to a PersonInfoBitmapCallback bound to the
 * activity's handler.
 */
package com.wellebex.jingyinghui.application.activity.my;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.JYHApplication;

/**
 * 个人信息:先显示默认头像,再从图片服务器加载用户头像(同PersonInfoHandler的消息1)
 */
class AvatarLoadTask implements Runnable {

    final MyPersonInfoActivity activity;

    AvatarLoadTask(MyPersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String filepath = JYHApplication.getInstance().getUserInfo().getUserFilePath();
        activity.avatarView.setImageDrawable(activity.getResources().getDrawable(R.drawable.user));//加载默认头像
        // The target size is taken from avatarView at run time, and it is 0×0 until the view has
        // been laid out. activity.handler must be a PersonInfoHandler, or the cast throws.
        activity.mainHelper.loadBitmap(JYHApplication.getInstance().getImgServer() + filepath,
                activity.avatarView.getWidth(), activity.avatarView.getHeight(),
                new PersonInfoBitmapCallback((PersonInfoHandler) activity.handler));
    }
}
