/*
 * Applies a bitmap loaded for CommentAdapter to its avatar view, but only if the view's tag still
 * equals the tag captured when the callback was built. A row recycled for another URL therefore
 * does not get the older image.
 */
package com.wellebex.jingyinghui.application.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.wellebex.jingyinghui.application.activity.main.BitmapCache;

class CommentImageCallback implements BitmapCache.BitmapCallback {
    final CommentAdapter    owner;

    final ImageView imageView;

    /**
     * Read once in the constructor, so it holds the URL tag the view had when the load was
     * requested.
     */
    private final Object expectedTag;

    CommentImageCallback(CommentAdapter owner, ImageView view) {
        this.owner = owner;
        this.imageView = view;
        this.expectedTag = view != null ? view.getTag() : null;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        if (imageView != null && bitmap != null) {
            Object currentTag = imageView.getTag();
            // Null-safe match: two null tags count as equal, and otherwise equals() decides.
            if (expectedTag == null ? currentTag != null : !expectedTag.equals(currentTag)) {
                return;
            }
            imageView.setImageBitmap(bitmap);
        }
    }

}
