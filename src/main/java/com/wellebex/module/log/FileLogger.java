/*
 * Appends log lines to one text file per day, inside a log directory chosen by setPath. Each level
 * method passes a priority to println, which builds a tab-separated line of timestamp, level
 * letter, tag and message. The string println then opens the day's file in append mode, writes the
 * line and closes it. setPath fixes the base directory that getFileWriter uses, and it also prunes
 * older files there.
 */
package com.wellebex.module.log;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

/**
 * 记录文件中实现一份log
 */
public class FileLogger implements ILogger {

	/**
	 * Priority constant for the println method.
	 */
	public static final int VERBOSE = 2;

	/**
	 * Priority constant for the println method.
	 */
	public static final int DEBUG = 3;

	/**
	 * Priority constant for the println method.
	 */
	public static final int INFO = 4;

	/**
	 * Priority constant for the println method.
	 */
	public static final int WARN = 5;

	/**
	 * Priority constant for the println method.
	 */
	public static final int ERROR = 6;

	/**
	 * Priority constant for the println method.
	 */
	public static final int ASSERT = 7;
	/**
	 * Fields are timestamp, bracketed level letter, angled tag and message, separated by tabs.
	 */
	private static final String formatMsg = "%s\t[%s]\t<%s>\t%s";
	/**
	 * Month-and-day file suffix, so all lines from one calendar day go to the same file.
	 */
	private static final SimpleDateFormat NAME_FMT = new SimpleDateFormat("MMdd",
			Locale.CHINESE);
	private static final SimpleDateFormat TIMESTAMP_FMT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",
			Locale.CHINESE);
	private String mNamePre = "log_";
	private String mBasePath = "";

	@Override
	public void d(String tag, String message) {
		println(DEBUG, tag, message);
	}

	@Override
	public void e(String tag, String message) {
		println(ERROR, tag, message);
	}

	@Override
	public void i(String tag, String message) {
		println(INFO, tag, message);
	}

	@Override
	public void v(String tag, String message) {
		println(VERBOSE, tag, message);
	}

	@Override
	public void w(String tag, String message) {
		println(WARN, tag, message);
	}

	private void println(int priority, String tag, String message) {
		String printMessage = "";
		String localDate = TIMESTAMP_FMT.format(new Date());
		switch (priority) {
		case VERBOSE:
			printMessage = String.format(formatMsg, localDate, "V", tag,
					message);
			break;
		case DEBUG:
			printMessage = String.format(formatMsg, localDate, "D", tag,
					message);
			break;
		case INFO:
			printMessage = String.format(formatMsg, localDate, "I", tag,
					message);
			break;
		case WARN:
			printMessage = String.format(formatMsg, localDate, "W", tag,
					message);
			break;
		case ERROR:
			printMessage = String.format(formatMsg, localDate, "E", tag,
					message);
			break;
		default:
			break;
		}
		println(printMessage);
	}

	/**
	 * Sorts newest first by modification time, so clearCache keeps the most recent files.
	 */
	public class FileComparator implements Comparator<File> {

		@Override
		public int compare(File file1, File file2) {
			if (file1.lastModified() < file2.lastModified()) {
				return 1;
			} else {
				return -1;
			}
		}
	}

	/**
	 * Keeps the first timeout entries after the sort and deletes the rest: with timeout 1 and
	 * three files, indexes 1 and 2 are deleted. A directory that can't be listed, or holds fewer
	 * entries than timeout, is left untouched.
	 */
	private void clearCache(File fDir, int timeout) {
		File[] files = fDir.listFiles();
		if (files == null || files.length < timeout) {
			return;
		}
		ArrayList<File> filelist = new ArrayList<File>();
		for (File f : files) {
			filelist.add(f);
		}
		Collections.sort(filelist, new FileComparator());
		for (int i = timeout; i < filelist.size(); ++i) {
			File file = filelist.get(i);
			file.delete();
		}
	}



	/**
	 * 设置log文件存放在哪个目录下，默认存放在sd卡log目录下
	 * 
	 * @param path
	 */
	@Override
	public void setPath(String path) {

		if (path == null || TextUtils.isEmpty(path)) {
			path = Environment.getExternalStorageDirectory().getPath();
		}
		if (!path.endsWith(File.separator)) {
			path += File.separator;
		}
		// The log subdirectory is always added, so /data/app becomes /data/app/log/.
		path +="log" + File.separator;
		File dir = new File(path);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// Leaves only the most recently modified entry in the directory.
		clearCache(dir, 1);
		mBasePath = path;
	}

	private Writer getFileWriter() throws IOException {
		String fileName = mNamePre + NAME_FMT.format(new Date());
		File f = new File(mBasePath, fileName);
		if (!f.exists()) {
			f.createNewFile();
		}
		// true means append, so earlier lines of the same day are kept.
		BufferedWriter bw = new BufferedWriter(new FileWriter(f.getAbsoluteFile(), true),
				2048);
		return bw;
	}

	/**
	 * The finally closes the file even when writing fails; any exception is printed and swallowed,
	 * so logging never throws to the caller.
	 */
	private void println(String message) {
		try {
			Writer write = getFileWriter();
			try {
				write.write(message);
				write.write('\n');
				write.flush();
			} finally {
				write.close();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
