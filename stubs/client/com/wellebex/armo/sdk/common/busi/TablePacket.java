// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi;

import java.nio.charset.Charset;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 表格型业务包:子系统号、功能号和一个数据集。请求包由 (子系统号, 功能号) 创建,
 * 应答包由应答 body({"cols","rows"},UTF-8 JSON)创建。
 */
public class TablePacket {
	private static final Charset UTF8 = Charset.forName("UTF-8");

	protected Dataset mBizDataset;
	private int subSystemNo;
	private int functionId;
	// 登录用户的认证信息,随请求信封发送
	private String authUserId;
	private String authToken;

	public TablePacket(int subSystemNo, int functionId) {
		this.subSystemNo = subSystemNo;
		this.functionId = functionId;
		this.mBizDataset = new Dataset();
	}

	public TablePacket(byte[] body) {
		Dataset ds = null;
		if (body != null && body.length > 0) {
			try {
				ds = Dataset.fromJson(new JSONObject(new String(body, UTF8)));
			} catch (JSONException e) {
				ds = null;
			}
		}
		this.mBizDataset = ds != null ? ds : new Dataset();
	}

	public int getSubSystemNo() {
		return subSystemNo;
	}

	public void setSubSystemNo(int subSystemNo) {
		this.subSystemNo = subSystemNo;
	}

	public int getFunctionId() {
		return functionId;
	}

	public void setFunctionId(int functionId) {
		this.functionId = functionId;
	}

	public Dataset getDataset() {
		return mBizDataset;
	}

	/** 写当前行的一列,没有该列则加上 */
	public void setInfoByParam(String name, String value) {
		mBizDataset.addColumn(name);
		if (mBizDataset.getRowCount() == 0) {
			mBizDataset.appendRow();
		}
		mBizDataset.updateString(name, value);
	}

	/** 读当前行的一列,没有时为 null */
	public String getInfoByParam(String name) {
		return mBizDataset.getString(name);
	}

	public void beforeFirst() {
		mBizDataset.beforeFirst();
	}

	public boolean nextRow() {
		return mBizDataset.nextRow();
	}

	public int getRowCount() {
		return mBizDataset.getRowCount();
	}

	/** 当前行的 error_info 列,没有时为 "" */
	public String getErrorInfo() {
		String value = mBizDataset.getString("error_info");
		return value == null ? "" : value;
	}

	/** 设置随请求发送的登录用户认证信息 */
	public void setAuthInfo(String userId, String token) {
		this.authUserId = userId;
		this.authToken = token;
	}

	public String getAuthUserId() {
		return authUserId;
	}

	public String getAuthToken() {
		return authToken;
	}

	/** 数据集的 JSON */
	public JSONObject toJson() throws JSONException {
		return mBizDataset.toJson();
	}
}
