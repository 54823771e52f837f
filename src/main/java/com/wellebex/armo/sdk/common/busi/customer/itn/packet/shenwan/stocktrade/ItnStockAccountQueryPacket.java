/*
 * Builds the request for function 331300, a shareholder account query, and reads its reply through
 * string columns of the business dataset inherited from ItnStockTradePacket. The no-argument
 * constructor first stores a version value through getVersion and setVersion. Each setter then
 * adds its column, appends a row only when the dataset is empty, and writes the value, so the
 * request fields share one row. Getters return "" for a null dataset or a null or empty value; the
 * exception is getVersion, which falls back to "1.0.2". position_str has both a setter and a
 * getter on the same column name.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade;

/**
 * 股东账号查询数据包
 * 
 */
public class ItnStockAccountQueryPacket extends ItnStockTradePacket
{
    /**
	 * 功能号定义
	 */
	public final static int FUNCTION_ID = 331300;

	/**
	 * 业务数据集定义
	 * @param contentBuffer 业务数据集字节流
	 */
	public ItnStockAccountQueryPacket(byte[] contentBuffer) 
	{
		// The buffer goes to the parent first; FUNCTION_ID is set afterwards, so this
		// constructor's last word on the function id is 331300.
		super(contentBuffer);
		super.setFunctionId(FUNCTION_ID);
	}
	
	public ItnStockAccountQueryPacket() 
	{
		// When the version column is missing or empty, this stores "1.0.2" from getVersion; with a
		// null dataset, neither call writes anything.
		super(FUNCTION_ID);
		this.setVersion(getVersion());
	}

	/**
	 * 设置 分支机构代码
	 */
	public void setBranchNo(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("branch_no");	
			// Only an empty dataset gets a new row, which keeps every request field in the same
			// row no matter how many setters are called or in what order.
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
	 * 设置 交易市场
	 */
	public void setExchangeType(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("exchange_type");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("exchange_type", value);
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
	 * 设置 密码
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
	 * 设置 定位串
	 */
	public void setPositionStr(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("position_str");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			// This setter writes the same column that getPositionStr reads, so a value taken from
			// one reply can be passed unchanged into a later request built with this class.
			mBizDataset.updateString("position_str", value);
		}
	}
	
	/**
	 * 设置 查询方向
	 */
	public void setQueryDirection(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("query_direction");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("query_direction", value);
		}
	}
	
	/**
	 * 设置 请求行数
	 */
	public void setRequestNum(String value)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("request_num");	
			if (mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			// The row count is kept as a string like every other field, with no range or number
			// check here, so a value such as "50" is stored exactly as given.
			mBizDataset.updateString("request_num", value);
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
	 * 设置 版本
	 */
	public void setVersion(String value)
	{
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
	 * 获取 交易市场
	 */
	public String getExchangeType()
	{
		if(mBizDataset == null)
		{
			return "";
		}
		// Always true, so the empty check runs on every call; the same pattern repeats in each
		// getter below.
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("exchange_type");
			// A null or empty exchange_type maps to ""; a non-empty value is fetched again by the
			// return below.
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("exchange_type");
	}
	
	/**
	 * 获取 股东类别
	 */
	public String getHolderKind()
	{
		if(mBizDataset == null)
		{
			return "";
		}
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("holder_kind");
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("holder_kind");
	}
	
	/**
	 * 获取 股东权限
	 */
	public String getHolderRights()
	{
		if(mBizDataset == null)
		{
			return "";
		}
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("holder_rights");
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("holder_rights");
	}
	
	/**
	 * 获取 股东状态
	 */
	public String getHolderStatus()
	{
		if(mBizDataset == null)
		{
			return "";
		}
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("holder_status");
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("holder_status");
	}
	
	/**
	 * 获取 主标志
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
	 * 获取 定位串
	 */
	public String getPositionStr()
	{
		if(mBizDataset == null)
		{
			return "";
		}
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("position_str");
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("position_str");
	}
	
	/**
	 * 获取 登记公司代码
	 */
	public String getRegister()
	{
		if(mBizDataset == null)
		{
			return "";
		}
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("register");
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("register");
	}
	
	/**
	 * 获取 席位号
	 */
	public String getSeatNo()
	{
		if(mBizDataset == null)
		{
			return "";
		}
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("seat_no");
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("seat_no");
	}
	
	/**
	 * 获取 股东代码
	 */
	public String getStockAccount()
	{
		// The account code is returned as the dataset's string with no formatting; an absent or
		// empty column gives "".
		if(mBizDataset == null)
		{
			return "";
		}
		if("String".equals("String"))
		{
			String tempValue = mBizDataset.getString("stock_account");
			if(tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("stock_account");
	}
	
	/**
	 * 获取 版本
	 */
	public String getVersion()
	{
		// A null dataset or an empty version gives "1.0.2", matching the value the no-argument
		// constructor stores, while every other getter here falls back to "".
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
