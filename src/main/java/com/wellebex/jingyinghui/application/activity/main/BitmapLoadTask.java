/*
 * Runs on BitmapCache's executor for one url. It downloads the bitmap and posts it to the caller's
 * handler, then stores it in the memory cache. It then keeps the disk directory under its limit
 * and saves the bitmap there. The callback message is sent before either cache is written, so the
 * callback may run before getBitmap can find the image.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.graphics.Bitmap;
import android.os.Message;
import android.util.Log;

class BitmapLoadTask implements Runnable {
    final BitmapCache cache ;
    final String url;
    final int width ;
    final int height ;
    final BitmapCache.BitmapHandler handler ;
    
    BitmapLoadTask(
            BitmapCache cache,
            String url, 
            int width, 
            int height, 
            BitmapCache.BitmapHandler handler) {
        this.cache = cache ;
        this.url = url;
        this.width = width;
        this.height = height;
        this.handler = handler;
    }

    @Override
    public void run() {
        Bitmap bitmap = cache.downloadBitmap(url, width, height);
        Message msg = handler.obtainMessage();
        msg.obj = bitmap;
        handler.sendMessage(msg);
        cache.putMemoryCache(url, bitmap);
        // 磁盘缓存超过10M时清空缓存目录
        long diskCacheSize = ImageFileUtils.getFileSize(cache.diskCacheDir);
        // 10485760 is 10 * 1024 * 1024, the same limit as BitmapCache's constant. The whole
        // directory is emptied rather than trimmed, and the retry counts are reset with it.
        if (diskCacheSize > 10485760L) {
            Log.i(BitmapCache.TAG, cache.diskCacheDir + " size has exceed limit." + diskCacheSize);
            ImageFileUtils.deleteFiles(cache.diskCacheDir, false);
            cache.retryCounts.clear();
        }
        // Uses the same key rule as getBitmap so a later lookup finds the file; a null bitmap is
        // passed to saveBitmap as well.
        String key = url.replaceAll("[^\\w]", "");
        ImageFileUtils.saveBitmap(cache.diskCacheDir, key,
            bitmap);
    }
}
