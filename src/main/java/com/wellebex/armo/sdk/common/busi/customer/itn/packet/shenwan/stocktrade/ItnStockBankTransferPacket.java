/*
 * Builds the request for function 332200, a depository-bank fund transfer, and reads its reply
 * through string columns of the business dataset inherited from ItnStockTradePacket. The
 * no-argument constructor seeds a version value; the setters then fill one shared row with the
 * transfer fields. These fields include three password columns (bank_password, fund_password,
 * password), an amount and a direction. Only two reply fields can be read: entrust_no, which
 * returns "" when it is missing, and version, which defaults to "1.0.2".
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade;

/**
 * 存管银行资金转账数据包
 * 
 */
public class ItnStockBankTransferPacket extends ItnStockTradePacket
{
    /**
	 * 功能号定义
	 */
	public final static int FUNCTION_ID = 332200;

	/**
	 * 业务数据集定义
	 * @param contentBuffer 业务数据集字节流
	 */
	public ItnStockBankTransferPacket(byte[] contentBuffer) 
	{
		super(contentBuffer);
		// FUNCTION_ID is set after the parent has taken the buffer, making 332200 the function id
		// last assigned by this constructor.
		super.setFunctionId(FUNCTION_ID);
	}
	
	public ItnStockBankTransferPacket() 
	{
		super(FUNCTION_ID);
		// The argument is computed first, so a missing or empty version column becomes "1.0.2" and
		// is then written back; a null dataset makes both calls no-ops.
		this.setVersion(getVersion());
	}

	/**
	 * 设置 银证自动转账标志
	 */
	public void setAutoTrans(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("auto_trans");	
			if (mBizDataset.getRowCount() == 0){
				// Appending only when the row count is zero means every setter after the first
				// writes into the same row.
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("auto_trans", value);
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
	 * 设置 银行密码
	 */
	public void setBankPassword(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("bank_password");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			// The bank password, fund password and password are three separate columns; setting
			// one does not fill the others.
			mBizDataset.updateString("bank_password", value);
		}
	}
	
	/**
	 * 设置 机构代码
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
	 * 设置 资金密码
	 */
	public void setFundPassword(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("fund_password");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("fund_password", value);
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
	 * 设置 发生金额
	 */
	public void setOccurBalance(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("occur_balance");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			// The amount is stored exactly as passed, so "1000.00" stays that string; nothing here
			// parses, rounds or checks its sign.
			mBizDataset.updateString("occur_balance", value);
		}
	}
	
	/**
	 * 设置 操作分支代码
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
	 * 设置 证券密码
	 */
	public void setPassword(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("password");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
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
	 * 设置 转帐方向
	 */
	public void setTransferDirection(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("transfer_direction");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			// The direction value is written unchanged, with no check against a set of allowed
			// codes.
			mBizDataset.updateString("transfer_direction", value);
		}
	}
	
	/**
	 * 设置 用户令牌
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
	 * 设置 版本号
	 */
	public void setVersion(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("version");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			// Besides explicit calls, the no-argument constructor uses this setter to store the
			// default from getVersion.
			mBizDataset.updateString("version", value);
		}
	}
	
	/**
	 * 获取 委托编号
	 */
	public String getEntrustNo()
	{
		if(mBizDataset == null)
		{
			return "";
		}
		if("String".equals("String"))
		{
			// The single-field read runs on every call because the enclosing condition is always
			// true, so a null or empty entrust_no returns "".
			String tempValue = mBizDataset.getString("entrust_no");
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("entrust_no");
	}
	
	/**
	 * 获取 版本号
	 */
	public String getVersion()
	{
		if(mBizDataset == null)
		{
			// Falls back to "1.0.2" instead of "", the same literal that the constructor seeds.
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
