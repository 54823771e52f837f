/*
 * Callback for an asynchronous bitmap load that puts the loaded image into the ImageView it was
 * created with; a null view or a null bitmap means nothing is drawn, so any placeholder already
 * set on the view stays.
 */
package com.wellebex.jingyinghui.application.activity.pos;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.wellebex.jingyinghui.application.activity.main.BitmapCache;

class AvatarLoadCallback implements BitmapCache.BitmapCallback {

    final PositionAccountHandler handler;
    final ImageView imageView;

    AvatarLoadCallback(PositionAccountHandler handler, ImageView imageView) {
        this.handler = handler;
        this.imageView = imageView;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (null != imageView && null != bitmap) {
            imageView.setImageBitmap(bitmap);
        }
    }

}
