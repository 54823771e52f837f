/*
 * Builds a withdraw request under function id 848655, writing entrust_no, init_date, user_token
 * and version as string columns into the inherited mBizDataset. Reading back works through getters
 * that map a null dataset or a null or empty value to "". The version getter defaults to "1.0.2",
 * and the no-argument constructor stores that default.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

public class ItnStockWithdrawPacket extends ItnManagerPacket
{
	public static final int FUNCTION_ID = 848655;

	// 需要先 setFunctionId
	public ItnStockWithdrawPacket(byte[] data)
	{
		super(data);
		// Set after super(data), since the super call must come first, so a packet parsed from
		// bytes still carries 848655.
		setFunctionId(FUNCTION_ID);
	}

	// 构造函数中设置 FunctionId
	public ItnStockWithdrawPacket()
	{
		super(FUNCTION_ID);
		// A fresh packet has no version, so getVersion() returns "1.0.2" and this call stores it.
		// When mBizDataset is null, nothing is written.
		setVersion(getVersion());
	}

	// 设置 委托编号
	// entrust_no
	public void setEntrustNo(String entrust_no)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("entrust_no");

			//如果没有记录，先增加一行
			if(0 == mBizDataset.getRowCount())
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("entrust_no",  entrust_no);
		}
	}

	// 设置 委托日期
	// init_date
	public void setInitDate(String init_date)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("init_date");

			//如果没有记录，先增加一行
			if(0 == mBizDataset.getRowCount())
			{
				// A row is appended only when the dataset is empty, so calling setEntrustNo and
				// then setInitDate fills a single row rather than two.
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("init_date",  init_date);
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

			// This class offers no user_token getter, so the token can be written through this API
			// but not read back.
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

	// 获取 委托编号
	// entrust_no
	public String getEntrustNo()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("entrust_no") == null || ((String)mBizDataset.getString("entrust_no")).length() <= 0)) ? "" : mBizDataset.getString("entrust_no")));
	}

	// 获取 委托时间
	// entrust_time
	public String getEntrustTime()
	{
		// No setter writes entrust_time. The getter yields a value only if the dataset already
		// contained the column, and "" otherwise.
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("entrust_time") == null || ((String)mBizDataset.getString("entrust_time")).length() <= 0)) ? "" : mBizDataset.getString("entrust_time")));
	}

	// 获取 委托日期
	// init_date
	public String getInitDate()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("init_date") == null || ((String)mBizDataset.getString("init_date")).length() <= 0)) ? "" : mBizDataset.getString("init_date")));
	}

	// 获取 版本号
	// version
	public String getVersion()
	{
		// Falls back to "1.0.2" where the other getters fall back to "".
		return (mBizDataset == null ? "1.0.2" : (("String".equals("String") && (mBizDataset.getString("version") == null || ((String)mBizDataset.getString("version")).length() <= 0)) ? "1.0.2" : mBizDataset.getString("version")));
	}

}
