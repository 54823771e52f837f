// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.quote;

import org.json.JSONObject;

import com.wellebex.armo.quote.CodeInfo;

/**
 * 按字段号取值的行情字段包(功能号 1039):记录的 "f" 是 {"字段号": "值"}。
 */
public class QuoteHsFieldsPacket extends QuotePacket {
	public QuoteHsFieldsPacket(byte[] body) {
		super(body);
	}

	/** 同 setAnsCodeInfo */
	public boolean setCurrentStock(CodeInfo info) {
		return setAnsCodeInfo(info);
	}

	/** 字段值,没有时为 "" */
	public Object getFieldData(byte fieldId) {
		JSONObject f = mItem == null ? null : mItem.optJSONObject("f");
		return f == null ? "" : f.optString(String.valueOf(fieldId), "");
	}
}
