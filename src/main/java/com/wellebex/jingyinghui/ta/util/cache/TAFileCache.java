/*
 * Maps string keys to files in one cache directory by naming each file after the MD5 hex of its
 * key. TACacheParams picks the directory under the app's cache dir, and TAFileCache only builds
 * paths; callers do their own reading and writing.
 */
package com.wellebex.jingyinghui.ta.util.cache;

import android.content.Context;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 文件缓存，每个key对应缓存目录下的一个文件
 */
public class TAFileCache {

	private final File diskCacheDir;

	public TAFileCache(TACacheParams cacheParams) {
		diskCacheDir = cacheParams.diskCacheDir;
		diskCacheDir.mkdirs();
	}

	/**
	 * key对应的缓存文件，文件名为key的MD5；文件不一定存在
	 */
	public File getCacheFile(String key) {
		// Called again on every lookup, so a directory removed after construction is recreated
		// before the path is used.
		diskCacheDir.mkdirs();
		return new File(diskCacheDir, hashKey(key));
	}

	private static String hashKey(String key) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(key.getBytes());
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			// Fallback name is the decimal String.hashCode, which can carry a minus sign and can
			// be shared by different keys.
			return String.valueOf(key.hashCode());
		}
	}

	/**
	 * 缓存参数：应用缓存目录下名为uniqueName的子目录
	 */
	public static class TACacheParams {

		final File diskCacheDir;

		public TACacheParams(Context context, String uniqueName) {
			diskCacheDir = new File(context.getCacheDir(), uniqueName);
		}

	}

}
