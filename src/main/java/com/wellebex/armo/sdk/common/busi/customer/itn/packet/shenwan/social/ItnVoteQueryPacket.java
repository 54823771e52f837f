/*
 * Builds and reads a vote-query request under function id 700105, keeping every field as a named
 * string column in the inherited mBizDataset. Setters add the column, append a first row only when
 * there is none, then write the value. Getters read the column back, falling back to an empty
 * string ("1.0.2" for version) when the dataset is null or the value is null or empty.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social;

/**
 * 投票查询
 */
public class ItnVoteQueryPacket extends ItnCircleCloudPacket {

	public final static int FUNCTION_ID = 700105;

	public ItnVoteQueryPacket(byte[] src) {
		super(src);
		// Stamps this class's function id onto a packet built from received bytes.
		setFunctionId(FUNCTION_ID);
	}

	public ItnVoteQueryPacket() {
		super(FUNCTION_ID);
		// Reads the stored version, which is "1.0.2" when none is set, and writes it back so a
		// fresh packet already holds an explicit version column.
		this.setVersion(this.getVersion());
	}

	/**
	 * 设置登录用户Id
	 * @param user_id
	 */
	public void setUserId(String user_id) {
		if (mBizDataset == null) {
			return;
		}
		mBizDataset.addColumn("user_id");
		// Only an empty dataset gets a new row, so repeated setter calls keep writing into that
		// same row instead of adding rows.
		if (mBizDataset.getRowCount() == 0) {
			mBizDataset.appendRow();
		}
		mBizDataset.updateString("user_id", user_id);
	}

	/**
	 * 设置服务版本号
	 * @param version
	 */
	public void setVersion(String version) {
		if (mBizDataset == null) {
			return;
		}
		mBizDataset.addColumn("version");
		if (mBizDataset.getRowCount() == 0) {
			mBizDataset.appendRow();
		}
		mBizDataset.updateString("version", version);
	}

	/**
	 * 设置vote_object
	 * @param vote_object
	 */
	public void setVoteObject(String vote_object) {
		if (mBizDataset == null) {
			return;
		}
		mBizDataset.addColumn("vote_object");
		if (mBizDataset.getRowCount() == 0) {
			mBizDataset.appendRow();
		}
		mBizDataset.updateString("vote_object", vote_object);
	}

	/**
	 * 取登录用户Id
	 */
	public String getUserId() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("user_id");
		// Null and empty are both reported as "", so a caller cannot tell an absent user id from
		// an empty one.
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("user_id");
	}

	/**
	 * 取服务版本号
	 */
	public String getVersion() {
		if (mBizDataset == null) {
			return "1.0.2";
		}
		String value = mBizDataset.getString("version");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "1.0.2";
		}
		return mBizDataset.getString("version");
	}

	/**
	 * 取vote_object
	 */
	public String getVoteObject() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("vote_object");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("vote_object");
	}

	/**
	 * 取vote_type
	 */
	public String getVoteType() {
		if (mBizDataset == null) {
			return "";
		}
		// vote_type has no setter in this class, so its value only comes from data already in the
		// dataset, such as a packet built from bytes.
		String value = mBizDataset.getString("vote_type");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("vote_type");
	}


}
