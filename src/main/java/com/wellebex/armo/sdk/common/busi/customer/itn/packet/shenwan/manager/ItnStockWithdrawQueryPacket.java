/*
 * Builds a paged query request under function id 848654 and exposes the fields of each returned
 * record, all stored as string columns in the inherited mBizDataset. Setters register a column,
 * append a row only when the dataset is empty, and write the value. Getters return "" for a null
 * dataset or a null or empty value, except version, which defaults to "1.0.2". Most getters
 * (entrust_status, business_price, assess_level and others) have no setter, so their values come
 * only from data the dataset already held.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

public class ItnStockWithdrawQueryPacket extends ItnManagerPacket
{
	/**
	 * Used by both constructors, so packets built empty or from bytes carry 848654.
	 */
	public static final int FUNCTION_ID = 848654;

	// 需要先 setFunctionId
	public ItnStockWithdrawQueryPacket(byte[] data)
	{
		super(data);
		setFunctionId(FUNCTION_ID);
	}

	// 构造函数中设置 FunctionId
	public ItnStockWithdrawQueryPacket()
	{
		super(FUNCTION_ID);
		// Seeds the version column with "1.0.2", because getVersion() finds nothing stored yet. If
		// mBizDataset is null, no column is written.
		setVersion(getVersion());
	}

	// 设置 批次编号
	// batch_no 批次编号
	public void setBatchNo(String batch_no)
	{
		// A null mBizDataset makes this setter, like every setter here, a silent no-op.
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("batch_no");

			//如果没有记录，先增加一行
			if(0 == mBizDataset.getRowCount())
			{
				// Only an empty dataset gets a new row. Setting batch_no, entrust_no and
				// request_num in turn appends a row on the first call and reuses it for the other
				// two.
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("batch_no",  batch_no);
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

	// 设置 交易日期
	// init_date
	public void setInitDate(String init_date)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("init_date");

			//如果没有记录，先增加一行
			if(0 == mBizDataset.getRowCount())
			{
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("init_date",  init_date);
		}
	}

	// 设置 定位串
	// position_str
	public void setPositionStr(String position_str)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("position_str");

			//如果没有记录，先增加一行
			if(0 == mBizDataset.getRowCount())
			{
				mBizDataset.appendRow();
			}

			// setPositionStr and getPositionStr use the same position_str column and both deal in
			// String. A value read with getPositionStr can therefore be passed unchanged to
			// setPositionStr on another packet.
			mBizDataset.updateString("position_str",  position_str);
		}
	}

	// 设置 请求行数
	// request_num
	public void setRequestNum(String request_num)
	{
		if(mBizDataset != null)
		{
			mBizDataset.addColumn("request_num");

			//如果没有记录，先增加一行
			if(0 == mBizDataset.getRowCount())
			{
				mBizDataset.appendRow();
			}

			// request_num is taken as a String and stored as given, with no check that it is
			// numeric or positive.
			mBizDataset.updateString("request_num",  request_num);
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

			// There is no getter for user_token in this class, so the value is write-only through
			// this API.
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
		// No setter for aasexch_type exists in this class, so this getter returns "" unless the
		// dataset already held the column.
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("aasexch_type") == null || ((String)mBizDataset.getString("aasexch_type")).length() <= 0)) ? "" : mBizDataset.getString("aasexch_type")));
	}

	// 获取 批次编号
	// batch_no 批次编号
	public String getBatchNo()
	{
		// Since "String".equals("String") is always true, this returns "" for a null dataset, ""
		// for a null or zero-length value, and otherwise the stored string. For example, after
		// setBatchNo("") the getter returns "", exactly as if the value had never been set.
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("batch_no") == null || ((String)mBizDataset.getString("batch_no")).length() <= 0)) ? "" : mBizDataset.getString("batch_no")));
	}

	// 获取 资金账号
	// busin_account 资金账号
	public String getBusinAccount()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("busin_account") == null || ((String)mBizDataset.getString("busin_account")).length() <= 0)) ? "" : mBizDataset.getString("busin_account")));
	}

	// 获取 成交金额
	// business_amount
	public String getBusinessAmount()
	{
		// business_amount, business_price and the other reply fields are returned as raw strings
		// without numeric parsing, and "" marks an absent value.
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("business_amount") == null || ((String)mBizDataset.getString("business_amount")).length() <= 0)) ? "" : mBizDataset.getString("business_amount")));
	}

	// 获取 成交价格
	// business_price
	public String getBusinessPrice()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("business_price") == null || ((String)mBizDataset.getString("business_price")).length() <= 0)) ? "" : mBizDataset.getString("business_price")));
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

	// 获取 委托金额
	// entrust_amount
	public String getEntrustAmount()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("entrust_amount") == null || ((String)mBizDataset.getString("entrust_amount")).length() <= 0)) ? "" : mBizDataset.getString("entrust_amount")));
	}

	// 获取 委托类别
	// entrust_bs
	public String getEntrustBs()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("entrust_bs") == null || ((String)mBizDataset.getString("entrust_bs")).length() <= 0)) ? "" : mBizDataset.getString("entrust_bs")));
	}

	// 获取 委托编号
	// entrust_no
	public String getEntrustNo()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("entrust_no") == null || ((String)mBizDataset.getString("entrust_no")).length() <= 0)) ? "" : mBizDataset.getString("entrust_no")));
	}

	// 获取 委托价格
	// entrust_price
	public String getEntrustPrice()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("entrust_price") == null || ((String)mBizDataset.getString("entrust_price")).length() <= 0)) ? "" : mBizDataset.getString("entrust_price")));
	}

	// 获取 委托属性
	// entrust_prop
	public String getEntrustProp()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("entrust_prop") == null || ((String)mBizDataset.getString("entrust_prop")).length() <= 0)) ? "" : mBizDataset.getString("entrust_prop")));
	}

	// 获取 委托状态
	// entrust_status
	public String getEntrustStatus()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("entrust_status") == null || ((String)mBizDataset.getString("entrust_status")).length() <= 0)) ? "" : mBizDataset.getString("entrust_status")));
	}

	// 获取 委托时间
	// entrust_time
	public String getEntrustTime()
	{
		// entrust_time has no setter here and is read only from data already in the dataset.
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("entrust_time") == null || ((String)mBizDataset.getString("entrust_time")).length() <= 0)) ? "" : mBizDataset.getString("entrust_time")));
	}

	// 获取 委托方式
	// entrust_type
	public String getEntrustType()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("entrust_type") == null || ((String)mBizDataset.getString("entrust_type")).length() <= 0)) ? "" : mBizDataset.getString("entrust_type")));
	}

	// 获取 交易日期
	// init_date
	public String getInitDate()
	{
		// setInitDate and getInitDate share the init_date column. A non-empty value written by the
		// setter is what this getter reads back, while an empty one reads back as "".
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("init_date") == null || ((String)mBizDataset.getString("init_date")).length() <= 0)) ? "" : mBizDataset.getString("init_date")));
	}

	// 获取 定位串
	// position_str
	public String getPositionStr()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("position_str") == null || ((String)mBizDataset.getString("position_str")).length() <= 0)) ? "" : mBizDataset.getString("position_str")));
	}

	// 获取 产品代码
	// prod_code
	public String getProdCode()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("prod_code") == null || ((String)mBizDataset.getString("prod_code")).length() <= 0)) ? "" : mBizDataset.getString("prod_code")));
	}

	// 获取 证券账号
	// sdc_account
	public String getSdcAccount()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("sdc_account") == null || ((String)mBizDataset.getString("sdc_account")).length() <= 0)) ? "" : mBizDataset.getString("sdc_account")));
	}

	// 获取 背景信息
	// background_info
	public String getBackgroundInfo()
	{
		// background_info has no setter in this class and returns "" unless the dataset already
		// holds it.
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("background_info") == null || ((String)mBizDataset.getString("background_info")).length() <= 0)) ? "" : mBizDataset.getString("background_info")));
	}

	// 获取 产品风险评级
	// assess_level
	public String getAssessLevel()
	{
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("assess_level") == null || ((String)mBizDataset.getString("assess_level")).length() <= 0)) ? "" : mBizDataset.getString("assess_level")));
	}

	// 获取 资产账号
	// user_id
	public String getUserId()
	{
		// user_id can be read here but has no setter in this class.
		return (mBizDataset == null ? "" : (("String".equals("String") && (mBizDataset.getString("user_id") == null || ((String)mBizDataset.getString("user_id")).length() <= 0)) ? "" : mBizDataset.getString("user_id")));
	}

	// 获取 版本号
	// version
	public String getVersion()
	{
		// The one getter whose fallback is "1.0.2" rather than "". The no-argument constructor
		// writes that default into the version column.
		return (mBizDataset == null ? "1.0.2" : (("String".equals("String") && (mBizDataset.getString("version") == null || ((String)mBizDataset.getString("version")).length() <= 0)) ? "1.0.2" : mBizDataset.getString("version")));
	}

}
