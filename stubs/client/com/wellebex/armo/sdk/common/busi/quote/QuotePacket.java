// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.quote;

import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONObject;

import com.wellebex.armo.quote.CodeInfo;

/**
 * 行情应答包:body 是 UTF-8 JSON {"items":[记录, ...]},每条记录至少有 "code"、"type"(代码类型)。
 * 读数取自当前记录;构造后当前记录为第 0 条。各字段见 QuoteRequester 顶部的说明。
 */
public class QuotePacket {
	/** 解析后的 body,解析失败为 null */
	protected JSONObject mBody;
	protected JSONArray mItems;
	/** 当前记录 */
	protected JSONObject mItem;

	public QuotePacket(byte[] body) {
		try {
			mBody = new JSONObject(new String(body, StandardCharsets.UTF_8));
		} catch (Exception e) {
			mBody = null;
		}
		mItems = mBody == null ? null : mBody.optJSONArray("items");
		if (mItems == null) {
			mItems = new JSONArray();
		}
		selectItem(0);
	}

	/** 应答数据,解析失败时为 null */
	public Object getAnsDataObj() {
		return mBody;
	}

	/** 选中该代码的记录;没有时返回 false,当前记录不变 */
	public boolean setAnsCodeInfo(CodeInfo info) {
		if (info == null) {
			return false;
		}
		for (int i = 0; i < mItems.length(); i++) {
			JSONObject item = mItems.optJSONObject(i);
			if (item != null && item.optInt("type") == info.getCodeType()
					&& item.optString("code").equals(info.getCode())) {
				return selectItem(i);
			}
		}
		return false;
	}

	/** 当前记录的代码信息 */
	public CodeInfo getCodeInfo() {
		return mItem == null ? null : new CodeInfo(mItem.optString("code"), mItem.optInt("type"));
	}

	/** 记录数 */
	public int getDataSize() {
		return mItems.length();
	}

	/** 选中第 index 条记录 */
	public void setIndex(int index) {
		selectItem(index);
	}

	protected boolean selectItem(int index) {
		if (index < 0 || index >= mItems.length() || mItems.optJSONObject(index) == null) {
			return false;
		}
		mItem = mItems.optJSONObject(index);
		onItemSelected();
		return true;
	}

	/** 当前记录改变后调用 */
	protected void onItemSelected() {
	}

	protected float num(String key) {
		return mItem == null ? 0 : (float) mItem.optDouble(key, 0);
	}

	protected long lng(String key) {
		return mItem == null ? 0 : mItem.optLong(key, 0);
	}

	protected String str(String key) {
		return mItem == null ? "" : mItem.optString(key, "");
	}
}
