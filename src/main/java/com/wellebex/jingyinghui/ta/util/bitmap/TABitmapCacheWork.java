/*
 * Loads images into ImageViews off the main thread. loadFormCache runs on the main thread: it
 * records the requested URL for the view, shows the loading image through the callback handler,
 * and resolves the cache file. Then a two-thread pool runs TADownloadBitmapHandler.processBitmap,
 * and the result is posted back to the main looper. The bitmap is applied only if the view still
 * wants that URL.
 */
package com.wellebex.jingyinghui.ta.util.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.wellebex.jingyinghui.ta.util.TALogger;
import com.wellebex.jingyinghui.ta.util.cache.TAFileCache;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * 图片加载：先显示等待图片，在后台线程读文件缓存或下载，再在主线程把图片设给ImageView
 */
public class TABitmapCacheWork {

	private static final String TAG = "TABitmapCacheWork";

	/**
	 * At most two loads run at once, and the rest wait in the pool's queue. The threads are daemon
	 * threads, so they do not keep the process alive.
	 */
	private static final ExecutorService executor = Executors.newFixedThreadPool(2,
			new ThreadFactory() {
				@Override
				public Thread newThread(Runnable r) {
					Thread t = new Thread(r, TAG);
					t.setDaemon(true);
					return t;
				}
			});

	/** 每个ImageView最后请求的url，列表复用ImageView时旧的结果不再显示；只在主线程访问 */
	private static final Map<ImageView, String> pendingUrls = new WeakHashMap<ImageView, String>();

	private final Handler mainHandler;
	private TADownloadBitmapHandler processDataHandler;
	private TABitmapCallBackHanlder callBackHandler;
	private TAFileCache fileCache;

	public TABitmapCacheWork(Context context) {
		mainHandler = new Handler(context.getMainLooper());
	}

	public void setProcessDataHandler(TADownloadBitmapHandler processDataHandler) {
		this.processDataHandler = processDataHandler;
	}

	public void setCallBackHandler(TABitmapCallBackHanlder callBackHandler) {
		this.callBackHandler = callBackHandler;
	}

	public void setFileCache(TAFileCache fileCache) {
		this.fileCache = fileCache;
	}

	/**
	 * 加载url的图片到imageView，在主线程调用
	 */
	public void loadFormCache(final String url, final ImageView imageView) {
		// A later call for the same view overwrites the URL. If a view asks for A and then B, a
		// result for A that arrives late fails the check below and is dropped.
		pendingUrls.put(imageView, url);
		if (callBackHandler != null) {
			callBackHandler.onStart(imageView);
		}
		// The handlers and cache file are captured now, so setters called during a load do not
		// affect it.
		final TADownloadBitmapHandler handler = processDataHandler;
		final TABitmapCallBackHanlder callBack = callBackHandler;
		final File cacheFile = fileCache == null ? null : fileCache.getCacheFile(url);
		executor.execute(new Runnable() {
			@Override
			public void run() {
				Bitmap bitmap = null;
				try {
					bitmap = handler.processBitmap(url, cacheFile);
				} catch (Exception e) {
					TALogger.e(TAG, "load " + url + ": " + e);
				}
				// On failure or a null result nothing is posted, so the view keeps whatever
				// onStart put there.
				if (bitmap == null) {
					return;
				}
				final Bitmap result = bitmap;
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (url.equals(pendingUrls.get(imageView))) {
							// Removing the entry once it is applied stops a duplicate result for
							// the same URL from being shown twice.
							pendingUrls.remove(imageView);
							if (callBack != null) {
								callBack.onSuccess(imageView, result);
							} else {
								imageView.setImageBitmap(result);
							}
						}
					}
				});
			}
		});
	}

}
