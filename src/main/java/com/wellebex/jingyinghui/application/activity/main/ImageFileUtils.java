/*
 * Static helpers for the image disk cache. They choose the cache directory, preferring external
 * storage, and they report disk usage by summing files recursively. They can also delete a cache
 * directory's contents and write bitmaps as PNG files. Every method returns or swallows errors
 * instead of throwing IOException.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片磁盘缓存的文件工具
 */
class ImageFileUtils {

    static String getTag(Class<?> c) {
        return c.getSimpleName();
    }

    /**
     * 缓存目录：SD卡可用时用外部缓存目录，否则用内部缓存目录
     */
    static File getDiskCacheDir(Context context, String name) {
        File root = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getExternalCacheDir can still return null while storage is mounted, which the check
            // below covers.
            root = context.getExternalCacheDir();
        }
        if (root == null) {
            root = context.getCacheDir();
        }
        File dir = new File(root, name);
        // The result is ignored, because mkdirs returns false when the directory already exists.
        dir.mkdirs();
        return dir;
    }

    static boolean exists(File dir, String name) {
        return new File(dir, name).exists();
    }

    /**
     * 文件的大小，目录则为其中所有文件大小之和
     */
    static long getFileSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null on an I/O error, in which case the directory counts as 0 bytes.
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += getFileSize(f);
            }
        }
        return size;
    }

    /**
     * 删除目录中的文件，deleteDir为true时连目录一起删除
     */
    static void deleteFiles(File dir, boolean deleteDir) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.isDirectory()) {
                    // Subdirectories are always removed along with their contents, whatever
                    // deleteDir says.
                    deleteFiles(f, true);
                } else {
                    f.delete();
                }
            }
        }
        if (deleteDir) {
            // This fails silently if any file inside could not be deleted, because File.delete
            // only removes empty directories.
            dir.delete();
        }
    }

    static void saveBitmap(File dir, String name, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            dir.mkdirs();
            out = new FileOutputStream(new File(dir, name));
            // PNG is lossless, so the quality value 100 is ignored. An existing file with the same
            // name is overwritten.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
