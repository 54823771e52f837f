/*
 * Fetches an image as bytes, from a cache file if one can be decoded or else over HTTP, then
 * decodes it with a power-of-two sample size that fits the target size. Freshly downloaded bytes
 * are written to the cache file only when they decode as an image.
 */
package com.wellebex.jingyinghui.ta.util.bitmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载并解码图片，解码时按目标宽高缩小采样
 */
public class TADownloadBitmapHandler {

	private static final int TIMEOUT = 10 * 1000;

	private final int imageWidth;
	private final int imageHeight;

	public TADownloadBitmapHandler(Context context, int imageWidth, int imageHeight) {
		this.imageWidth = imageWidth;
		this.imageHeight = imageHeight;
	}

	/**
	 * 取得图片：缓存文件存在时读缓存，否则下载并写入缓存文件(cacheFile为null时不缓存)。在后台线程调用。
	 * 
	 * @return 图片，失败时为null
	 */
	Bitmap processBitmap(String url, File cacheFile) throws IOException {
		// If the cached file cannot be decoded, this falls through and downloads again, and the
		// new file replaces it.
		if (cacheFile != null && cacheFile.isFile()) {
			Bitmap bitmap = decode(readFile(cacheFile));
			if (bitmap != null) {
				return bitmap;
			}
		}
		byte[] data = download(url);
		Bitmap bitmap = decode(data);
		// Only bytes that decoded are written, so a non-image response is never cached.
		if (bitmap != null && cacheFile != null) {
			// The bytes go to a .tmp file first and are then renamed, so the cache path only gets
			// a file once its whole content has been written.
			File tmp = new File(cacheFile.getPath() + ".tmp");
			FileOutputStream out = new FileOutputStream(tmp);
			try {
				out.write(data);
			} finally {
				out.close();
			}
			tmp.renameTo(cacheFile);
		}
		return bitmap;
	}

	private byte[] download(String url) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(TIMEOUT);
		conn.setReadTimeout(TIMEOUT);
		try {
			// Any status other than 200 becomes an IOException. The response body is not read, and
			// the connection is released in finally.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
			}
			return readStream(conn.getInputStream());
		} finally {
			conn.disconnect();
		}
	}

	private static byte[] readFile(File file) throws IOException {
		return readStream(new java.io.FileInputStream(file));
	}

	/**
	 * Reads until end of stream into memory in 8 KB chunks and always closes the stream, including
	 * when a read fails.
	 */
	private static byte[] readStream(InputStream in) throws IOException {
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		} finally {
			in.close();
		}
	}

	/** 按目标宽高取2的幂次采样率解码 */
	private Bitmap decode(byte[] data) {
		// First pass reads bounds only. For a 1000x800 image with a 200x200 target, the loop goes
		// 1 to 2 (500x400) to 4 (250x200) and stops at 8 (125x100 is too small), so the decoded
		// size is 250x200. A zero or negative target keeps the full size.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, options);
		int sampleSize = 1;
		if (imageWidth > 0 && imageHeight > 0) {
			while (options.outWidth / (sampleSize * 2) >= imageWidth
					&& options.outHeight / (sampleSize * 2) >= imageHeight) {
				sampleSize *= 2;
			}
		}
		options.inJustDecodeBounds = false;
		options.inSampleSize = sampleSize;
		return BitmapFactory.decodeByteArray(data, 0, data.length, options);
	}

}
