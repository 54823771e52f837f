/*
 * Sets a bitmap loaded during SayHeAdapter's idle-scroll pass on its target view. It skips a null
 * view or bitmap and does not compare tags.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.wellebex.jingyinghui.application.activity.main.BitmapCache;

class ScrollImageCallback implements BitmapCache.BitmapCallback {
    final SayHeAdapter owner;
    final ImageView        imageView;

    ScrollImageCallback(SayHeAdapter owner, ImageView view) {
        this.owner = owner;
        this.imageView = view;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (imageView != null && bitmap != null) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
