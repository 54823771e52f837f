// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.quote;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.initdata.SecuTypeTime;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;

/**
 * 行情初始化包(功能号 5006):body 是 {"types":[{"code_type", "unit", "decimals",
 * "sessions":[[开盘分钟, 收盘分钟], ...], "tz", "summer"}, ...]}。构造成功即成为全局实例。
 * 按代码类型查找时先找相同的 code_type,再找同交易所(& 0xFF00)、同市场(& 0xF000)的。
 */
public class QuoteSimpleInitPacket extends QuotePacket {
	public static final DecimalFormat DECIMALFORMAT_2 = new DecimalFormat("0.00");

	private static volatile QuoteSimpleInitPacket sInstance;

	private JSONArray mTypes;

	/** body 不是初始化数据时抛出 IllegalArgumentException */
	public QuoteSimpleInitPacket(byte[] body) {
		super(body);
		mTypes = mBody == null ? null : mBody.optJSONArray("types");
		if (mTypes == null) {
			throw new IllegalArgumentException("no quote init data");
		}
		sInstance = this;
	}

	/** 全局实例,尚未初始化时为 null */
	public static QuoteSimpleInitPacket getInstance() {
		return sInstance;
	}

	/** 该代码价格的显示格式,小数位数取自其证券类型,缺省两位 */
	public static DecimalFormat getDecimalFormat(CodeInfo info) {
		QuoteSimpleInitPacket init = sInstance;
		JSONObject type = init == null || info == null ? null : init.type(info.getCodeType());
		int decimals = type == null ? 2 : type.optInt("decimals", 2);
		StringBuilder pattern = new StringBuilder("0");
		for (int i = 0; i < decimals; i++) {
			pattern.append(i == 0 ? ".0" : "0");
		}
		return new DecimalFormat(pattern.toString());
	}

	public SimpleSecuType getSecuType(int codeType) {
		JSONObject type = type(codeType);
		return type == null ? null : new SimpleSecuType((float) type.optDouble("unit", 1000));
	}

	/** 交易时段,类型未知时为 null */
	public List<SecuTypeTime> getOpenCloseTime(int codeType) {
		JSONObject type = type(codeType);
		JSONArray sessions = type == null ? null : type.optJSONArray("sessions");
		if (sessions == null) {
			return null;
		}
		List<SecuTypeTime> list = new ArrayList<SecuTypeTime>();
		for (int i = 0; i < sessions.length(); i++) {
			JSONArray s = sessions.optJSONArray(i);
			if (s != null) {
				list.add(new SecuTypeTime((short) s.optInt(0), (short) s.optInt(1)));
			}
		}
		return list;
	}

	/** 时区,带符号的 hhmm(东八区 800);没有时为 -1 */
	public int getTimeZone(CodeInfo info) {
		JSONObject type = info == null ? null : type(info.getCodeType());
		return type == null ? -1 : type.optInt("tz", -1);
	}

	/** 夏令时标志,1 为夏令时 */
	public int getSummerTimeFlag(CodeInfo info) {
		JSONObject type = info == null ? null : type(info.getCodeType());
		return type == null ? 0 : type.optInt("summer", 0);
	}

	private JSONObject type(int codeType) {
		int[] masks = { 0xFFFF, 0xFF00, 0xF000 };
		for (int mask : masks) {
			for (int i = 0; i < mTypes.length(); i++) {
				JSONObject t = mTypes.optJSONObject(i);
				if (t != null && t.optInt("code_type") == (codeType & mask)) {
					return t;
				}
			}
		}
		return null;
	}
}
