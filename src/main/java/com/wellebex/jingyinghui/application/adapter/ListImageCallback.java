/*
 * Sets a bitmap loaded for a SayHeAdapter avatar on the view it was requested for. It does nothing
 * when the view or the bitmap is null, and it applies the bitmap without checking the view's tag.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.wellebex.jingyinghui.application.activity.main.BitmapCache;

class ListImageCallback implements BitmapCache.BitmapCallback {
    final SayHeAdapter owner;

    final ImageView        imageView;

    ListImageCallback(SayHeAdapter owner, ImageView view) {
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
