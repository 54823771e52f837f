/*
 * Builds the request for function 332295, a depository-bank fund query, and reads its reply, with
 * every field held as a named string column of the business dataset inherited from
 * ItnStockTradePacket. The no-argument constructor writes a version value into the dataset before
 * any other field is set. After that, each setter declares its column, creates a row only when the
 * dataset has none, and writes into it, so all request fields end up in one shared row. Getters
 * read reply columns such as bank name, balances and main flag, and return "" when the dataset is
 * null or the value is null or empty. Every member checks mBizDataset first, so a packet without a
 * dataset drops writes and reads back defaults.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade;

/**
 * 存管银行资金查询数据包
 * 
 */
public class ItnSaveBankCustomFundQueryPacket extends ItnStockTradePacket
{
    /**
	 * 功能号定义
	 */
	public final static int FUNCTION_ID = 332295;

	/**
	 * 业务数据集定义
	 * @param contentBuffer 业务数据集字节流
	 */
	public ItnSaveBankCustomFundQueryPacket(byte[] contentBuffer) 
	{
		// Used for a packet built from received bytes: the parent constructor takes the buffer
		// first, and then FUNCTION_ID is assigned, so 332295 is the last function id set by this
		// constructor.
		super(contentBuffer);
		super.setFunctionId(FUNCTION_ID);
	}
	
	public ItnSaveBankCustomFundQueryPacket() 
	{
		// getVersion is evaluated before setVersion, so a missing or empty version column reads as
		// "1.0.2" and that value is written back as an explicit column; when mBizDataset is null,
		// both calls take their null branches and nothing is stored.
		super(FUNCTION_ID);
		this.setVersion(getVersion());
	}

	/**
	 * 设置 银行账号
	 */
	public void setBankAccount(String value)
	{
		if(mBizDataset != null)
		{
			// The column is declared before the row check so that the update below has a column to
			// write to.
			mBizDataset.addColumn("bank_account");	
			// A row is appended only when the dataset is empty, so successive setters share one
			// row instead of each adding one; calling setBankNo then setFundAccount leaves a
			// single row holding both columns.
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			// The value is stored as given, including null; no trimming or validation happens in
			// any setter here.
			mBizDataset.updateString("bank_account", value);
		}
	}
	
	/**
	 * 设置 银行代码
	 */
	public void setBankNo(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("bank_no");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("bank_no", value);
		}
	}
	
	/**
	 * 设置 分支机构代码
	 */
	public void setBranchNo(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("branch_no");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("branch_no", value);
		}
	}
	
	/**
	 * 设置 客户交易代码
	 */
	public void setClientAccount(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("client_account");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("client_account", value);
		}
	}
	
	/**
	 * 设置 客户代码
	 */
	public void setClientId(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("client_id");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("client_id", value);
		}
	}
	
	/**
	 * 设置 资金账号
	 */
	public void setFundAccount(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("fund_account");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("fund_account", value);
		}
	}
	
	/**
	 * 设置 币种
	 */
	public void setMoneyType(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("money_type");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("money_type", value);
		}
	}
	
	/**
	 * 设置 操作分支机构
	 */
	public void setOpBranchNo(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("op_branch_no");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_branch_no", value);
		}
	}
	
	/**
	 * 设置 委托方式
	 */
	public void setOpEntrustWay(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("op_entrust_way");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_entrust_way", value);
		}
	}
	
	/**
	 * 设置 操作站点
	 */
	public void setOpStation(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("op_station");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_station", value);
		}
	}
	
	/**
	 * 设置 资金密码
	 */
	public void setPassword(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("password");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			// The password travels as an ordinary string column beside the other fields; this
			// class does not encode or mask it.
			mBizDataset.updateString("password", value);
		}
	}
	
	/**
	 * 设置 密码类别
	 */
	public void setPasswordType(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("password_type");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("password_type", value);
		}
	}
	
	/**
	 * 设置 用户Token
	 */
	public void setUserToken(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("user_token");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_token", value);
		}
	}
	
	/**
	 * 设置 版本
	 */
	public void setVersion(String value)
	{
		// The no-argument constructor calls this with the result of getVersion, so this setter
		// also stores the default version.
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("version");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("version", value);
		}
	}
	
	/**
	 * 获取 银行账号
	 */
	public String getBankAccount()
	{
		if(mBizDataset == null)
		{
			return "";
		}
		// The condition compares two equal literals and is always true, so the null-or-empty check
		// below always runs.
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("bank_account");
			// A null or zero-length value becomes ""; otherwise the column is read a second time
			// and that read is the result.
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("bank_account");
	}
	
	/**
	 * 获取 银行名称
	 */
	public String getBankName()
	{
		if(mBizDataset == null)
		{
			return "";
		}
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("bank_name");
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("bank_name");
	}
	
	/**
	 * 获取 银行代码
	 */
	public String getBankNo()
	{
		if(mBizDataset == null)
		{
			return "";
		}
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("bank_no");
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("bank_no");
	}
	
	/**
	 * 获取 客户交易代码
	 */
	public String getClientAccount()
	{
		if(mBizDataset == null)
		{
			return "";
		}
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("client_account");
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("client_account");
	}
	
	/**
	 * 获取 当前余额
	 */
	public String getCurrentBalance()
	{
		// Balances are returned as the dataset's strings; nothing here parses them, so a caller
		// that needs a number must convert it and must also expect "" when the column is absent or
		// empty.
		if(mBizDataset == null)
		{
			return "";
		}
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("current_balance");
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("current_balance");
	}
	
	/**
	 * 获取 可取金额
	 */
	public String getFetchBalance()
	{
		if(mBizDataset == null)
		{
			return "";
		}
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("fetch_balance");
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("fetch_balance");
	}
	
	/**
	 * 获取 资金账号
	 */
	public String getFundAccount()
	{
		if(mBizDataset == null)
		{
			return "";
		}
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("fund_account");
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("fund_account");
	}
	
	/**
	 * 获取 资金余额
	 */
	public String getFundBalance()
	{
		if(mBizDataset == null)
		{
			return "";
		}
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("fund_balance");
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("fund_balance");
	}
	
	/**
	 * 获取 主资金账号标志
	 */
	public String getMainFlag()
	{
		if(mBizDataset == null)
		{
			return "";
		}
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("main_flag");
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("main_flag");
	}
	
	/**
	 * 获取 币种
	 */
	public String getMoneyType()
	{
		if(mBizDataset == null)
		{
			return "";
		}
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("money_type");
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("money_type");
	}
	
	/**
	 * 获取 版本
	 */
	public String getVersion()
	{
		// Unlike the other getters, a null dataset or an empty version yields the literal "1.0.2"
		// rather than "", and that literal is the value the constructor seeds into new requests.
		if(mBizDataset == null)
		{
			return "1.0.2";
		}
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("version");
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "1.0.2";
			}
		}
		return mBizDataset.getString("version");
	}
}
