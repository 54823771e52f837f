/*
 * Builds the request for function 333612 and reads the reply columns current_balance,
 * enable_balance, fetch_balance, frozen_balance, fund_balance, money_type and unfrozen_balance.
 * Setters write string columns into the shared dataset mBizDataset, creating its first row when it
 * has none; getters read columns back as strings. When mBizDataset is null, setters write nothing
 * and getters return "" or the version default "1.0.2". The no-argument constructor stores the
 * version at once, so a new request carries one without a call to setVersion.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade;

/**
 * 客户资金查询
 * 333612
 */
public class ItnCustomFundQueryPacket extends ItnStockTradePacket {

	/**
	 * 构造函数
	 *
	 */
	public ItnCustomFundQueryPacket(byte[] buff) {
		super(buff);
        // After the parent constructor takes the bytes, the function id is set to FUNCTION_ID,
        // 333612.
        setFunctionId(FUNCTION_ID);
	}

    /**
     * 构造函数
     *
     */
	public ItnCustomFundQueryPacket() {
		super(FUNCTION_ID);
        // getVersion gives "1.0.2" when no non-empty version is stored, and setVersion writes that
        // value into the dataset if mBizDataset exists.
        setVersion(getVersion());
	}
	
	/**
	 * Function number used by both constructors, directly in the super call or through
	 * setFunctionId.
	 */
	public final static int FUNCTION_ID = 333612;
	
	/**
	* 营业部
	*/
	public void setBranchNo(String branchNo) {
		// Setters skip all work when mBizDataset is null, so calls made before the dataset exists
		// are lost without error.
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("branch_no");

			// The first setter on an empty dataset appends the row that every later updateString
			// writes into; later setters see a non-zero count and append nothing.
			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("branch_no", branchNo);
		}
	}
	/**
	* 客户代码
	*/
	public void setClientId(String clientId) {
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("client_id");

			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("client_id", clientId);
		}
	}
	/**
	* 资金帐号
	*/
	public void setFundAccount(String fundAccount) {
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("fund_account");

			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("fund_account", fundAccount);
		}
	}
	/**
	* 币种
	*/
	public void setMoneyType(String moneyType) {
		// getMoneyType reads the same money_type column of the same dataset, so on a request
		// packet it can return the value set here.
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("money_type");

			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("money_type", moneyType);
		}
	}
	/**
	* 操作营业部
	*/
	public void setOpBranchNo(String opBranchNo) {
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("op_branch_no");

			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("op_branch_no", opBranchNo);
		}
	}
	/**
	* 委托方式
	*/
	public void setOpEntrustWay(String opEntrustWay) {
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("op_entrust_way");

			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("op_entrust_way", opEntrustWay);
		}
	}
	/**
	* 站点地址
	*/
	public void setOpStation(String opStation) {
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("op_station");

			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("op_station", opStation);
		}
	}
	/**
	* 密码
	*/
	public void setPassword(String password) {
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("password");

			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("password", password);
		}
	}
	/**
	* 密码类别
	*/
	public void setPasswordType(String passwordType) {
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("password_type");

			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("password_type", passwordType);
		}
	}
	/**
	* 用户Token
	*/
	public void setUserToken(String userToken) {
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("user_token");

			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("user_token", userToken);
		}
	}
	/**
	* 版本
	*/
	public void setVersion(String version) {
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("version");

			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}

			// Called by the no-argument constructor with the default version; a later call writes
			// a new value over that column.
			mBizDataset.updateString("version", version);
		}
	}

	/**
	* 当前余额
	*/
	public String getCurrentBalance() {
			// Returns the stored value only if it is non-null and non-empty; otherwise it returns
			// "", so callers must treat "" as absent rather than as a number.
			return (mBizDataset == null ? "" : (String)("String".equals("String") ? (mBizDataset.getString("current_balance") == null || mBizDataset.getString("current_balance").length() <= 0 ? "" : mBizDataset.getString("current_balance")) : mBizDataset.getString("current_balance")));

	}
	/**
	* 可用金额
	*/
	public String getEnableBalance() {
			return (mBizDataset == null ? "" : (String)("String".equals("String") ? (mBizDataset.getString("enable_balance") == null || mBizDataset.getString("enable_balance").length() <= 0 ? "" : mBizDataset.getString("enable_balance")) : mBizDataset.getString("enable_balance")));

	}
	/**
	* 可取金额
	*/
	public String getFetchBalance() {
			return (mBizDataset == null ? "" : (String)("String".equals("String") ? (mBizDataset.getString("fetch_balance") == null || mBizDataset.getString("fetch_balance").length() <= 0 ? "" : mBizDataset.getString("fetch_balance")) : mBizDataset.getString("fetch_balance")));

	}
	/**
	* 冻结金额
	*/
	public String getFrozenBalance() {
			return (mBizDataset == null ? "" : (String)("String".equals("String") ? (mBizDataset.getString("frozen_balance") == null || mBizDataset.getString("frozen_balance").length() <= 0 ? "" : mBizDataset.getString("frozen_balance")) : mBizDataset.getString("frozen_balance")));

	}
	/**
	* 资金余额
	*/
	public String getFundBalance() {
			return (mBizDataset == null ? "" : (String)("String".equals("String") ? (mBizDataset.getString("fund_balance") == null || mBizDataset.getString("fund_balance").length() <= 0 ? "" : mBizDataset.getString("fund_balance")) : mBizDataset.getString("fund_balance")));

	}
	/**
	* 币种
	*/
	public String getMoneyType() {
			return (mBizDataset == null ? "" : (String)("String".equals("String") ? (mBizDataset.getString("money_type") == null || mBizDataset.getString("money_type").length() <= 0 ? "" : mBizDataset.getString("money_type")) : mBizDataset.getString("money_type")));

	}
	/**
	* 解冻金额
	*/
	public String getUnfrozenBalance() {
			// Like the other balance getters, this returns "" rather than null when the reply
			// lacks the column or holds an empty value.
			return (mBizDataset == null ? "" : (String)("String".equals("String") ? (mBizDataset.getString("unfrozen_balance") == null || mBizDataset.getString("unfrozen_balance").length() <= 0 ? "" : mBizDataset.getString("unfrozen_balance")) : mBizDataset.getString("unfrozen_balance")));

	}
	/**
	* 版本
	*/
	public String getVersion() {
			// Falls back to "1.0.2" instead of "": with no dataset, or a null or empty version
			// column, the result is "1.0.2".
			return (mBizDataset == null ? "1.0.2" : (String)("String".equals("String") ? (mBizDataset.getString("version") == null || mBizDataset.getString("version").length() <= 0 ? "1.0.2" : mBizDataset.getString("version")) : mBizDataset.getString("version")));

	}

}
