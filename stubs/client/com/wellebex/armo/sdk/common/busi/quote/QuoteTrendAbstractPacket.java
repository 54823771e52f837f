// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.quote;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 分时走势包的共同部分。记录另有 "pre_close" 和 "pts":每分钟一行
 * [当日分钟数, 价格, 均价, 该分钟成交量(股), 领先值]。setIndex 选的是当前记录里的第几分钟。
 */
public abstract class QuoteTrendAbstractPacket extends QuotePacket {
	private static final int TIME = 0;
	private static final int PRICE = 1;
	private static final int AVERAGE = 2;
	private static final int VOLUME = 3;
	static final int LEAD = 4;

	/** 当前记录的分时点 */
	private JSONArray mPoints;
	/** 当前分时点 */
	private int mPoint;

	public QuoteTrendAbstractPacket(byte[] body) {
		super(body);
		if (mPoints == null) {
			mPoints = new JSONArray();
		}
	}

	@Override
	protected void onItemSelected() {
		mPoints = mItem.optJSONArray("pts");
		if (mPoints == null) {
			mPoints = new JSONArray();
		}
		mPoint = 0;
	}

	/** 分时点数 */
	@Override
	public int getDataSize() {
		return mPoints.length();
	}

	/** 选中第 index 分钟 */
	@Override
	public void setIndex(int index) {
		if (index >= 0 && index < mPoints.length()) {
			mPoint = index;
		}
	}

	public float getCurrentPrice() {
		return value(mPoint, PRICE);
	}

	public String getCurrentPriceStr() {
		return format(getCurrentPrice());
	}

	public float getCurrentAveragePrice() {
		return value(mPoint, AVERAGE);
	}

	public String getCurrentAveragePriceStr() {
		return format(getCurrentAveragePrice());
	}

	/** 当前分钟的时间 "HH:mm" */
	public String getFocusTime() {
		return getFocusTime(mPoint);
	}

	/** 第 index 分钟的时间 "HH:mm" */
	public String getFocusTime(int index) {
		return time((int) value(index, TIME));
	}

	/** 当前分钟换成北京时间:交易所时区偏移 timeZoneMinutes 分钟,夏令时再加一小时 */
	public String getFocusTime(int summerFlag, int timeZoneMinutes) {
		return time((int) value(mPoint, TIME) + 480 - (timeZoneMinutes + 60 * summerFlag));
	}

	/** 最高价(价格与均价中,不计 0) */
	public float getMaxPrice() {
		float max = 0;
		for (int i = 0; i < mPoints.length(); i++) {
			max = Math.max(max, Math.max(value(i, PRICE), value(i, AVERAGE)));
		}
		return max;
	}

	/** 最低价(价格与均价中,不计 0) */
	public float getMinPrice() {
		float min = 0;
		for (int i = 0; i < mPoints.length(); i++) {
			for (int col = PRICE; col <= AVERAGE; col++) {
				float v = value(i, col);
				if (v > 0 && (min == 0 || v < min)) {
					min = v;
				}
			}
		}
		return min;
	}

	/** 分钟成交量的最大值 */
	public long getTopDealAmountDuringPointedTimes() {
		long top = 0;
		for (int i = 0; i < mPoints.length(); i++) {
			top = Math.max(top, (long) value(i, VOLUME));
		}
		return top;
	}

	/**
	 * 用主推包(已选中代码)更新该代码的走势:推送时间晚于最后一分钟时追加一分钟,否则改写最后一分钟。
	 */
	public void updateAutoPushData(QuoteRtdAutoPacket push) {
		if (push == null || !setAnsCodeInfo(push.getCodeInfo()) || push.getNewPrice() == 0) {
			return;
		}
		int last = mPoints.length() - 1;
		if (last < 0 || push.getTime() > value(last, TIME)) {
			mPoints.put(new JSONArray());
			last++;
		}
		long before = 0;
		for (int i = 0; i < last; i++) {
			before += (long) value(i, VOLUME);
		}
		long total = push.getTotalDealAmount();
		float price = push.getNewPrice();
		float preClose = push.getPreClose();
		JSONArray row = mPoints.optJSONArray(last);
		try {
			row.put(TIME, push.getTime());
			row.put(PRICE, price);
			row.put(AVERAGE, total > 0 ? push.getTotalAmountOfMoney() / total : price);
			row.put(VOLUME, Math.max(0, total - before));
			row.put(LEAD, preClose == 0 ? 0 : (price / preClose - 1) * 10000);
		} catch (JSONException e) {
			// 数值都是有限数,不会发生
		}
	}

	/** 第 index 分钟第 col 列的值 */
	float value(int index, int col) {
		JSONArray row = mPoints.optJSONArray(index);
		return row == null ? 0 : (float) row.optDouble(col, 0);
	}

	/** 当前分钟第 col 列的值 */
	float current(int col) {
		return value(mPoint, col);
	}

	private String format(float price) {
		return price == 0 ? "--" : QuoteSimpleInitPacket.getDecimalFormat(getCodeInfo()).format(price);
	}

	private static String time(int minute) {
		minute = ((minute % 1440) + 1440) % 1440;
		return String.format("%02d:%02d", minute / 60, minute % 60);
	}
}
