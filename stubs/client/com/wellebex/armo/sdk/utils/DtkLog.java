// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import org.json.JSONObject;

import android.content.Context;

import com.wellebex.armo.sdk.common.config.DtkConfig;

/**
 * 收发帧日志:DtkConfig 的日志开关打开时,帧记入应用文件目录下的 dtk.log。
 */
public class DtkLog {
	private static final DtkLog instance = new DtkLog();

	public static DtkLog getInstance() {
		return instance;
	}

	private File logFile() {
		Context context = DtkConfig.getInstance().getApplicationContext();
		return context == null ? null : new File(context.getFilesDir(), "dtk.log");
	}

	/** 开关打开时记一帧 */
	public synchronized void logPacket(String direction, JSONObject frame) {
		if (!DtkConfig.getInstance().isLogPacketJug()) {
			return;
		}
		File file = logFile();
		if (file == null) {
			return;
		}
		try {
			FileWriter writer = new FileWriter(file, true);
			try {
				writer.write(direction + " " + frame + "\n");
			} finally {
				writer.close();
			}
		} catch (IOException e) {
		}
	}

	/** 清除日志文件 */
	public synchronized void clearDtkLog() {
		File file = logFile();
		if (file != null) {
			file.delete();
		}
	}
}
