/*
 * Builds and reads the fields of a query request and its reply, identified by a fixed function id
 * and stored as string columns in the inherited mBizDataset. Each setter registers its column,
 * makes sure the dataset has at least one row, then writes the value. Each getter reads a column
 * back and turns a missing dataset or a null or empty value into "". The exception is version,
 * which falls back to "1.0.2". Several getters (current_share, enable_share, income_balance,
 * profit_ratio, real_buy_amount, real_sell_amount, worth_value) have no setter, so they can only
 * return what the dataset already held.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

public class ItnStockPositionQueryPacket extends ItnManagerPacket
{
	/**
	 * Both constructors use this id: the no-argument one passes it to super, and the byte-array
	 * one sets it after super(data), so a packet built either way carries 848601.
	 */
	public static final int FUNCTION_ID = 848601;

	// 需要先 setFunctionId
	public ItnStockPositionQueryPacket(byte[] data)
	{
		super(data);
		// The id can only be set after super(data) returns, because Java requires the super call
		// to come first.
		setFunctionId(FUNCTION_ID);
	}

	// 构造函数中设置 FunctionId
	public ItnStockPositionQueryPacket()
	{
		super(FUNCTION_ID);
		// getVersion() finds no stored version on a fresh packet and yields "1.0.2", so this line
		// writes that default into the version column. If mBizDataset is null, setVersion does
		// nothing.
		setVersion(getVersion());
	}

	// 设置 业务体系
	// aasexch_type
	public void setAasexchType(String aasexch_type)
	{
		// When mBizDataset is null the setter returns without error and the value is dropped, so a
		// later getter returns "".
		if(mBizDataset != null)
		{
			// The column is registered on every call before the value is written. Every setter in
			// this class follows the same addColumn, appendRow-if-empty, updateString order.
			mBizDataset.addColumn("aasexch_type");

			//如果没有记录，先增加一行
			if(0 == mBizDataset.getRowCount())
			{
				// An empty dataset gets one row so updateString has a row to write into. A dataset
				// that already has rows is never extended. For example, setAasexchType("a")
				// followed by setBusinAccount("b") appends a row on the first call and finds a
				// count of 1 on the second, so both values land in the existing data.
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("aasexch_type",  aasexch_type);
		}
	}

	// 设置 资金账号
	// busin_account 资金账号
	public void setBusinAccount(String busin_account)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("busin_account");

			//如果没有记录，先增加一行
			if(0 == mBizDataset.getRowCount())
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("busin_account",  busin_account);
		}
	}

	// 设置 业务章
	// businsys_no
	public void setBusinsysNo(String businsys_no)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("businsys_no");

			//如果没有记录，先增加一行
			if(0 == mBizDataset.getRowCount())
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("businsys_no",  businsys_no);
		}
	}

	// 设置 资管公司标识
	// company_id
	public void setCompanyId(String company_id)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("company_id");

			//如果没有记录，先增加一行
			if(0 == mBizDataset.getRowCount())
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("company_id",  company_id);
		}
	}

	// 设置 产品代码
	// prod_code
	public void setProdCode(String prod_code)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("prod_code");

			//如果没有记录，先增加一行
			if(0 == mBizDataset.getRowCount())
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("prod_code",  prod_code);
		}
	}

	// 设置 证券账号
	// sdc_account
	public void setSdcAccount(String sdc_account)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("sdc_account");

			//如果没有记录，先增加一行
			if(0 == mBizDataset.getRowCount())
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("sdc_account",  sdc_account);
		}
	}

	// 设置 资产账号
	// user_id
	public void setUserId(String user_id)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("user_id");

			//如果没有记录，先增加一行
			if(0 == mBizDataset.getRowCount())
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("user_id",  user_id);
		}
	}

	// 设置 资产认证
	// user_token 资产管理用户认证信息
	public void setUserToken(String user_token)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("user_token");

			//如果没有记录，先增加一行
			if(0 == mBizDataset.getRowCount())
			{
				mBizDataset.appendRow();
			}

			// No getter for user_token exists in this class, so this packet's API can write the
			// value but not read it back.
			mBizDataset.updateString("user_token",  user_token);
		}
	}

	// 设置 版本号
	// version
	public void setVersion(String version)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("version");

			//如果没有记录，先增加一行
			if(0 == mBizDataset.getRowCount())
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("version",  version);
		}
	}

	// 获取 业务体系
	// aasexch_type
	public String getAasexchType()
	{
		// "String".equals("String") is always true, so the expression reduces to three cases: ""
		// when mBizDataset is null, "" when the value is null or has length 0, otherwise the value
		// read again with getString. A column that was never set and reads as null therefore
		// returns "".
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("aasexch_type") == null || ((String)mBizDataset.getString("aasexch_type")).length() <= 0)) ? "" : mBizDataset.getString("aasexch_type")));
	}

	// 获取 资金账号
	// busin_account 资金账号
	public String getBusinAccount()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("busin_account") == null || ((String)mBizDataset.getString("busin_account")).length() <= 0)) ? "" : mBizDataset.getString("busin_account")));
	}

	// 获取 业务章
	// businsys_no
	public String getBusinsysNo()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("businsys_no") == null || ((String)mBizDataset.getString("businsys_no")).length() <= 0)) ? "" : mBizDataset.getString("businsys_no")));
	}

	// 获取 资管公司标识
	// company_id
	public String getCompanyId()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("company_id") == null || ((String)mBizDataset.getString("company_id")).length() <= 0)) ? "" : mBizDataset.getString("company_id")));
	}

	// 获取 当前持仓
	// current_share 持仓数量
	public String getCurrentShare()
	{
		// No setter here writes current_share. This getter returns something other than "" only
		// when the dataset already held the column.
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("current_share") == null || ((String)mBizDataset.getString("current_share")).length() <= 0)) ? "" : mBizDataset.getString("current_share")));
	}

	// 获取 可卖出持仓
	// enable_share 可卖出数量
	public String getEnableShare()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("enable_share") == null || ((String)mBizDataset.getString("enable_share")).length() <= 0)) ? "" : mBizDataset.getString("enable_share")));
	}

	// 获取 累计收益
	// income_balance 累计收益
	public String getIncomeBalance()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("income_balance") == null || ((String)mBizDataset.getString("income_balance")).length() <= 0)) ? "" : mBizDataset.getString("income_balance")));
	}

	// 获取 产品代码
	// prod_code
	public String getProdCode()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("prod_code") == null || ((String)mBizDataset.getString("prod_code")).length() <= 0)) ? "" : mBizDataset.getString("prod_code")));
	}

	// 获取 盈亏比例
	// profit_ratio 盈亏比例
	public String getProfitRatio()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("profit_ratio") == null || ((String)mBizDataset.getString("profit_ratio")).length() <= 0)) ? "" : mBizDataset.getString("profit_ratio")));
	}

	// 获取 真实买入金额
	// real_buy_amount 真实买入金额
	public String getRealBuyAmount()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("real_buy_amount") == null || ((String)mBizDataset.getString("real_buy_amount")).length() <= 0)) ? "" : mBizDataset.getString("real_buy_amount")));
	}

	// 获取 真实卖出金额
	// real_sell_amount 真实卖出金额
	public String getRealSellAmount()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("real_sell_amount") == null || ((String)mBizDataset.getString("real_sell_amount")).length() <= 0)) ? "" : mBizDataset.getString("real_sell_amount")));
	}

	// 获取 证券账号
	// sdc_account
	public String getSdcAccount()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("sdc_account") == null || ((String)mBizDataset.getString("sdc_account")).length() <= 0)) ? "" : mBizDataset.getString("sdc_account")));
	}

	// 获取 资产账号
	// user_id
	public String getUserId()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("user_id") == null || ((String)mBizDataset.getString("user_id")).length() <= 0)) ? "" : mBizDataset.getString("user_id")));
	}

	// 获取 版本号
	// version
	public String getVersion()
	{
		// Same null-or-empty rule as the other getters, but the fallback is "1.0.2" instead of "".
		// The no-argument constructor relies on this to seed the version column.
		return (mBizDataset == null ? "1.0.2" : (("String".equals("String") && (mBizDataset.getString("version") == null || ((String)mBizDataset.getString("version")).length() <= 0)) ? "1.0.2" : mBizDataset.getString("version")));
	}

	// 获取 资产市值
	// worth_value
	public String getWorthValue()
	{
		// worth_value, like every value in this class, is returned as the raw string with no
		// numeric parsing. Callers must convert it themselves and handle "" for an absent value.
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("worth_value") == null || ((String)mBizDataset.getString("worth_value")).length() <= 0)) ? "" : mBizDataset.getString("worth_value")));
	}

}
