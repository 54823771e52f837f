// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.quote;

/**
 * 带领先值的分时走势包(功能号 1794)。领先值 v 以万分之一计:(v + 10000) * 昨收 / 10000 是价格。
 */
public class QuoteLeadTrendPacket extends QuoteTrendAbstractPacket {
	public QuoteLeadTrendPacket(byte[] body) {
		super(body);
	}

	public float getCurrentNLead() {
		return current(LEAD);
	}

	public float getTopNLead() {
		float top = 0;
		for (int i = 0; i < getDataSize(); i++) {
			top = i == 0 ? value(i, LEAD) : Math.max(top, value(i, LEAD));
		}
		return top;
	}

	public float getBottomNLead() {
		float bottom = 0;
		for (int i = 0; i < getDataSize(); i++) {
			bottom = i == 0 ? value(i, LEAD) : Math.min(bottom, value(i, LEAD));
		}
		return bottom;
	}
}
