// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.quote;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.realtime.RealTimeData;
import com.wellebex.armo.sdk.common.busi.quote.protocol.simpleinit.SimpleSecuType;

/**
 * 主推(功能号 101)的实时行情包,记录同实时行情,另有 "time"(最近成交的当日分钟数)。
 */
public class QuoteRtdAutoPacket extends QuoteRealTimePacket {
	public QuoteRtdAutoPacket(byte[] body) {
		super(body);
	}

	/** 同 setAnsCodeInfo */
	public boolean getAnsCodeInfo(CodeInfo info) {
		return setAnsCodeInfo(info);
	}

	/** 该代码的实时数据,价格乘以价格单位取整;没有该代码时为 null */
	public RealTimeData getRealTimeData(CodeInfo info) {
		if (!setAnsCodeInfo(info)) {
			return null;
		}
		float unit = 1000;
		SimpleSecuType type = QuoteSimpleInitPacket.getInstance() == null ? null
				: QuoteSimpleInitPacket.getInstance().getSecuType(info.getCodeType());
		if (type != null) {
			unit = type.priceUnit;
		}
		RealTimeData.Data data = new RealTimeData.Data(Math.round(getNewPrice() * unit),
				Math.round(getOpenPrice() * unit), Math.round(getMaxDealPrice() * unit),
				Math.round(getMinDealPrice() * unit), getTotalDealAmount(), getTotalAmountOfMoney());
		return new RealTimeData(data, mItem);
	}

	/** 最近成交的当日分钟数 */
	int getTime() {
		return (int) lng("time");
	}

	float getPreClose() {
		return num("pre_close");
	}
}
