/*
 * Builds the request for function 333001 and reads its reply through the shared dataset
 * mBizDataset. Each setter puts one named string column into that dataset and creates the first
 * row when the dataset has none; each getter reads one column back as a string. When mBizDataset
 * is null, setters write nothing and getters return an empty string, or the version default. The
 * no-argument constructor writes the version field at once, so a new request carries a version
 * even if setVersion is never called.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade;

/**
 * 买入数量查询
 * 333001
 */
public class ItnBuyAmountQueryPacket extends ItnStockTradePacket {
	
	/**
	 * 构造函数
	 *  
	 */
	public ItnBuyAmountQueryPacket(byte[] buff) {
		// The parent constructor takes the received bytes first; the function id is then set to
		// FUNCTION_ID, 333001, on the packet built from them.
		super(buff);
        setFunctionId(FUNCTION_ID);
	}

    /**
     * 构造函数
     *
     */
	public ItnBuyAmountQueryPacket() {
		super(FUNCTION_ID);
        // getVersion yields the stored version, or "1.0.2" when the column is missing or empty,
        // and setVersion stores that into the dataset; with a null mBizDataset, setVersion writes
        // nothing.
        setVersion(getVersion());
	}
	
	/**
	 * Function number passed to the parent by the no-argument constructor and set by setFunctionId
	 * in the byte-array constructor.
	 */
	public final static int FUNCTION_ID = 333001;
	
	/**
	* 板块可用金额
	*/
	public void setBkEnableBalance(String bkEnableBalance) {
		// All setters follow this pattern: with no dataset the value is dropped without error;
		// otherwise the column is added, a first row is appended if the dataset is empty, and the
		// value is written with updateString.
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("bk_enable_balance");

			// Without this row, the first updateString would have no row to write to; later
			// setters skip the append because the count is no longer zero.
			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("bk_enable_balance", bkEnableBalance);
		}
	}
	/**
	* 营业部
	*/
	public void setBranchNo(String branchNo) {
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("branch_no");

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
	* 委托价格
	*/
	public void setEntrustPrice(String entrustPrice) {
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("entrust_price");

			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}

			// The price is taken as a string and stored as given, with no parsing or range check
			// here.
			mBizDataset.updateString("entrust_price", entrustPrice);
		}
	}
	/**
	* 委托属性
	*/
	public void setEntrustProp(String entrustProp) {
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("entrust_prop");

			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("entrust_prop", entrustProp);
		}
	}
	/**
	* 证券市场
	*/
	public void setExchangeType(String exchangeType) {
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("exchange_type");

			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("exchange_type", exchangeType);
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
	* 股东代码
	*/
	public void setStockAccount(String stockAccount) {
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("stock_account");

			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("stock_account", stockAccount);
		}
	}
	/**
	* 证券代码
	*/
	public void setStockCode(String stockCode) {
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("stock_code");

			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("stock_code", stockCode);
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

			// The no-argument constructor also calls this with the default version, so a later
			// call writes a new value to the same column.
			mBizDataset.updateString("version", version);
		}
	}

	/**
	* 可委托数量
	*/
	public String getEnableAmount() {
			// Getters return the column's string, or an empty string when the dataset is null or
			// the value is null or empty, so they never return null; for example, a reply without
			// enable_amount gives "".
			return (mBizDataset == null ? "" : (String)("String".equals("String") ? (mBizDataset.getString("enable_amount") == null || mBizDataset.getString("enable_amount").length() <= 0 ? "" : mBizDataset.getString("enable_amount")) : mBizDataset.getString("enable_amount")));

	}
	/**
	* 可买最大数量
	*/
	public String getEnableBuyAmount() {
			return (mBizDataset == null ? "" : (String)("String".equals("String") ? (mBizDataset.getString("enable_buy_amount") == null || mBizDataset.getString("enable_buy_amount").length() <= 0 ? "" : mBizDataset.getString("enable_buy_amount")) : mBizDataset.getString("enable_buy_amount")));

	}
	/**
	* 参考数量
	*/
	public String getHighAmount() {
			return (mBizDataset == null ? "" : (String)("String".equals("String") ? (mBizDataset.getString("high_amount") == null || mBizDataset.getString("high_amount").length() <= 0 ? "" : mBizDataset.getString("high_amount")) : mBizDataset.getString("high_amount")));

	}
	/**
	* 证券存量
	*/
	public String getStoreUnit() {
			return (mBizDataset == null ? "" : (String)("String".equals("String") ? (mBizDataset.getString("store_unit") == null || mBizDataset.getString("store_unit").length() <= 0 ? "" : mBizDataset.getString("store_unit")) : mBizDataset.getString("store_unit")));

	}
	/**
	* 版本
	*/
	public String getVersion() {
			// Same fallback rule as the other getters, but with "1.0.2" in place of "": no
			// dataset, or a null or empty version, yields "1.0.2".
			return (mBizDataset == null ? "1.0.2" : (String)("String".equals("String") ? (mBizDataset.getString("version") == null || mBizDataset.getString("version").length() <= 0 ? "1.0.2" : mBizDataset.getString("version")) : mBizDataset.getString("version")));

	}

}
