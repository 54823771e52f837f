/*
 * Builds a bank-account query request under function id 332296 and reads the bank details of its
 * response, all kept as named string columns in the inherited mBizDataset. Each request setter
 * adds its column, appends a first row only when the dataset has none, and writes the value, so
 * all request fields share one row. The no-argument constructor writes the version first; getters
 * return the raw string, or "" ("1.0.2" for version) when the dataset is null or the value is null
 * or empty.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade;

/**
 * 银行帐户查询
 */
public class ItnBankAccountQueryPacket extends ItnStockTradePacket {

	public final static int FUNCTION_ID = 332296;

	public ItnBankAccountQueryPacket(byte[] src) {
		super(src);
		// Gives a packet made from received bytes this query's function id.
		setFunctionId(FUNCTION_ID);
	}

	public ItnBankAccountQueryPacket() {
		super(FUNCTION_ID);
		// Stores "1.0.2" unless a version column already holds a value; nothing is written when
		// mBizDataset is null.
		this.setVersion(this.getVersion());
	}

	/**
	 * 设置登录用户所在营业部的营业部代码
	 * @param branch_no
	 */
	public void setBranchNo(String branch_no) {
		if (mBizDataset == null) {
			return;
		}
		mBizDataset.addColumn("branch_no");
		// Appending only for an empty dataset keeps every request field in the same single row.
		if (mBizDataset.getRowCount() == 0) {
			mBizDataset.appendRow();
		}
		mBizDataset.updateString("branch_no", branch_no);
	}

	/**
	 * 设置登录用户在交易平台内的唯一标识
	 * @param client_id
	 */
	public void setClientId(String client_id) {
		if (mBizDataset == null) {
			return;
		}
		mBizDataset.addColumn("client_id");
		if (mBizDataset.getRowCount() == 0) {
			mBizDataset.appendRow();
		}
		mBizDataset.updateString("client_id", client_id);
	}

	/**
	 * 设置资金帐号
	 * @param fund_account
	 */
	public void setFundAccount(String fund_account) {
		if (mBizDataset == null) {
			return;
		}
		mBizDataset.addColumn("fund_account");
		if (mBizDataset.getRowCount() == 0) {
			mBizDataset.appendRow();
		}
		mBizDataset.updateString("fund_account", fund_account);
	}

	/**
	 * 设置操作员所在的营业部
	 * @param op_branch_no
	 */
	public void setOpBranchNo(String op_branch_no) {
		if (mBizDataset == null) {
			return;
		}
		mBizDataset.addColumn("op_branch_no");
		if (mBizDataset.getRowCount() == 0) {
			mBizDataset.appendRow();
		}
		mBizDataset.updateString("op_branch_no", op_branch_no);
	}

	/**
	 * 设置委托方式
	 * @param op_entrust_way
	 */
	public void setOpEntrustWay(String op_entrust_way) {
		if (mBizDataset == null) {
			return;
		}
		mBizDataset.addColumn("op_entrust_way");
		if (mBizDataset.getRowCount() == 0) {
			mBizDataset.appendRow();
		}
		mBizDataset.updateString("op_entrust_way", op_entrust_way);
	}

	/**
	 * 设置操作站点
	 * @param op_station
	 */
	public void setOpStation(String op_station) {
		if (mBizDataset == null) {
			return;
		}
		mBizDataset.addColumn("op_station");
		if (mBizDataset.getRowCount() == 0) {
			mBizDataset.appendRow();
		}
		mBizDataset.updateString("op_station", op_station);
	}

	/**
	 * 设置操作密码
	 * @param password
	 */
	public void setPassword(String password) {
		if (mBizDataset == null) {
			return;
		}
		mBizDataset.addColumn("password");
		if (mBizDataset.getRowCount() == 0) {
			mBizDataset.appendRow();
		}
		// The password reaches the dataset unchanged; this class applies no encoding.
		mBizDataset.updateString("password", password);
	}

	/**
	 * 设置密码类别
	 * @param password_type
	 */
	public void setPasswordType(String password_type) {
		if (mBizDataset == null) {
			return;
		}
		mBizDataset.addColumn("password_type");
		if (mBizDataset.getRowCount() == 0) {
			mBizDataset.appendRow();
		}
		mBizDataset.updateString("password_type", password_type);
	}

	/**
	 * 设置用户令牌
	 * @param user_token
	 */
	public void setUserToken(String user_token) {
		if (mBizDataset == null) {
			return;
		}
		mBizDataset.addColumn("user_token");
		if (mBizDataset.getRowCount() == 0) {
			mBizDataset.appendRow();
		}
		mBizDataset.updateString("user_token", user_token);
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
	 * 取银行帐号
	 */
	public String getBankAccount() {
		if (mBizDataset == null) {
			return "";
		}
		// Null and empty both come back as "", so a caller cannot tell a missing bank account from
		// a blank one.
		String value = mBizDataset.getString("bank_account");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("bank_account");
	}

	/**
	 * 取银行名称
	 */
	public String getBankName() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("bank_name");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("bank_name");
	}

	/**
	 * 取银行代码
	 */
	public String getBankNo() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("bank_no");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("bank_no");
	}

	/**
	 * 取币种
	 */
	public String getMoneyType() {
		if (mBizDataset == null) {
			return "";
		}
		// money_type has no setter in this class, so it is only read from data already in the
		// dataset, such as a packet built from bytes.
		String value = mBizDataset.getString("money_type");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("money_type");
	}

	/**
	 * 取服务版本号
	 */
	public String getVersion() {
		// Falls back to "1.0.2", the same default the no-argument constructor writes into the
		// request.
		if (mBizDataset == null) {
			return "1.0.2";
		}
		String value = mBizDataset.getString("version");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "1.0.2";
		}
		return mBizDataset.getString("version");
	}


}
