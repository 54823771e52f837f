// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.quote;

import org.json.JSONObject;

/**
 * 排序行情包(功能号 5009):记录按服务端排好的顺序,"f" 是 {"字段号": "值"}。
 */
public class QuoteMacsSortPacket extends QuotePacket {
	public QuoteMacsSortPacket(byte[] body) {
		super(body);
	}

	/** 当前记录的字段值,没有时为 "" */
	public String getSortFieldDataToStr(byte fieldId) {
		JSONObject f = mItem == null ? null : mItem.optJSONObject("f");
		return f == null ? "" : f.optString(String.valueOf(fieldId), "");
	}
}
