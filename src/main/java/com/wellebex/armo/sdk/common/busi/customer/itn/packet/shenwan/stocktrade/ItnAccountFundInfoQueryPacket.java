/*
 * Builds a fund-information query request under function id 332255 and reads the balance fields of
 * its response, all kept as named string columns in the inherited mBizDataset. Request setters
 * each add their column, append a first row only if the dataset has none, and write the value, so
 * every request field shares one row. Response getters read a column back as a raw string and
 * return "" when the dataset is null or the value is null or empty; version instead falls back to
 * "1.0.2". Nothing here parses or checks amounts: callers must convert the strings and handle ""
 * themselves.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade;

/**
 * 资金信息查询
 */
public class ItnAccountFundInfoQueryPacket extends ItnStockTradePacket {

	public final static int FUNCTION_ID = 332255;

	public ItnAccountFundInfoQueryPacket(byte[] src) {
		super(src);
		// Set after super(src) so a packet made from received bytes carries this query's function
		// id.
		setFunctionId(FUNCTION_ID);
	}

	public ItnAccountFundInfoQueryPacket() {
		super(FUNCTION_ID);
		// Writes the current version, "1.0.2" unless one is stored, back into the dataset, so an
		// unset packet still sends a version column; when mBizDataset is null, setVersion does
		// nothing.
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
		// The row check must come before updateString so the write has a row to land in; a second
		// setter finds row count 1 and reuses that row.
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
	 * 设置查询币种
	 * @param money_type
	 */
	public void setMoneyType(String money_type) {
		if (mBizDataset == null) {
			return;
		}
		// Writes the same money_type column that getMoneyType reads, so before a response fills
		// it, getMoneyType returns the currency set here.
		mBizDataset.addColumn("money_type");
		if (mBizDataset.getRowCount() == 0) {
			mBizDataset.appendRow();
		}
		mBizDataset.updateString("money_type", money_type);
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
		// The password is passed to the dataset exactly as given; this class neither encodes nor
		// hides it.
		if (mBizDataset == null) {
			return;
		}
		mBizDataset.addColumn("password");
		if (mBizDataset.getRowCount() == 0) {
			mBizDataset.appendRow();
		}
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
		// Also called by the no-argument constructor, so a later call here replaces the default
		// version written there.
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
	 * 取总资产
	 */
	public String getAssetBalance() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("asset_balance");
		// An empty string is returned both when the column is missing and when it is blank, so ""
		// does not mean a zero balance.
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("asset_balance");
	}

	/**
	 * 取期初余额
	 */
	public String getBeginBalance() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("begin_balance");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("begin_balance");
	}

	/**
	 * 可用冻结资金(冻结资金数)
	 */
	public String getCorrectBalance() {
		if (mBizDataset == null) {
			return "";
		}
		// Like every getter here, the value is returned as the raw string from the dataset with no
		// numeric parsing or rounding.
		String value = mBizDataset.getString("correct_balance");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("correct_balance");
	}

	/**
	 * 取当前余额
	 */
	public String getCurrentBalance() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("current_balance");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("current_balance");
	}

	/**
	 * 取可用余额
	 */
	public String getEnableBalance() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("enable_balance");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("enable_balance");
	}

	/**
	 * 委托买入金额
	 */
	public String getEntrustBuyBalance() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("entrust_buy_balance");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("entrust_buy_balance");
	}

	/**
	 * 取资金余额
	 */
	public String getFetchBalance() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("fetch_balance");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("fetch_balance");
	}

	/**
	 * 取上日余额
	 */
	public String getFetchBalanceOld() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("fetch_balance_old");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("fetch_balance_old");
	}

	/**
	 * 取可取资金
	 */
	public String getFetchCash() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("fetch_cash");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("fetch_cash");
	}

	/**
	 * 取罚息积数(罚息应计息金额)
	 */
	public String getFineIntegral() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("fine_integral");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("fine_integral");
	}

	/**
	 * 取存出保证金
	 */
	public String getForegiftBalance() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("foregift_balance");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("foregift_balance");
	}

	/**
	 * 取冻结资金
	 */
	public String getFrozenBalance() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("frozen_balance");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("frozen_balance");
	}

	/**
	 * 取资金余额( 总负债 =  资金余额 + 预计利息+预计罚息 )
	 */
	public String getFundBalance() {
		if (mBizDataset == null) {
			return "";
		}
		// The getters do not compute the total from the formula above; a caller adds the strings
		// themselves, for example "100.00" + "1.20" + "0.30" gives 101.50, after replacing any ""
		// result with zero.
		String value = mBizDataset.getString("fund_balance");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("fund_balance");
	}

	/**
	 * 取总积数(利息应计息金额)
	 */
	public String getIntegralBalance() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("integral_balance");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("integral_balance");
	}

	/**
	 * 取利息
	 */
	public String getInterest() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("interest");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("interest");
	}

	/**
	 * 取股票市值
	 */
	public String getMarketValue() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("market_value");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("market_value");
	}

	/**
	 * 取币种代码
	 */
	public String getMoneyType() {
		if (mBizDataset == null) {
			return "";
		}
		// Reads back the column that setMoneyType writes, so the value reflects whatever the
		// dataset holds last, request or response.
		String value = mBizDataset.getString("money_type");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("money_type");
	}

	/**
	 * 当前抵押金额
	 */
	public String getMortgageBalance() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("mortgage_balance");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("mortgage_balance");
	}

	/**
	 * 取基金市值
	 */
	public String getOpfundMarketValue() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("opfund_market_value");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("opfund_market_value");
	}

	/**
	 * 取预计罚息
	 */
	public String getPreFine() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("pre_fine");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("pre_fine");
	}

	/**
	 * 取预计利息
	 */
	public String getPreInterest() {
		if (mBizDataset == null) {
			return "";
		}
		// Feeds the total-debt sum together with fund_balance and pre_fine; an absent value comes
		// back as "" and must be handled before adding.
		String value = mBizDataset.getString("pre_interest");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("pre_interest");
	}

	/**
	 * 取预扣所得税
	 */
	public String getPreInterestTax() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("pre_interest_tax");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("pre_interest_tax");
	}

	/**
	 * 取利率套餐类型
	 */
	public String getRateKind() {
		if (mBizDataset == null) {
			return "";
		}
		// Returned unchanged as a string; no set of allowed values is checked here.
		String value = mBizDataset.getString("rate_kind");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("rate_kind");
	}

	/**
	 * 取真实买入金额
	 */
	public String getRealBuyBalance() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("real_buy_balance");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("real_buy_balance");
	}

	/**
	 * 取真实卖出资金
	 */
	public String getRealSellBalance() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("real_sell_balance");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("real_sell_balance");
	}

	/**
	 * 可用解冻资金(解冻资金数)
	 */
	public String getUnfrozenBalance() {
		if (mBizDataset == null) {
			return "";
		}
		// Returned as a string like every other balance; a caller comparing it with frozen_balance
		// must parse both.
		String value = mBizDataset.getString("unfrozen_balance");
		if ("String".equals("String") && (value == null || value.length() <= 0)) {
			return "";
		}
		return mBizDataset.getString("unfrozen_balance");
	}

	/**
	 * 取服务版本号
	 */
	public String getVersion() {
		// A null dataset or a blank version column both yield "1.0.2", the default that the
		// no-argument constructor writes into the request.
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
