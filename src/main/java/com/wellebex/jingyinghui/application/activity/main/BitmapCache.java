/*
 * Loads images by url through a memory LRU cache and a directory on disk, and downloads misses on
 * a pool of ten worker threads. loadBitmap resets the url's retry count and queues a
 * BitmapLoadTask. The task calls downloadBitmap, hands the result to the caller's callback through
 * a Handler, and then stores it in memory and on disk. getBitmap is the synchronous lookup: it
 * checks memory first, keyed by the raw url, then a disk file named by the url with non-word
 * characters removed. The retry table and disk directory are shared with the task, which clears
 * both once the directory grows past 10 MB.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;

import com.wellebex.jingyinghui.update.ToastUtil;

import java.io.File;
import java.util.Hashtable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.util.EntityUtils;

/**
 * 图片缓存， 包括内存缓存和磁盘缓存
 * 
 */
public class BitmapCache {
    static final String TAG = ImageFileUtils.getTag(BitmapCache.class);

    /**
     * Retries allowed per url after a failed download; with 2, one load requests a url at most
     * three times.
     */
    private static final int MAX_RETRY_COUNT = 2;
    private static final String CACHE_DIR_NAME = "cache";
    // 磁盘缓存总大小限制
    private static final long MAX_DISK_CACHE_SIZE = 10 * 1024 * 1024;
    private LruCache<String, Bitmap> memoryCache;
    /**
     * Failed-attempt counts per url. It is a Hashtable because worker threads and the caller
     * update it at the same time. A url absent from the table is never retried.
     */
    Hashtable<String, Integer> retryCounts;

    private ExecutorService executor;
    File diskCacheDir;

    public interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    /**
     * A Handler created with no looper argument binds to the creating thread's looper, so the
     * callback runs on that thread; a failed download arrives as a null bitmap.
     */
    static class BitmapHandler extends Handler {
        private BitmapCallback callback;

        public BitmapHandler(BitmapCallback callback) {
            this.callback = callback;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            callback.onBitmapLoaded((Bitmap) msg.obj);
        }
    }

    /**
     * 初始化图片缓存
     * 
     * @param context
     *            上下文环境
     */
    public BitmapCache(Context context) {
        // maxMemory is the VM heap limit in bytes, and an eighth of it becomes the capacity given
        // to BitmapLruCache; e.g. a 256 MB limit gives 33554432.
        final int memoryCacheMaxSize = (int) Runtime.getRuntime().maxMemory();
        this.memoryCache = new BitmapLruCache(this, memoryCacheMaxSize / 8);
        retryCounts = new Hashtable<String, Integer>();
        executor = Executors.newFixedThreadPool(10);
        this.diskCacheDir = ImageFileUtils.getDiskCacheDir(context, CACHE_DIR_NAME);
    }

    /**
     * 发送http请求，加载网络图片并操作以及进行异常处理
     * 
     * @param url
     *            图片url
     * @return 下载失败返回null
     */
    final Bitmap downloadBitmap(final String url, int width, int height) {
        Bitmap bitmap = null;
        final HttpClient httpClient = new DefaultHttpClient();
        try {
            httpClient.getParams().setParameter(
                CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
            final HttpPost request = new HttpPost(url);
            HttpResponse response = httpClient.execute(request);
            if (response.getStatusLine().getStatusCode() == 200) {
                byte[] bytes = EntityUtils.toByteArray(response.getEntity());
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This first pass fills only outWidth and outHeight, so bitmap stays null and no
                // pixels are allocated.
                options.inJustDecodeBounds = true;
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
                    options);
                // 图片尺寸比例大于所需，则压缩
                int heightRatio = (int) Math.ceil(options.outHeight
                    / ToastUtil.dpToPx(50.0F));
                int widthRatio = (int) Math.ceil(options.outWidth
                    / ToastUtil.dpToPx(50.0F));
                // Downscaling happens only when the image exceeds the box in both directions; an
                // image wider but not taller decodes at full size.
                if (heightRatio > 1 && widthRatio > 1) {
                    if (heightRatio > widthRatio) {
                        options.inSampleSize = heightRatio;
                    } else {
                        options.inSampleSize = widthRatio;
                    }
                }
                options.inJustDecodeBounds = false;
                // The second pass decodes the pixels and yields null if the bytes are not a
                // decodable image.
                bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length,
                    options);
            }
        } catch (ClientProtocolException e) {
            // Every catch only logs and leaves bitmap null, which the retry step below treats as a
            // failure.
            e.printStackTrace();
        } catch (ConnectTimeoutException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Each call creates its own client, so its connection manager is shut down here to
            // release its connections.
            if (httpClient != null && httpClient.getConnectionManager() != null) {
                httpClient.getConnectionManager().shutdown();
            }
        }
        // 图片请求失败会重新请求，重试次数限制
        if (retryCounts.get(url) != null) {
            // Only urls registered by loadBitmap have an entry. Each recursive attempt raises the
            // count by one, 0 to 1 to 2, and retrying stops at the limit.
            int retryCount = retryCounts.get(url);
            if (bitmap == null && retryCount < MAX_RETRY_COUNT) {
                retryCount += 1;
                retryCounts.put(url, retryCount);
                bitmap = downloadBitmap(url, width, height);
            }
        }
        return bitmap;
    }

    /**
     * The first bitmap stored for a key is kept, and null results are never cached.
     */
    final void putMemoryCache(String key, Bitmap bitmap) {
        if (getMemoryCache(key) == null && bitmap != null) {
        	memoryCache.put(key, bitmap);
        }
    }

    private Bitmap getMemoryCache(String key) {
        return memoryCache.get(key);
    }

    /**
     * 关闭下载线程池
     */
    public synchronized void shutdown2() {
        if (executor == null) {
            return;
        }
        executor.shutdownNow();
        executor = null;
    }

    /**
     * 移除内存缓存
     * 
     * @param url
     */
    public void removeMemoryCache(String url) {
        // Memory entries are keyed by the raw url.
        if (getMemoryCache(url) != null) {
            memoryCache.remove(url);
        }
    }

    /**
     * 开线程下载网络图片
     * 
     * @param url
     *            图片url
     * @param callback
     *            异步线程返回Bitmap处理
     */
    public void loadBitmap(String url, int width, int height,
            BitmapCallback callback) {
        // The handler binds to the looper of this calling thread, which decides where the callback
        // runs.
        BitmapHandler handler = new BitmapHandler(callback);
        Runnable task = new BitmapLoadTask(this, url, width, height, handler);
        // Setting the count to 0 before execute enables retries for this url before the task can
        // start.
        retryCounts.put(url, 0);
        executor.execute(task);
    }

    /**
     * 取图片缓存
     * 
     * @param url
     * @return Bitmap，没有则返回null
     */
    public Bitmap getBitmap(String url) {
        String key = url.replaceAll("[^\\w]", "");
        Bitmap bitmap = null;
        if (getMemoryCache(url) != null) {
            bitmap = getMemoryCache(url);
        } else if (ImageFileUtils.exists(this.diskCacheDir, key)) {
            File file = new File(this.diskCacheDir, key);
            // Empty files are skipped; if decoding yields null, putMemoryCache ignores it and null
            // is returned.
            if (ImageFileUtils.getFileSize(file) > 0) {
                bitmap = BitmapFactory.decodeFile(this.diskCacheDir.getPath()
                    + File.separator + key);
                putMemoryCache(url, bitmap);
            }
        }
        return bitmap;
    }

    /**
     * Returns the live table itself, which BitmapLoadTask and other callers share.
     */
    public Hashtable<String, Integer> getRetryCounts() {
        return retryCounts;
    }
    
    /**
     * Has an empty body, so queued or running loads continue.
     */
    public void cancelRequest(final String url) {
    }
}
