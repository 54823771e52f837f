/*
 * Stores and reads bitmaps as files in a Jingyinghui folder. The folder sits under external
 * storage when that is mounted and under the app cache otherwise. Every method resolves the folder
 * afresh through getDirectory, so a change in mount state switches the folder that later calls
 * see. The cache root is a static field set by the constructor, so an instance must be created
 * before the unmounted path is usable, and the most recent instance's context decides that path
 * for all instances.
 */
package com.wellebex.jingyinghui.application.activity.main;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageFileCache {
    private static final String ROOT_DIR_NAME = "/Jingyinghui";

    /**
     * Read once, when the class loads.
     */
    private static String externalRoot = Environment
            .getExternalStorageDirectory().getPath();
    /**
     * Shared by all instances and overwritten by each constructor call.
     */
    private static String cacheRoot = null;

    public ImageFileCache(Context context) {
        cacheRoot = context.getCacheDir().getPath();
    }

    public Bitmap loadBitmap(String name) {
        // BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded, so
        // callers receive null in either case.
        String path = this.getDirectory() + File.separator + name;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        return bitmap;
    }

    public String getDirectory() {
        String storageState = Environment.getExternalStorageState();

        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            String directory = externalRoot + ROOT_DIR_NAME;
            return directory;
        } else {
            String directory = cacheRoot + ROOT_DIR_NAME;
            return directory;
        }
    }

    public void saveBitmap(String name, Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            return;
        }
        String path = this.getDirectory();

        File folderFile = new File(path);
        if (!folderFile.exists()) {
            // mkdir creates only the final folder, not any missing parent folders.
            folderFile.mkdir();
        }

        File file = new File(path + File.separator + name);
        // createNewFile does nothing if the file already exists; the stream below then truncates
        // it, so saving under an existing name replaces the old image.
        file.createNewFile();
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        // saved records success, so the finally block closes the stream and deletes the partial
        // file only when compress, flush or close threw.
        boolean saved = false;
        try {
            // Images are always written as JPEG at quality 100, whatever name or extension is
            // given.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
            fileOutputStream.close();
            saved = true;
        } finally {
            if (!saved) {
                try {
                    fileOutputStream.close();
                } catch (IOException ignored) {
                }
                file.delete();
            }
        }
    }

    public void clearDirectory() {
        String path = this.getDirectory();
        File folderFile = new File(path);
        if (!folderFile.exists()) {
            return;
        }
        // Only entries directly inside the folder are removed. File.delete fails on a non-empty
        // subfolder, and in that case the folder itself also stays.
        if (folderFile.isDirectory()) {
            String[] filepaths = folderFile.list();
            for (int i = 0; i < filepaths.length; i++) {
                File r_file = new File(folderFile, filepaths[i]);
                r_file.delete();
            }
        }
        folderFile.delete();
    }

    public boolean exists(String name) {
        String path = this.getDirectory();
        File file = new File(path + File.separator + name);
        return file.exists();
    }

    public long getFileLength(String name) {
        String path = this.getDirectory();
        File file = new File(path + File.separator + name);
        // File.length returns 0 for a missing file, so a result of 0 does not tell an empty file
        // from an absent one.
        return file.length();
    }

}
