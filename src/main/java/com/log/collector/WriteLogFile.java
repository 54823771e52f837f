/*
 * Appends UTF-8 text lines to one log file held in static state. initLogFile picks a base
 * directory, makes a packageName folder and file in it, and stores the file in logFile. It must
 * run before writeLog or initLog, because writeFile opens logFile directly. initLog adds a
 * device-info header once, until clearLog deletes the file and resets the flag.
 */
package com.log.collector;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public class WriteLogFile {
	private static Context mContext;
	
	/**
	 * Set by initLog and reset only by clearLog, so the header appears once per log file.
	 */
	private static boolean isInitLog = false;//是否初始化日志
	
	/**
	 * Null until initLogFile succeeds; clearLog deletes the file but keeps this reference, so the
	 * next append open creates it again.
	 */
	public static File logFile;//可保存到手机或SD卡
		
	/**
	 * 创建文件夹
	 */
	public static void initLogFile(Context context,String packageName,String logCatFileName) {
		try {
			String sdDir = "/sdcard";
			mContext = context;
			String sdCardDir = null;
			// Any state other than mounted, such as removed or read-only, falls back to the app's
			// internal files directory.
			boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);// 判断sd卡是否存在

			if (!sdCardExist) {// 如果不存在,则创建到手机
				File fileRoot = context.getFilesDir();
				String appDir = fileRoot.getPath();
				sdCardDir = appDir + "/";
			} else {
				File destDir = new File(sdDir);
				if (!destDir.exists()) {
					destDir.mkdirs();
				}
				sdCardDir = sdDir + "/";
			}
			// For example, mounted storage and packageName "com.app" give "/sdcard/com.app".
			String dir = sdCardDir + packageName;

			File destDir = new File(dir);
			if (!destDir.exists()) {
				destDir.mkdirs();
			}

			logFile = new File(dir, logCatFileName);
			if (!logFile.exists()) {
				try {
					logFile.createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
		} catch (Exception e) {
			// A failure here leaves logFile as it was before, possibly null, and writes then fail
			// inside writeFile.
			e.printStackTrace();
		}
	}

	/**
	 * 初始化日志文件
	 */
	public static void initLog() {
		if (!isInitLog) {
			writeLog("\r\n");
			writeLog("---------------------------------------------");
			// Each header line pairs a fixed label with a value: the current time, then version
			// name, version code, OS release, manufacturer and model.
			writeLog(LogCollectorUtil.getCurrentTime() + " >>> " + "\u542f\u52a8\u7cfb\u7edf");
			writeLog("\u7248\u672c\u540d\u79f0  : " + LogCollectorUtil.getVerName(mContext));
			writeLog("\u7248\u672c\u53f7  : " + LogCollectorUtil.getVerCode(mContext));
			writeLog("\u7cfb\u7edf\u7248\u672c  : " + Build.VERSION.RELEASE);
			writeLog("\u8bbe\u5907\u5236\u9020\u5546  : " + Build.MANUFACTURER);
			writeLog("\u624b\u673a\u7684\u578b\u53f7  : " + Build.MODEL);
			
			isInitLog = true;
			
		}
	}

	/**
	 * 写日志到文件
	 */

	public static void writeLog(String contentString) {
		writeFile(logFile, contentString, true);
	}
	
	/**
	 * 清除日志文件
	 */
	public static void clearLog(){
		if (logFile != null && logFile.exists()){
			logFile.delete();
			// The flag is reset only if a file existed, so the next initLog writes a fresh header
			// into the recreated file.
			isInitLog = false;
		}
	}
		
	/**
	 * 写入文件
	 * @param destFile 写入文件
	 * @param contentString 写入内容
	 * @param append 是否将contentString写入到destFile原来内容的后面
	 */
	private static void writeFile(File destFile, String contentString, boolean append) {
		OutputStreamWriter osw = null;
		try {
			// Append mode starts writing at the end of the file and creates the file if it is
			// missing.
			osw = new OutputStreamWriter(new FileOutputStream(
					destFile, append), "UTF-8"); 
			BufferedWriter bufWriter = new BufferedWriter(osw);

			bufWriter.write(contentString);
			bufWriter.newLine();
			bufWriter.flush();
			// Closing bufWriter also closes osw; the finally block still closes osw when an
			// earlier write throws.
			bufWriter.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (osw != null) {
				try {
					osw.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	
}
