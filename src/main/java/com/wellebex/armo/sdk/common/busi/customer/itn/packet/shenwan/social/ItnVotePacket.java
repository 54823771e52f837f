/*
 * Builds a create-vote request under function id 700104. Six setters write their values as columns
 * into the inherited mBizDataset, appending a row first when the dataset has none. A null dataset
 * turns each setter into a no-op. The only getter, getVersion, supplies the "1.0.2" default that
 * the no-argument constructor writes into the version column.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social;

/**
 * 类名：创建投票
 * 描述：创建投票
 */
public class ItnVotePacket extends ItnCircleCloudPacket {

	/**
	 * 定义功能号常量
	 */
	public static final int FUNCTION_ID = 700104;

	/**
	 * 构造函数(用于委托方面)
	 */
	public ItnVotePacket(byte[] receiveByte) {
		super(receiveByte);
		// The function id is set after the parent handles the received bytes, so the packet holds
		// FUNCTION_ID afterwards.
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造函数（用于UI方面）
	 */
	public ItnVotePacket() {
		super(FUNCTION_ID);
		// Copies getVersion's result into the dataset. On a fresh packet that is "1.0.2", so a
		// vote request carries a version even if the caller never calls setVersion.
		setVersion(getVersion());
	}

	/**
	 * 设置 alias_name
	 * 说明:昵称
	 */
	public void setAliasName(String value) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("alias_name");
			// Only the first setter on an empty dataset appends a row; each later one sees a row
			// count above zero and appends nothing.
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("alias_name", value);
		}
	}

	/**
	 * 设置 come_from
	 */
	public void setComeFrom(String value) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("come_from");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("come_from", value);
		}
	}

	/**
	 * 设置 user_id
	 * 说明:用户ID(微信的openid)
	 */
	public void setUserId(String value) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("user_id");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("user_id", value);
		}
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
	 * 说明:投票目标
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
	 * 设置 vote_type
	 */
	public void setVoteType(String value) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("vote_type");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("vote_type", value);
		}
	}

	/**
	 * 取 version
	 * 说明:协议版本号
	 */
	public String getVersion() {
		// Returns "1.0.2" when the dataset is null or the stored version is null or empty;
		// otherwise it returns the stored string.
		if (mBizDataset == null) {
			return "1.0.2";
		}
		String temp = mBizDataset.getString("version");
		if (temp == null || temp.length() <= 0) {
			return "1.0.2";
		}
		return mBizDataset.getString("version");
	}
}
