/*
 * Builds and reads a one-record packet for function 333103 on top of ItnStockTradePacket, keeping
 * every field as a named string column in the inherited mBizDataset. Each setter adds its column
 * when needed and creates the first row if the dataset has none, so fields can be set in any order
 * after construction. Each getter reads its column by name and returns "" when the dataset is
 * missing or the value is null or empty; getVersion returns a default instead. The no-argument
 * constructor makes an outgoing packet and stores a version at once, while the byte-array
 * constructor wraps received data and sets the function id.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade;

public class ItnPositionQuickQueryPacket extends ItnStockTradePacket
{
	/**
	 * Passed to the superclass by the no-argument constructor and set again by the byte-array
	 * constructor, so both ways of building the packet end up with this id.
	 */
	public static final int FUNCTION_ID = 333103;

	/**
	 * Wraps received bytes. After the superclass has handled the data, the function id is set to
	 * FUNCTION_ID whatever the bytes held, and the getters then read from whatever dataset the
	 * superclass built.
	 */
	public ItnPositionQuickQueryPacket(byte[] data)
	{
		super(data);
		setFunctionId(FUNCTION_ID);
	}
	
	/**
	 * Creates an outgoing packet ready for the setters below.
	 */
	public ItnPositionQuickQueryPacket()
	{
		super(FUNCTION_ID);
		// On a fresh packet no version column holds a value, so getVersion() returns "1.0.2" and
		// this writes that default into the dataset. If mBizDataset is null, setVersion writes
		// nothing and getVersion just returns the default.
		setVersion(getVersion());	
	}
	
	
	/**
	 * Stores branch_no in the single request row. If mBizDataset is null the call has no effect,
	 * and the same holds for every setter in this class.
	 */
	public void setBranchNo(String branch_no)
	{
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("branch_no");
			// The first setter called on an empty dataset appends the row. Later setters find a
			// row already there and do not append another, which keeps the request to one record
			// however many fields are set.
			if( mBizDataset.getRowCount() == 0 )
			{
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("branch_no", branch_no);
		}
	}

	/**
	 * Same add-column, ensure-row, write sequence as setBranchNo, for client_id.
	 */
	public void setClientId(String client_id)
	{
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("client_id");
			if( mBizDataset.getRowCount() == 0 )
			{
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("client_id", client_id);
		}
	}

	/**
	 * Writes exchange_type. getExchangeType reads the same column, so the value set here can be
	 * read back on this packet.
	 */
	public void setExchangeType(String exchange_type)
	{

		if (mBizDataset != null)
		{
			mBizDataset.addColumn("exchange_type");
			if( mBizDataset.getRowCount() == 0 )
			{
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("exchange_type", exchange_type);
		}
	}

	/**
	 * Writes fund_account. getFundAccount reads the same column back.
	 */
	public void setFundAccount(String fund_account)
	{

		if (mBizDataset != null)
		{
			mBizDataset.addColumn("fund_account");
			if( mBizDataset.getRowCount() == 0 )
			{
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("fund_account", fund_account);
		}
	}

	/**
	 * Writes op_branch_no, a separate column from branch_no, so setting one leaves the other
	 * unchanged.
	 */
	public void setOpBranchNo(String op_branch_no)
	{
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("op_branch_no");
			if( mBizDataset.getRowCount() == 0 )
			{
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_branch_no", op_branch_no);
		}
	}

	public void setOpEntrustWay(String op_entrust_way)
	{

		if (mBizDataset != null)
		{
			mBizDataset.addColumn("op_entrust_way");
			if( mBizDataset.getRowCount() == 0 )
			{
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_entrust_way", op_entrust_way);
		}
	}

	/**
	 * Stores op_station exactly as given; no length or format check is done here.
	 */
	public void setOpStation(String op_station)
	{

		if (mBizDataset != null)
		{
			mBizDataset.addColumn("op_station");
			if( mBizDataset.getRowCount() == 0 )
			{
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_station", op_station);
		}
	}

	/**
	 * Stores the password string unchanged in the password column. No transformation happens in
	 * this method.
	 */
	public void setPassword(String password)
	{

		if (mBizDataset != null)
		{
			mBizDataset.addColumn("password");
			if( mBizDataset.getRowCount() == 0 )
			{
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("password", password);
		}
	}

	/**
	 * Writes password_type next to password. The two are independent columns, and neither setter
	 * requires the other to be called first.
	 */
	public void setPasswordType(String password_type)
	{

		if (mBizDataset != null)
		{
			mBizDataset.addColumn("password_type");
			if( mBizDataset.getRowCount() == 0 )
			{
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("password_type", password_type);
		}
	}

	/**
	 * Writes position_str. getPositionStr reads the same column, so after this call that getter
	 * returns the value unless it is null or empty.
	 */
	public void setPositionStr(String position_str)
	{

		if (mBizDataset != null)
		{
			mBizDataset.addColumn("position_str");
			if( mBizDataset.getRowCount() == 0 )
			{
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("position_str", position_str);
		}
	}

	/**
	 * Takes the count as a String and stores it unchanged. No numeric parsing or range check
	 * happens here.
	 */
	public void setRequestNum(String request_num)
	{
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("request_num");
			if( mBizDataset.getRowCount() == 0 )
			{
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("request_num", request_num);
		}
	}

	/**
	 * Writes stock_account. getStockAccount reads the same column back.
	 */
	public void setStockAccount(String stock_account)
	{
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("stock_account");
			if( mBizDataset.getRowCount() == 0 )
			{
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("stock_account", stock_account);
		}
	}

	/**
	 * Writes stock_code. getStockCode reads the same column back.
	 */
	public void setStockCode(String stock_code)
	{

		if (mBizDataset != null)
		{
			mBizDataset.addColumn("stock_code");
			if( mBizDataset.getRowCount() == 0 )
			{
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("stock_code", stock_code);
		}
	}

	/**
	 * Writes user_token into its own column, like the other request fields.
	 */
	public void setUserToken(String user_token)
	{

		if (mBizDataset != null)
		{
			mBizDataset.addColumn("user_token");
			if( mBizDataset.getRowCount() == 0 )
			{
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_token", user_token);
		}
	}

	/**
	 * The no-argument constructor calls this with the default from getVersion. A later call
	 * replaces that value in the same column, and a null argument is passed straight to
	 * updateString.
	 */
	public void setVersion(String version)
	{
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("version");
			if( mBizDataset.getRowCount() == 0 )
			{
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("version", version);
		}
	}

	/**
	 * Reads the asset_price column. Each getter below follows the same pattern, differing only in
	 * the column name.
	 */
	public String getAssetPrice()
	{
		// The test "String".equals("String") is always true, so only the middle branch decides the
		// result. A null dataset gives "", a null or zero-length value gives "", and any other
		// value is returned as stored. For example, "12.50" returns "12.50", while a missing or
		// empty column returns "". The column is read up to three times.
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("asset_price") == null) || (mBizDataset.getString("asset_price").length() <= 0) ) ? "" : mBizDataset.getString("asset_price") : mBizDataset.getString("asset_price");
	}

	public String getBfareKind()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("bfare_kind") == null) || (mBizDataset.getString("bfare_kind").length() <= 0) ) ? "" : mBizDataset.getString("bfare_kind") : mBizDataset.getString("bfare_kind");
	}

	public String getCostPrice()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("cost_price") == null) || (mBizDataset.getString("cost_price").length() <= 0) ) ? "" : mBizDataset.getString("cost_price") : mBizDataset.getString("cost_price");
	}

	/**
	 * Quantities come back as text. A caller that parses this must handle "" for an absent value,
	 * because "" is not a valid number.
	 */
	public String getCurrentAmount()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("current_amount") == null) || (mBizDataset.getString("current_amount").length() <= 0) ) ? "" : mBizDataset.getString("current_amount") : mBizDataset.getString("current_amount");
	}

	/**
	 * Returns the stored text as is. No date parsing or format check happens here.
	 */
	public String getDelistDate()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("delist_date") == null) || (mBizDataset.getString("delist_date").length() <= 0) ) ? "" : mBizDataset.getString("delist_date") : mBizDataset.getString("delist_date");
	}

	public String getDelistFlag()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("delist_flag") == null) || (mBizDataset.getString("delist_flag").length() <= 0) ) ? "" : mBizDataset.getString("delist_flag") : mBizDataset.getString("delist_flag");
	}

	/**
	 * Same read pattern for enable_amount. The value is a string, and "" stands for absent.
	 */
	public String getEnableAmount()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("enable_amount") == null) || (mBizDataset.getString("enable_amount").length() <= 0) ) ? "" : mBizDataset.getString("enable_amount") : mBizDataset.getString("enable_amount");
	}

	public String getEntrustSellAmount()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("entrust_sell_amount") == null) || (mBizDataset.getString("entrust_sell_amount").length() <= 0) ) ? "" : mBizDataset.getString("entrust_sell_amount") : mBizDataset.getString("entrust_sell_amount");
	}

	public String getExchangeType()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("exchange_type") == null) || (mBizDataset.getString("exchange_type").length() <= 0) ) ? "" : mBizDataset.getString("exchange_type") : mBizDataset.getString("exchange_type");
	}

	public String getFfareKind()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("ffare_kind") == null) || (mBizDataset.getString("ffare_kind").length() <= 0) ) ? "" : mBizDataset.getString("ffare_kind") : mBizDataset.getString("ffare_kind");
	}

	/**
	 * Same read pattern for frozen_amount. unfrozen_amount is read by a separate getter from its
	 * own column.
	 */
	public String getFrozenAmount()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("frozen_amount") == null) || (mBizDataset.getString("frozen_amount").length() <= 0) ) ? "" : mBizDataset.getString("frozen_amount") : mBizDataset.getString("frozen_amount");
	}

	public String getFundAccount()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("fund_account") == null) || (mBizDataset.getString("fund_account").length() <= 0) ) ? "" : mBizDataset.getString("fund_account") : mBizDataset.getString("fund_account");
	}

	public String getHandFlag()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("hand_flag") == null) || (mBizDataset.getString("hand_flag").length() <= 0) ) ? "" : mBizDataset.getString("hand_flag") : mBizDataset.getString("hand_flag");
	}

	/**
	 * Same read pattern for hold_amount. A value of "" means missing, not zero.
	 */
	public String getHoldAmount()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("hold_amount") == null) || (mBizDataset.getString("hold_amount").length() <= 0) ) ? "" : mBizDataset.getString("hold_amount") : mBizDataset.getString("hold_amount");
	}

	public String getIncomeBalance()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("income_balance") == null) || (mBizDataset.getString("income_balance").length() <= 0) ) ? "" : mBizDataset.getString("income_balance") : mBizDataset.getString("income_balance");
	}

	public String getLastPrice()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("last_price") == null) || (mBizDataset.getString("last_price").length() <= 0) ) ? "" : mBizDataset.getString("last_price") : mBizDataset.getString("last_price");
	}

	/**
	 * Returns market_value as stored. No arithmetic with price or amount is done here, so it is
	 * not computed from last_price or current_amount.
	 */
	public String getMarketValue()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("market_value") == null) || (mBizDataset.getString("market_value").length() <= 0) ) ? "" : mBizDataset.getString("market_value") : mBizDataset.getString("market_value");
	}

	public String getParValue()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("par_value") == null) || (mBizDataset.getString("par_value").length() <= 0) ) ? "" : mBizDataset.getString("par_value") : mBizDataset.getString("par_value");
	}

	/**
	 * Reads the same position_str column that setPositionStr writes, so on one packet the request
	 * and response share this column.
	 */
	public String getPositionStr()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("position_str") == null) || (mBizDataset.getString("position_str").length() <= 0) ) ? "" : mBizDataset.getString("position_str") : mBizDataset.getString("position_str");
	}

	public String getProfitFlag()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("profit_flag") == null) || (mBizDataset.getString("profit_flag").length() <= 0) ) ? "" : mBizDataset.getString("profit_flag") : mBizDataset.getString("profit_flag");
	}

	/**
	 * Same read pattern. The real_* getters each read their own column; none of them is derived
	 * from another.
	 */
	public String getRealBuyAmount()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("real_buy_amount") == null) || (mBizDataset.getString("real_buy_amount").length() <= 0) ) ? "" : mBizDataset.getString("real_buy_amount") : mBizDataset.getString("real_buy_amount");
	}

	public String getRealBuyBalance()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("real_buy_balance") == null) || (mBizDataset.getString("real_buy_balance").length() <= 0) ) ? "" : mBizDataset.getString("real_buy_balance") : mBizDataset.getString("real_buy_balance");
	}

	public String getRealSellAmount()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("real_sell_amount") == null) || (mBizDataset.getString("real_sell_amount").length() <= 0) ) ? "" : mBizDataset.getString("real_sell_amount") : mBizDataset.getString("real_sell_amount");
	}

	public String getRealSellBalance()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("real_sell_balance") == null) || (mBizDataset.getString("real_sell_balance").length() <= 0) ) ? "" : mBizDataset.getString("real_sell_balance") : mBizDataset.getString("real_sell_balance");
	}

	public String getStockAccount()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("stock_account") == null) || (mBizDataset.getString("stock_account").length() <= 0) ) ? "" : mBizDataset.getString("stock_account") : mBizDataset.getString("stock_account");
	}

	public String getStockCode()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("stock_code") == null) || (mBizDataset.getString("stock_code").length() <= 0) ) ? "" : mBizDataset.getString("stock_code") : mBizDataset.getString("stock_code");
	}

	/**
	 * Returns stock_name unchanged; "" if absent.
	 */
	public String getStockName()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("stock_name") == null) || (mBizDataset.getString("stock_name").length() <= 0) ) ? "" : mBizDataset.getString("stock_name") : mBizDataset.getString("stock_name");
	}

	public String getStockType()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("stock_type") == null) || (mBizDataset.getString("stock_type").length() <= 0) ) ? "" : mBizDataset.getString("stock_type") : mBizDataset.getString("stock_type");
	}

	/**
	 * Same read pattern. The sum_* getters read stored columns and do no summing here.
	 */
	public String getSumBuyAmount()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("sum_buy_amount") == null) || (mBizDataset.getString("sum_buy_amount").length() <= 0) ) ? "" : mBizDataset.getString("sum_buy_amount") : mBizDataset.getString("sum_buy_amount");
	}

	public String getSumBuyBalance()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("sum_buy_balance") == null) || (mBizDataset.getString("sum_buy_balance").length() <= 0) ) ? "" : mBizDataset.getString("sum_buy_balance") : mBizDataset.getString("sum_buy_balance");
	}

	public String getSumSellAmount()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("sum_sell_amount") == null) || (mBizDataset.getString("sum_sell_amount").length() <= 0) ) ? "" : mBizDataset.getString("sum_sell_amount") : mBizDataset.getString("sum_sell_amount");
	}

	public String getSumSellBalance()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("sum_sell_balance") == null) || (mBizDataset.getString("sum_sell_balance").length() <= 0) ) ? "" : mBizDataset.getString("sum_sell_balance") : mBizDataset.getString("sum_sell_balance");
	}

	/**
	 * Same read pattern for uncome_buy_amount, using that column name as it stands.
	 */
	public String getUncomeBuyAmount()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("uncome_buy_amount") == null) || (mBizDataset.getString("uncome_buy_amount").length() <= 0) ) ? "" : mBizDataset.getString("uncome_buy_amount") : mBizDataset.getString("uncome_buy_amount");
	}

	public String getUncomeSellAmount()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("uncome_sell_amount") == null) || (mBizDataset.getString("uncome_sell_amount").length() <= 0) ) ? "" : mBizDataset.getString("uncome_sell_amount") : mBizDataset.getString("uncome_sell_amount");
	}

	public String getUnfrozenAmount()
	{
		return (mBizDataset == null) ? "" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("unfrozen_amount") == null) || (mBizDataset.getString("unfrozen_amount").length() <= 0) ) ? "" : mBizDataset.getString("unfrozen_amount") : mBizDataset.getString("unfrozen_amount");
	}

	/**
	 * Unlike every other getter, this returns "1.0.2" rather than "" both when the dataset is null
	 * and when the version column is null or empty. That fallback is the value the no-argument
	 * constructor writes back through setVersion.
	 */
	public String getVersion()
	{
		return (mBizDataset == null) ? "1.0.2" : ("String".equals("String")) ? 
		         ((mBizDataset.getString("version") == null) || (mBizDataset.getString("version").length() <= 0) ) ? "1.0.2" : mBizDataset.getString("version") : mBizDataset.getString("version");
	}

}
