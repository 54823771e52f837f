// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.quote.fields;

import com.wellebex.armo.sdk.common.busi.quote.QuotePacket;

/**
 * 行情字段包(功能号 1039)。股本单位为万股,价格为元。
 */
public class QuoteFieldsPacket extends QuotePacket {
	public QuoteFieldsPacket(byte[] body) {
		super(body);
	}

	public String getStockName() {
		return str("name");
	}

	public float getPreClosePrice() {
		return num("pre_close");
	}

	public float getNewPrice() {
		return num("price");
	}

	/** 总股本 */
	public float getCapitalizationTotal() {
		return num("cap_total");
	}

	/** 流通 A 股 */
	public float getCapitalizationPassA() {
		return num("cap_a");
	}

	/** B 股 */
	public float getCapitalizationB() {
		return num("cap_b");
	}

	/** 每股净资产 */
	public float getFinancePerAssets() {
		return num("per_assets");
	}

	/** 每股收益 */
	public float getFinancePerIncome() {
		return num("per_income");
	}

	/** 财报季度(1-4) */
	public float getCurrentQuarter() {
		return num("quarter");
	}

	/** 近五日成交量之和(股) */
	public long getFiveDayVol() {
		return lng("vol5");
	}
}
