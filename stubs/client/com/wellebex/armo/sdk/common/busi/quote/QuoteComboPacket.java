// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.quote;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 组合应答包(功能号 36862):body 是 {"parts":[{"fid": 子功能号, "body": 子应答 body}, ...]}。
 */
public class QuoteComboPacket extends QuotePacket {
	private JSONArray mParts;

	public QuoteComboPacket(byte[] body) {
		super(body);
		mParts = mBody == null ? null : mBody.optJSONArray("parts");
	}

	/** 子应答列表,解析失败时为 null */
	@Override
	public Object getAnsDataObj() {
		return mParts;
	}

	/** 子应答个数 */
	public int getAnsSize() {
		return mParts == null ? 0 : mParts.length();
	}

	/** 第 index 个子应答 {"fid","body"} 的 UTF-8 字节,交给 QuoteReponsePacketFactory */
	public byte[] getAnsPacket(int index) {
		JSONObject part = mParts == null ? null : mParts.optJSONObject(index);
		return part == null ? new byte[0] : part.toString().getBytes(StandardCharsets.UTF_8);
	}
}
