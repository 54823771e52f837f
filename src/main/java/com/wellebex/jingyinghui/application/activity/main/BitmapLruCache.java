/*
 * Memory cache for bitmaps keyed by string whose size is counted in bytes, so maxSize must be
 * given in bytes.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

/**
 * 图片内存缓存，按图片占用的字节数计算大小
 */
class BitmapLruCache extends LruCache<String, Bitmap> {
    final BitmapCache cache;

    BitmapLruCache(BitmapCache cache, int maxSize) {
        super(maxSize);
        this.cache = cache;
    }

    @Override
    protected int sizeOf(String key, Bitmap bitmap) {
        // Example: an ARGB_8888 bitmap that is 100 px wide has 400 row bytes, and at 100 px high
        // it counts as 40000.
        return bitmap.getRowBytes() * bitmap.getHeight();
    }
}
