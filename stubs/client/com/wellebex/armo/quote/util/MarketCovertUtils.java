// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.quote.util;

import java.util.Arrays;
import java.util.List;

import com.wellebex.armo.quote.CodeInfo;

/**
 * 代码列表与字符串的转换:"代码类型-代码" 以逗号相连,如 "4353-600000,4608-2A01";null 项略过。
 */
public class MarketCovertUtils {
	public static String codeInfosToStr(CodeInfo[] codeInfos) {
		return codeInfos == null ? "" : codeInfosToStr(Arrays.asList(codeInfos));
	}

	public static String codeInfosToStr(List<CodeInfo> codeInfos) {
		StringBuilder sb = new StringBuilder();
		if (codeInfos != null) {
			for (CodeInfo info : codeInfos) {
				if (info != null) {
					if (sb.length() > 0) {
						sb.append(',');
					}
					sb.append(info.getCodeType()).append('-').append(info.getCode());
				}
			}
		}
		return sb.toString();
	}
}
