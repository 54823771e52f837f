// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.quote;

import org.json.JSONArray;

/**
 * K 线包。记录另有 "bars":每根一行 [日期 yyyyMMdd, 昨收];setIndex 选的是当前记录里的第几根。
 */
public class QuoteKlinePacket extends QuotePacket {
	private JSONArray mBars;
	private int mBar;

	public QuoteKlinePacket(byte[] body) {
		super(body);
		if (mBars == null) {
			mBars = new JSONArray();
		}
	}

	@Override
	protected void onItemSelected() {
		mBars = mItem.optJSONArray("bars");
		if (mBars == null) {
			mBars = new JSONArray();
		}
		mBar = 0;
	}

	/** K 线根数 */
	@Override
	public int getDataSize() {
		return mBars.length();
	}

	/** 选中第 index 根 */
	@Override
	public void setIndex(int index) {
		if (index >= 0 && index < mBars.length()) {
			mBar = index;
		}
	}

	public int getDate() {
		JSONArray bar = mBars.optJSONArray(mBar);
		return bar == null ? 0 : bar.optInt(0);
	}

	public float getPreClosePrice() {
		JSONArray bar = mBars.optJSONArray(mBar);
		return bar == null ? 0 : (float) bar.optDouble(1, 0);
	}
}
