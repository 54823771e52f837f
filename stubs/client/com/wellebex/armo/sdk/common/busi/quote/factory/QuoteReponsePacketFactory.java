// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.quote.factory;

import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

import com.wellebex.armo.sdk.common.busi.quote.QuoteKlinePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteLeadTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimeExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRealTimePacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendExtPacket;
import com.wellebex.armo.sdk.common.busi.quote.QuoteTrendPacket;
import com.wellebex.armo.sdk.common.busi.quote.fields.QuoteFieldsPacket;

/**
 * 按子功能号把组合应答的一个子应答建成对应的包。
 */
public class QuoteReponsePacketFactory {
	/** part 是 {"fid","body"} 的 UTF-8 字节;功能号不认识或解析失败时为 null */
	public static QuotePacket getQuotePacket(byte[] part) {
		JSONObject obj;
		try {
			obj = new JSONObject(new String(part, StandardCharsets.UTF_8));
		} catch (Exception e) {
			return null;
		}
		JSONObject body = obj.optJSONObject("body");
		byte[] data = (body == null ? "{}" : body.toString()).getBytes(StandardCharsets.UTF_8);
		switch (obj.optInt("fid")) {
			case 1039: // 行情字段
				return new QuoteFieldsPacket(data);
			case 769: // 分时走势
				return new QuoteTrendPacket(data);
			case 1794: // 带领先值的分时走势
				return new QuoteLeadTrendPacket(data);
			case 1201: // 实时行情
				return new QuoteRealTimePacket(data);
			case 1202: // 扩展实时行情
				return new QuoteRealTimeExtPacket(data);
			case 1203: // 扩展分时走势
				return new QuoteTrendExtPacket(data);
			case 1204: // K 线
				return new QuoteKlinePacket(data);
			default:
				return null;
		}
	}
}
