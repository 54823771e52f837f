// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.quote;

import java.text.DecimalFormat;

import org.json.JSONArray;

/**
 * 实时行情包。价格为元,成交量为股,成交额为元。
 */
public class QuoteRealTimePacket extends QuotePacket {
	private static final DecimalFormat RATIO = new DecimalFormat("0.00");

	public QuoteRealTimePacket(byte[] body) {
		super(body);
	}

	public float getNewPrice() {
		return num("price");
	}

	public float getOpenPrice() {
		return num("open");
	}

	public float getMaxDealPrice() {
		return num("high");
	}

	public float getMinDealPrice() {
		return num("low");
	}

	/** 成交额 */
	public float getTotalAmountOfMoney() {
		return num("amount");
	}

	/** 成交量 */
	public long getTotalDealAmount() {
		return lng("volume");
	}

	/** 现手:最近一笔的成交量 */
	public long getCurrent() {
		return lng("cur");
	}

	/** 每手股数 */
	public int getHand() {
		return (int) lng("hand");
	}

	/** 涨跌 = 最新 - 昨收 */
	public String getUpdown(float preClose) {
		if (getNewPrice() == 0 || preClose == 0) {
			return "--";
		}
		return QuoteSimpleInitPacket.getDecimalFormat(getCodeInfo()).format(getNewPrice() - preClose);
	}

	/** 涨幅 = (最新 - 昨收) / 昨收,如 "1.25%" */
	public String getUpdownPercent(float preClose) {
		if (getNewPrice() == 0 || preClose == 0) {
			return "--";
		}
		return RATIO.format((getNewPrice() - preClose) * 100 / preClose) + "%";
	}

	/** 换手率 = 成交量 / 流通股数(shareBase,股),如 "0.85%" */
	public String getChangedHand(float shareBase) {
		if (shareBase <= 0) {
			return "--";
		}
		return RATIO.format(getTotalDealAmount() * 100d / shareBase) + "%";
	}

	/** 量比 = 今日成交量 / 近五日日均成交量(fiveDayVol 为五日成交量之和,股) */
	public String getLiangBi(long fiveDayVol) {
		if (fiveDayVol <= 0) {
			return "--";
		}
		return RATIO.format(getTotalDealAmount() * 5d / fiveDayVol);
	}

	public long getBuyCount1() {
		return depth("bid", 0);
	}

	public long getBuyCount2() {
		return depth("bid", 1);
	}

	public long getBuyCount3() {
		return depth("bid", 2);
	}

	public long getBuyCount4() {
		return depth("bid", 3);
	}

	public long getBuyCount5() {
		return depth("bid", 4);
	}

	public long getSellCount1() {
		return depth("ask", 0);
	}

	public long getSellCount2() {
		return depth("ask", 1);
	}

	public long getSellCount3() {
		return depth("ask", 2);
	}

	public long getSellCount4() {
		return depth("ask", 3);
	}

	public long getSellCount5() {
		return depth("ask", 4);
	}

	/** 五档的量:"bid"/"ask" 为 5 个量(股)的数组,第 0 个是买一/卖一 */
	private long depth(String key, int level) {
		JSONArray levels = mItem == null ? null : mItem.optJSONArray(key);
		return levels == null ? 0 : levels.optLong(level, 0);
	}
}
