/*
 * Carries a vote-count or score query under function id 700103. The caller sets vote_object, and
 * the constructor sets version, on the inherited mBizDataset. The reply's vote_object and vote_sum
 * are read back through getters. Those getters turn a null dataset, or a null or empty value, into
 * "", except getVersion, which falls back to "1.0.2".
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social;

/**
 * 类名：获取投票数或评分
 * 描述：获取投票数或评分
 */
public class ItnGetVoteScorePacket extends ItnCircleCloudPacket {

	/**
	 * 定义功能号常量
	 */
	public static final int FUNCTION_ID = 700103;

	/**
	 * 构造函数(用于委托方面)
	 */
	public ItnGetVoteScorePacket(byte[] receiveByte) {
		super(receiveByte);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造函数（用于UI方面）
	 */
	public ItnGetVoteScorePacket() {
		super(FUNCTION_ID);
		// Stores the existing version or the "1.0.2" fallback, so a new packet gets its version
		// column before any caller setter runs, provided mBizDataset is not null.
		setVersion(getVersion());
	}

	/**
	 * 设置 version
	 * 说明:协议版本号
	 */
	public void setVersion(String value) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("version");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("version", value);
		}
	}

	/**
	 * 设置 vote_object
	 * 说明:投票对象
	 */
	public void setVoteObject(String value) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("vote_object");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("vote_object", value);
		}
	}

	/**
	 * 取 version
	 */
	public String getVersion() {
		if (mBizDataset == null) {
			return "1.0.2";
		}
		String temp = mBizDataset.getString("version");
		if (temp == null || temp.length() <= 0) {
			return "1.0.2";
		}
		return mBizDataset.getString("version");
	}

	/**
	 * 取 vote_object
	 * 说明:投票对象
	 */
	public String getVoteObject() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("vote_object");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("vote_object");
	}

	/**
	 * 取 vote_sum
	 * 说明:投票总数
	 */
	public String getVoteSum() {
		if (mBizDataset == null) {
			return "";
		}
		// vote_sum is returned as a String. A caller needing a number must parse it and handle the
		// "" returned when the value is missing.
		String temp = mBizDataset.getString("vote_sum");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("vote_sum");
	}
}
