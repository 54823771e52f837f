/*
 * Builds and reads the position-query business packet, function 333104, through the inherited
 * mBizDataset. The no-argument constructor prepares an outgoing request and seeds its version
 * field, and callers then fill request fields through the setters. The byte[] constructor wraps
 * received data, which callers read through the getters. Every setter skips its write and every
 * getter returns a default when mBizDataset is null. Setters add a row only when the dataset has
 * none. Getters turn a null or empty value into an empty string, or into 1.0.2 for version.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade;

/**
 *
 * 持仓查询业务包
 *
 */
public class ItnPositionQueryPacket extends ItnStockTradePacket
{
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 333104;

	/**
	 * 解析包的构造函数
	 * @param data
	 *             解析包的byte[]
	 */
	public ItnPositionQueryPacket(byte[] data)
	{
		// The parent constructor handles the received bytes first, and the function id is stamped
		// afterwards, so the id assigned last is always 333104.
		super(data);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 打包的构造函数
	 */
	public ItnPositionQueryPacket()
	{
		// The parent receives the function id directly here, so the packing constructor needs no
		// separate setFunctionId call.
		super(FUNCTION_ID);
		// getVersion returns 1.0.2 when mBizDataset is null or its version column is empty, so
		// unless a version value is already present this writes 1.0.2 into the new request. If
		// mBizDataset is null, setVersion skips the write entirely.
		setVersion(getVersion());
	}

	/**
	 * 设置 [branch_no]：分支机构
	 * @param branchNo
	 *             分支机构
	 */
	public void setBranchNo(String branchNo)
	{
		// With no dataset the value is dropped silently, and no exception or return value signals
		// that nothing was stored.
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("branch_no");
			// A row is appended only when the dataset has none, so the first setter called creates
			// it and later setters, such as setClientId, add no further rows.
			if(mBizDataset.getRowCount() == 0)
				mBizDataset.appendRow();
			// The argument is passed through unchanged, so a null branchNo goes to updateString as
			// null and this method does no validation or trimming.
			mBizDataset.updateString("branch_no", branchNo);
		}
	}

	/**
	 * 设置 [client_id]：客户号
	 * @param clientId
	 *             客户号
	 */
	public void setClientId(String clientId)
	{
		// Keeps the same order as setBranchNo: null check, column, row creation when empty, then
		// the write. Every setter in this class repeats that order.
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("client_id");
			if(mBizDataset.getRowCount() == 0)
				mBizDataset.appendRow();
			mBizDataset.updateString("client_id", clientId);
		}
	}

	/**
	 * 设置 [exchange_type]：交易所类别
	 * @param exchangeType
	 *             交易所类别
	 */
	public void setExchangeType(String exchangeType)
	{
		if(mBizDataset != null)
		{
			// The key exchange_type is also the one getExchangeType reads, so request and reply
			// share the column name.
			mBizDataset.addColumn("exchange_type");
			if(mBizDataset.getRowCount() == 0)
				mBizDataset.appendRow();
			mBizDataset.updateString("exchange_type", exchangeType);
		}
	}

	/**
	 * 设置 [fund_account]：资金账号
	 * @param fundAccount
	 *             资金账号
	 */
	public void setFundAccount(String fundAccount)
	{
		if(mBizDataset != null)
		{
			// The account is stored as text, so a value with leading zeros is kept exactly as the
			// caller typed it.
			mBizDataset.addColumn("fund_account");
			if(mBizDataset.getRowCount() == 0)
				mBizDataset.appendRow();
			mBizDataset.updateString("fund_account", fundAccount);
		}
	}

	/**
	 * 设置 [op_branch_no]：操作分支机构
	 * @param opBranchNo
	 *             操作分支机构
	 */
	public void setOpBranchNo(String opBranchNo)
	{
		if(mBizDataset != null)
		{
			// op_branch_no is a separate column from branch_no, so setting one leaves the other
			// untouched.
			mBizDataset.addColumn("op_branch_no");
			if(mBizDataset.getRowCount() == 0)
				mBizDataset.appendRow();
			mBizDataset.updateString("op_branch_no", opBranchNo);
		}
	}

	/**
	 * 设置 [op_entrust_way]：委托方式
	 * @param opEntrustWay
	 *             委托方式
	 */
	public void setOpEntrustWay(String opEntrustWay)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("op_entrust_way");
			// Calling setters in any order gives the same columns, because each one creates the
			// row only if it is still missing.
			if(mBizDataset.getRowCount() == 0)
				mBizDataset.appendRow();
			mBizDataset.updateString("op_entrust_way", opEntrustWay);
		}
	}

	/**
	 * 设置 [op_station]：站点地址
	 * @param opStation
	 *             站点地址
	 */
	public void setOpStation(String opStation)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("op_station");
			if(mBizDataset.getRowCount() == 0)
				mBizDataset.appendRow();
			mBizDataset.updateString("op_station", opStation);
		}
	}

	/**
	 * 设置 [password]：交易密码
	 * @param password
	 *             交易密码
	 */
	public void setPassword(String password)
	{
		if(mBizDataset != null)
		{
			// The value goes into the dataset as given, and no encoding or masking happens in this
			// method.
			mBizDataset.addColumn("password");
			if(mBizDataset.getRowCount() == 0)
				mBizDataset.appendRow();
			mBizDataset.updateString("password", password);
		}
	}

	/**
	 * 设置 [password_type]：密码类别
	 * @param passwordType
	 *             密码类别
	 */
	public void setPasswordType(String passwordType)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("password_type");
			if(mBizDataset.getRowCount() == 0)
				mBizDataset.appendRow();
			mBizDataset.updateString("password_type", passwordType);
		}
	}

	/**
	 * 设置 [position_str]：定位串
	 * @param positionStr
	 *             定位串
	 */
	public void setPositionStr(String positionStr)
	{
		if(mBizDataset != null)
		{
			// position_str is both a request field here and a reply field read by getPositionStr,
			// so both directions use the same key.
			mBizDataset.addColumn("position_str");
			if(mBizDataset.getRowCount() == 0)
				mBizDataset.appendRow();
			mBizDataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * 设置 [query_mode]：查询方向
	 * @param queryMode
	 *             查询方向
	 */
	public void setQueryMode(String queryMode)
	{
		if(mBizDataset != null)
		{
			// The query mode is passed as a String and is not checked against any set of allowed
			// values here.
			mBizDataset.addColumn("query_mode");
			if(mBizDataset.getRowCount() == 0)
				mBizDataset.appendRow();
			mBizDataset.updateString("query_mode", queryMode);
		}
	}

	/**
	 * 设置 [request_num]：请求个数
	 * @param requestNum
	 *             请求个数
	 */
	public void setRequestNum(String requestNum)
	{
		if(mBizDataset != null)
		{
			// The request count is a String, so a value such as "50" is stored as typed with no
			// numeric range check in this method.
			mBizDataset.addColumn("request_num");
			if(mBizDataset.getRowCount() == 0)
				mBizDataset.appendRow();
			mBizDataset.updateString("request_num", requestNum);
		}
	}

	/**
	 * 设置 [stock_account]：股东代码
	 * @param stockAccount
	 *             股东代码
	 */
	public void setStockAccount(String stockAccount)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("stock_account");
			if(mBizDataset.getRowCount() == 0)
				mBizDataset.appendRow();
			mBizDataset.updateString("stock_account", stockAccount);
		}
	}

	/**
	 * 设置 [stock_code]：证券代码
	 * @param stockCode
	 *             证券代码
	 */
	public void setStockCode(String stockCode)
	{
		if(mBizDataset != null)
		{
			// A stock code is written to the same single row as the account fields, not to a row
			// of its own.
			mBizDataset.addColumn("stock_code");
			if(mBizDataset.getRowCount() == 0)
				mBizDataset.appendRow();
			mBizDataset.updateString("stock_code", stockCode);
		}
	}

	/**
	 * 设置 [user_token]：安全令牌
	 * @param userToken
	 *             安全令牌
	 */
	public void setUserToken(String userToken)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("user_token");
			if(mBizDataset.getRowCount() == 0)
				mBizDataset.appendRow();
			mBizDataset.updateString("user_token", userToken);
		}
	}

	/**
	 * 设置 [version]：接口版本
	 * @param version
	 *             接口版本
	 */
	public void setVersion(String version)
	{
		if(mBizDataset != null)
		{
			// Called by the packing constructor with the default from getVersion, and a later call
			// writes the new value to the same version column.
			mBizDataset.addColumn("version");
			if(mBizDataset.getRowCount() == 0)
				mBizDataset.appendRow();
			mBizDataset.updateString("version", version);
		}
	}

	/**
	 * 获取 [av_buy_price]：摊薄买入价
	 * @return av_buy_price 摊薄买入价
	 */
	public String getAvBuyPrice()
	{
		// Declared without a value, because each branch below either assigns it or returns early.
		String av_buy_price;
		// A missing dataset yields an empty string rather than null for this path.
		if(mBizDataset == null)
			av_buy_price = "";
		else
		{
			// The comparison is between two equal literals, so it is always true and the
			// empty-value check inside runs on every call.
			if("String".equals("String"))
			{
				// This first read only tests for emptiness, and the value actually returned comes
				// from the second read below.
				String temp = (String)mBizDataset.getString("av_buy_price");
				// Both null and a zero-length value become "", so a caller checking isEmpty()
				// covers these cases without a separate null test.
				if(temp == null || temp.length() <= 0)
					return "";
			}
			// Reached only when the first read returned a non-empty string, and this second read
			// supplies the result.
			av_buy_price = mBizDataset.getString("av_buy_price");
		}
		return av_buy_price;
	}

	/**
	 * 获取 [av_income_balance]：摊薄浮动盈亏
	 * @return av_income_balance 摊薄浮动盈亏
	 */
	public String getAvIncomeBalance()
	{
		String av_income_balance;
		// Repeats the two-read pattern of getAvBuyPrice: a null dataset or an empty value gives
		// "", otherwise the column's string.
		if(mBizDataset == null)
			av_income_balance = "";
		else
		{
			if("String".equals("String"))
			{
				String temp = (String)mBizDataset.getString("av_income_balance");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			av_income_balance = mBizDataset.getString("av_income_balance");
		}
		return av_income_balance;
	}

	/**
	 * 获取 [cost_balance]：参考成本金额
	 * @return cost_balance 参考成本金额
	 */
	public String getCostBalance()
	{
		String cost_balance;
		if(mBizDataset == null)
			cost_balance = "";
		else
		{
			if("String".equals("String"))
			{
				// An empty cost_balance returns "" early, before the second getString call.
				String temp = (String)mBizDataset.getString("cost_balance");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			cost_balance = mBizDataset.getString("cost_balance");
		}
		return cost_balance;
	}

	/**
	 * 获取 [cost_price]：参考成本价
	 * @return cost_price 参考成本价
	 */
	public String getCostPrice()
	{
		String cost_price;
		if(mBizDataset == null)
			cost_price = "";
		else
		{
			if("String".equals("String"))
			{
				String temp = (String)mBizDataset.getString("cost_price");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			cost_price = mBizDataset.getString("cost_price");
		}
		return cost_price;
	}

	/**
	 * 获取 [current_amount]：当前拥股数
	 * @return current_amount 当前拥股数
	 */
	public String getCurrentAmount()
	{
		String current_amount;
		if(mBizDataset == null)
			current_amount = "";
		else
		{
			if("String".equals("String"))
			{
				// Quantities come back as text, so a reply value of "1000" is returned as "1000"
				// and any conversion to a number is left to the caller.
				String temp = (String)mBizDataset.getString("current_amount");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			current_amount = mBizDataset.getString("current_amount");
		}
		return current_amount;
	}

	/**
	 * 获取 [delist_date]：摘牌日期
	 * @return delist_date 摘牌日期
	 */
	public String getDelistDate()
	{
		String delist_date;
		if(mBizDataset == null)
			delist_date = "";
		else
		{
			if("String".equals("String"))
			{
				String temp = (String)mBizDataset.getString("delist_date");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			delist_date = mBizDataset.getString("delist_date");
		}
		return delist_date;
	}

	/**
	 * 获取 [delist_flag]：摘牌标志
	 * @return delist_flag 摘牌标志
	 */
	public String getDelistFlag()
	{
		String delist_flag;
		if(mBizDataset == null)
			delist_flag = "";
		else
		{
			if("String".equals("String"))
			{
				// A flag is returned as the raw string, and this method does not interpret its
				// value.
				String temp = (String)mBizDataset.getString("delist_flag");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			delist_flag = mBizDataset.getString("delist_flag");
		}
		return delist_flag;
	}

	/**
	 * 获取 [enable_amount]：可卖数量
	 * @return enable_amount 可卖数量
	 */
	public String getEnableAmount()
	{
		String enable_amount;
		if(mBizDataset == null)
			enable_amount = "";
		else
		{
			if("String".equals("String"))
			{
				// enable_amount is read the same way as current_amount, and the two values are not
				// compared or combined here.
				String temp = (String)mBizDataset.getString("enable_amount");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			enable_amount = mBizDataset.getString("enable_amount");
		}
		return enable_amount;
	}

	/**
	 * 获取 [entrust_sell_amount]：委托卖数量
	 * @return entrust_sell_amount 委托卖数量
	 */
	public String getEntrustSellAmount()
	{
		String entrust_sell_amount;
		if(mBizDataset == null)
			entrust_sell_amount = "";
		else
		{
			if("String".equals("String"))
			{
				String temp = (String)mBizDataset.getString("entrust_sell_amount");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			entrust_sell_amount = mBizDataset.getString("entrust_sell_amount");
		}
		return entrust_sell_amount;
	}

	/**
	 * 获取 [exchange_type]：交易所类别
	 * @return exchange_type 交易所类别
	 */
	public String getExchangeType()
	{
		String exchange_type;
		if(mBizDataset == null)
			exchange_type = "";
		else
		{
			if("String".equals("String"))
			{
				// Reads the same exchange_type key that setExchangeType writes, so a request and
				// its reply can be matched by this field.
				String temp = (String)mBizDataset.getString("exchange_type");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			exchange_type = mBizDataset.getString("exchange_type");
		}
		return exchange_type;
	}

	/**
	 * 获取 [fund_account]：资金帐号
	 * @return fund_account 资金帐号
	 */
	public String getFundAccount()
	{
		String fund_account;
		if(mBizDataset == null)
			fund_account = "";
		else
		{
			if("String".equals("String"))
			{
				String temp = (String)mBizDataset.getString("fund_account");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			fund_account = mBizDataset.getString("fund_account");
		}
		return fund_account;
	}

	/**
	 * 获取 [hand_flag]：手标志
	 * @return hand_flag 手标志
	 */
	public String getHandFlag()
	{
		String hand_flag;
		if(mBizDataset == null)
			hand_flag = "";
		else
		{
			if("String".equals("String"))
			{
				// The early return makes an empty hand_flag indistinguishable from a missing one,
				// and both give "".
				String temp = (String)mBizDataset.getString("hand_flag");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			hand_flag = mBizDataset.getString("hand_flag");
		}
		return hand_flag;
	}

	/**
	 * 获取 [hold_amount]：拥股数量
	 * @return hold_amount 拥股数量
	 */
	public String getHoldAmount()
	{
		String hold_amount;
		if(mBizDataset == null)
			hold_amount = "";
		else
		{
			if("String".equals("String"))
			{
				String temp = (String)mBizDataset.getString("hold_amount");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			hold_amount = mBizDataset.getString("hold_amount");
		}
		return hold_amount;
	}

	/**
	 * 获取 [income_balance]：参考浮动盈亏
	 * @return income_balance 参考浮动盈亏
	 */
	public String getIncomeBalance()
	{
		String income_balance;
		if(mBizDataset == null)
			income_balance = "";
		else
		{
			if("String".equals("String"))
			{
				String temp = (String)mBizDataset.getString("income_balance");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			income_balance = mBizDataset.getString("income_balance");
		}
		return income_balance;
	}

	/**
	 * 获取 [keep_cost_price]：保本价
	 * @return keep_cost_price 保本价
	 */
	public String getKeepCostPrice()
	{
		String keep_cost_price;
		if(mBizDataset == null)
			keep_cost_price = "";
		else
		{
			if("String".equals("String"))
			{
				// A price is returned unparsed, and decimal formatting stays as the dataset holds
				// it.
				String temp = (String)mBizDataset.getString("keep_cost_price");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			keep_cost_price = mBizDataset.getString("keep_cost_price");
		}
		return keep_cost_price;
	}

	/**
	 * 获取 [last_price]：最新市价
	 * @return last_price 最新市价
	 */
	public String getLastPrice()
	{
		String last_price;
		if(mBizDataset == null)
			last_price = "";
		else
		{
			if("String".equals("String"))
			{
				String temp = (String)mBizDataset.getString("last_price");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			last_price = mBizDataset.getString("last_price");
		}
		return last_price;
	}

	/**
	 * 获取 [market_value]：参考市值
	 * @return market_value 参考市值
	 */
	public String getMarketValue()
	{
		String market_value;
		if(mBizDataset == null)
			market_value = "";
		else
		{
			if("String".equals("String"))
			{
				String temp = (String)mBizDataset.getString("market_value");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			market_value = mBizDataset.getString("market_value");
		}
		return market_value;
	}

	/**
	 * 获取 [par_value]：面值
	 * @return par_value 面值
	 */
	public String getParValue()
	{
		String par_value;
		if(mBizDataset == null)
			par_value = "";
		else
		{
			if("String".equals("String"))
			{
				String temp = (String)mBizDataset.getString("par_value");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			par_value = mBizDataset.getString("par_value");
		}
		return par_value;
	}

	/**
	 * 获取 [position_str]：定位串
	 * @return position_str 定位串
	 */
	public String getPositionStr()
	{
		String position_str;
		if(mBizDataset == null)
			position_str = "";
		else
		{
			if("String".equals("String"))
			{
				// The value read here uses the same key setPositionStr writes, and an empty reply
				// value comes back as "".
				String temp = (String)mBizDataset.getString("position_str");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			position_str = mBizDataset.getString("position_str");
		}
		return position_str;
	}

	/**
	 * 获取 [real_buy_amount]：实买数量
	 * @return real_buy_amount 实买数量
	 */
	public String getRealBuyAmount()
	{
		String real_buy_amount;
		if(mBizDataset == null)
			real_buy_amount = "";
		else
		{
			if("String".equals("String"))
			{
				String temp = (String)mBizDataset.getString("real_buy_amount");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			real_buy_amount = mBizDataset.getString("real_buy_amount");
		}
		return real_buy_amount;
	}

	/**
	 * 获取 [real_sell_amount]：实卖数量
	 * @return real_sell_amount 实卖数量
	 */
	public String getRealSellAmount()
	{
		String real_sell_amount;
		if(mBizDataset == null)
			real_sell_amount = "";
		else
		{
			if("String".equals("String"))
			{
				// A missing or empty real_sell_amount gives "" rather than "0", so callers must
				// treat "" as no value before any arithmetic.
				String temp = (String)mBizDataset.getString("real_sell_amount");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			real_sell_amount = mBizDataset.getString("real_sell_amount");
		}
		return real_sell_amount;
	}

	/**
	 * 获取 [stock_account]：股东代码
	 * @return stock_account 股东代码
	 */
	public String getStockAccount()
	{
		String stock_account;
		if(mBizDataset == null)
			stock_account = "";
		else
		{
			if("String".equals("String"))
			{
				String temp = (String)mBizDataset.getString("stock_account");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			stock_account = mBizDataset.getString("stock_account");
		}
		return stock_account;
	}

	/**
	 * 获取 [stock_code]：证券代码
	 * @return stock_code 证券代码
	 */
	public String getStockCode()
	{
		String stock_code;
		if(mBizDataset == null)
			stock_code = "";
		else
		{
			if("String".equals("String"))
			{
				String temp = (String)mBizDataset.getString("stock_code");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			stock_code = mBizDataset.getString("stock_code");
		}
		return stock_code;
	}

	/**
	 * 获取 [stock_name]：证券名称
	 * @return stock_name 证券名称
	 */
	public String getStockName()
	{
		String stock_name;
		if(mBizDataset == null)
			stock_name = "";
		else
		{
			if("String".equals("String"))
			{
				// Names follow the same rule as codes: an empty stock_name returns "" without the
				// second read.
				String temp = (String)mBizDataset.getString("stock_name");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			stock_name = mBizDataset.getString("stock_name");
		}
		return stock_name;
	}

	/**
	 * 获取 [stock_type]：证券类别
	 * @return stock_type 证券类别
	 */
	public String getStockType()
	{
		String stock_type;
		if(mBizDataset == null)
			stock_type = "";
		else
		{
			if("String".equals("String"))
			{
				String temp = (String)mBizDataset.getString("stock_type");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			stock_type = mBizDataset.getString("stock_type");
		}
		return stock_type;
	}

	/**
	 * 获取 [uncome_buy_amount]：未到帐买入数量
	 * @return uncome_buy_amount 未到帐买入数量
	 */
	public String getUncomeBuyAmount()
	{
		String uncome_buy_amount;
		if(mBizDataset == null)
			uncome_buy_amount = "";
		else
		{
			if("String".equals("String"))
			{
				// Each getter reads only its own column, so getters may be called in any order
				// without affecting one another.
				String temp = (String)mBizDataset.getString("uncome_buy_amount");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			uncome_buy_amount = mBizDataset.getString("uncome_buy_amount");
		}
		return uncome_buy_amount;
	}

	/**
	 * 获取 [uncome_sell_amount]：未到帐卖出数量
	 * @return uncome_sell_amount 未到帐卖出数量
	 */
	public String getUncomeSellAmount()
	{
		String uncome_sell_amount;
		if(mBizDataset == null)
			uncome_sell_amount = "";
		else
		{
			if("String".equals("String"))
			{
				String temp = (String)mBizDataset.getString("uncome_sell_amount");
				if(temp == null || temp.length() <= 0)
					return "";
			}
			uncome_sell_amount = mBizDataset.getString("uncome_sell_amount");
		}
		return uncome_sell_amount;
	}

	/**
	 * 获取 [version]：接口版本，未设置时为 1.0.2
	 * @return version 接口版本
	 */
	public String getVersion()
	{
		String version;
		// Unlike the other getters, the missing-dataset default here is 1.0.2 rather than an empty
		// string.
		if(mBizDataset == null)
			version = "1.0.2";
		else
		{
			if("String".equals("String"))
			{
				// An empty version column also falls back to 1.0.2, so setVersion(getVersion()) in
				// the packing constructor receives 1.0.2 for a dataset whose version column is
				// empty.
				String temp = (String)mBizDataset.getString("version");
				if(temp == null || temp.length() <= 0)
					return "1.0.2";
			}
			// Reached only when a non-empty version is present, so a value set earlier through
			// setVersion is returned in place of the default.
			version = mBizDataset.getString("version");
		}
		return version;
	}

}
