/*
 * Downloads a URL to a file on the calling thread. Progress is reported as whole percentages, each
 * new value once, and onComplete comes only after the file is fully written and closed. On any
 * failure, including a non-200 status, the partial file is deleted and the exception goes to the
 * caller.
 */
package com.wellebex.jingyinghui.update;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * HTTP 文件下载, 在调用线程上同步执行, 进度以百分比回调。
 */
public class FileDownloader {
    private static final int TIMEOUT = 15000;

    /**
     * 下载过程回调
     */
    public interface DownloadCallback {
        void onProgress(int percent);

        void onComplete();
    }

    /**
     * 把 url 下载到 dest; 失败时删除不完整的文件并抛出异常
     */
    public static void download(String url, File dest, DownloadCallback callback) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        InputStream in = null;
        OutputStream out = null;
        boolean done = false;
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
            }
            // -1 when the server sends no length; progress is then skipped but the download still
            // runs.
            long total = conn.getContentLength();
            in = conn.getInputStream();
            out = new FileOutputStream(dest);
            byte[] buf = new byte[8192];
            long count = 0;
            // Starts at -1 so the first chunk always reports, even when it rounds to 0.
            int lastPercent = -1;
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
                count += n;
                if (total > 0) {
                    // For example, total 200000 and count 50000 give 25. The long arithmetic
                    // avoids int overflow of count * 100 for large files.
                    int percent = (int) (count * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        if (callback != null) {
                            callback.onProgress(percent);
                        }
                    }
                }
            }
            // Closing inside try makes a failed flush count as failure, so the file is deleted.
            // Setting out to null stops finally from closing it twice.
            out.close();
            out = null;
            done = true;
        } finally {
            if (out != null) {
                out.close();
            }
            if (in != null) {
                in.close();
            }
            conn.disconnect();
            if (!done) {
                // Also runs when the status check fails, so it may delete a dest that was never
                // written by this call.
                dest.delete();
            }
        }
        // Outside finally, so this is reached only when no exception was thrown.
        if (callback != null) {
            callback.onComplete();
        }
    }
}
