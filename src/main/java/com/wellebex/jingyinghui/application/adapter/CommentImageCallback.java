package com.wellebex.jingyinghui.application.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.wellebex.jingyinghui.application.activity.main.BitmapCache;

class CommentImageCallback implements BitmapCache.BitmapCallback {
    final CommentAdapter    owner;

    final ImageView imageView;

    CommentImageCallback(CommentAdapter owner, ImageView view) {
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
