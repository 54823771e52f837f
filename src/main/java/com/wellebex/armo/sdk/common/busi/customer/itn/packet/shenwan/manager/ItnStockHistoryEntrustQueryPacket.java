/*
 * Carries a historical stock order (entrust) query under function number 848702, both as an
 * outgoing request bounded by a begin and end date and as a wrapper for a received reply. The
 * no-argument constructor builds a request and seeds its version, after which the setters fill
 * fields. The byte-array constructor wraps a received packet for reading through the getters. All
 * access goes straight to the inherited mBizDataset. Setters add their column and make sure one
 * row exists before writing. Getters turn a missing dataset, a null value or an empty value into
 * "", except the version, which defaults to "1.0.2".
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/** 
 * <p>Description: 股票历史委托查询</p>

 */

public class ItnStockHistoryEntrustQueryPacket extends ItnManagerPacket
{


	/** 功能号*/
	public static final int FUNCTION_ID = 848702;


	/**
	 * 由收到的数据包构造
	 *
	 * @param buff
	 */
	public ItnStockHistoryEntrustQueryPacket(byte[] buff)
	{
		// Decoding the received bytes happens entirely in the superclass constructor.
		super(buff);
		// Applied after parsing, so the wrapped packet always reports 848702 as its function
		// number.
		this.setFunctionId(FUNCTION_ID);
	}
    

	/**
	 * Creates an outgoing request that already carries a version field before any other setter is
	 * called.
	 */
	public ItnStockHistoryEntrustQueryPacket()
	{
		super(FUNCTION_ID);
		// A new packet has no stored version, so getVersion yields the default "1.0.2" and
		// setVersion writes it. If mBizDataset is null, the write is skipped.
		this.setVersion(getVersion());
	}

    /**
	 * 设置开始日期
	 */
	public void setBeginDate(String begin_date)
	{
		// When mBizDataset is null the call has no effect and raises no error.
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("begin_date");
		
			// Only an empty dataset gets a new row. Whichever setter runs first creates the
			// request row, and later setters fill further columns of that same row.
			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}
			
			// The date is stored as the caller's text; no format or range check is done, and an
			// end date before the begin date is not rejected here.
			mBizDataset.updateString("begin_date", begin_date);
		}
	}
    /**
	 * 设置关联帐户
	 */
	public void setBusinAccount(String busin_account)
	{
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("busin_account");
		
			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}
			
			mBizDataset.updateString("busin_account", busin_account);
		}
	}
    /**
	 * 设置业务系统号
	 */
	public void setBusinsysNo(String businsys_no)
	{
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("businsys_no");
		
			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}
			
			mBizDataset.updateString("businsys_no", businsys_no);
		}
	}
    /**
	 * 设置证券公司id
	 */
	public void setCompanyId(String company_id)
	{
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("company_id");
		
			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}
			
			mBizDataset.updateString("company_id", company_id);
		}
	}
    /**
	 * 设置结束日期
	 */
	public void setEndDate(String end_date)
	{
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("end_date");
		
			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}
			
			// Same text-only handling as the begin date; ordering between the two dates is not
			// checked in this class.
			mBizDataset.updateString("end_date", end_date);
		}
	}
    /**
	 * 设置本地持仓
	 */
	public void setPositionStr(String position_str)
	{
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("position_str");
		
			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}
			
			mBizDataset.updateString("position_str", position_str);
		}
	}
    /**
	 * 设置请求数
	 */
	public void setRequestNum(String request_num)
	{
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("request_num");
		
			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}
			
			// The request count goes over as a string, so the caller supplies it already
			// formatted, such as "20".
			mBizDataset.updateString("request_num", request_num);
		}
	}
    /**
	 * 设置用户id
	 */
	public void setUserId(String user_id)
	{
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("user_id");
		
			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}
			
			mBizDataset.updateString("user_id", user_id);
		}
	}
    /**
	 * 设置用户令牌
	 */
	public void setUserToken(String user_token)
	{
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("user_token");
		
			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}
			
			mBizDataset.updateString("user_token", user_token);
		}
	}
    /**
	 * 设置版本号
	 */
	public void setVersion(String version)
	{
		if (mBizDataset != null)
		{
			mBizDataset.addColumn("version");
		
			if (mBizDataset.getRowCount() == 0)
			{
				mBizDataset.appendRow();
			}
			
			// Calling this after construction replaces the "1.0.2" written by the constructor.
			mBizDataset.updateString("version", version);
		}
	}
	
	/**
	 * 上海交易所交易类型1,上海交易所上交易的，上海A股,0,上海交易所上非交易的,上海B股;
	 * 
	 * @return
	 */
	public String getAasexchType()
	{
		// A packet with no dataset yields "" here instead of null.
		if (mBizDataset == null)
		{
			return "";
		}
		// The two literals are equal, so this test is always true and the null/empty check always
		// applies.
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("aasexch_type");
			// Both null and "" map to "", so an absent column and an empty one look the same to
			// callers.
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		// The value is fetched again for the return rather than returning tempValue.
		return mBizDataset.getString("aasexch_type");
	}
	
	/**
	 * 后台使用
	 * 
	 * @return
	 */
	public String getBatchNo()
	{
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("batch_no");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("batch_no");
	}
	
	/**
	 * 关联帐户
	 * 
	 * @return
	 */
	public String getBusinAccount()
	{
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("busin_account");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("busin_account");
	}
	
	/**
	 * 成交数量
	 * 
	 * @return
	 */
	public String getBusinessAmount()
	{
		// The traded quantity is returned as text; callers must parse it and handle "" when the
		// field is missing.
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("business_amount");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("business_amount");
	}
	
	/**
	 * 成交价格
	 * 
	 * @return
	 */
	public String getBusinessPrice()
	{
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("business_price");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("business_price");
	}
	
	/**
	 * 业务系统号
	 * 
	 * @return
	 */
	public String getBusinsysNo()
	{
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("businsys_no");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("businsys_no");
	}
	
	/**
	 * 证券公司id
	 * 
	 * @return
	 */
	public String getCompanyId()
	{
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("company_id");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("company_id");
	}
	
	/**
	 * 委托数量
	 * 
	 * @return
	 */
	public String getEntrustAmount()
	{
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("entrust_amount");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("entrust_amount");
	}
	
	/**
	 * 买卖方向1,买入2,卖出
	 * 
	 * @return
	 */
	public String getEntrustBs()
	{
		// Returns the raw direction code. By the field comment, "1" is buy and "2" is sell, and
		// the code is not translated here.
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("entrust_bs");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("entrust_bs");
	}
	
	/**
	 * 委托编号
	 * 
	 * @return
	 */
	public String getEntrustNo()
	{
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("entrust_no");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("entrust_no");
	}
	
	/**
	 * 委托价格
	 * 
	 * @return
	 */
	public String getEntrustPrice()
	{
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("entrust_price");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("entrust_price");
	}
	
	/**
	 * 委托属性
	 * 
	 * @return
	 */
	public String getEntrustProp()
	{
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("entrust_prop");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("entrust_prop");
	}
	
	/**
	 * 委托状态
	 * 
	 * @return
	 */
	public String getEntrustStatus()
	{
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("entrust_status");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("entrust_status");
	}
	
	/**
	 * 委托时间
	 * 
	 * @return
	 */
	public String getEntrustTime()
	{
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("entrust_time");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("entrust_time");
	}
	
	/**
	 * 委托类型
	 * 
	 * @return
	 */
	public String getEntrustType()
	{
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("entrust_type");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("entrust_type");
	}
	
	/**
	 * 委托日期
	 * 
	 * @return
	 */
	public String getInitDate()
	{
		// The order date is returned exactly as text, with no parsing.
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("init_date");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("init_date");
	}
	
	/**
	 * 本地持仓
	 * 
	 * @return
	 */
	public String getPositionStr()
	{
		// position_str is both a request setter and a reply getter sharing one column name.
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("position_str");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("position_str");
	}
	
	/**
	 * 证券代码
	 * 
	 * @return
	 */
	public String getProdCode()
	{
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("prod_code");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("prod_code");
	}
	
	/**
	 * 股东帐号
	 * 
	 * @return
	 */
	public String getSdcAccount()
	{
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("sdc_account");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("sdc_account");
	}
	
	/**
	 * 用户id
	 * 
	 * @return
	 */
	public String getUserId()
	{
		if (mBizDataset == null)
		{
			return "";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("user_id");
			if (tempValue == null || tempValue.length() <= 0)
			{
				return "";
			}
		}
		return mBizDataset.getString("user_id");
	}
	
	/**
	 * 版本号
	 * 
	 * @return
	 */
	public String getVersion()
	{
		// The fallback here is "1.0.2" rather than "", which is what lets the constructor seed a
		// version.
		if (mBizDataset == null)
		{
			return "1.0.2";
		}
		if ("String".equals("String"))
		{
			String tempValue = (String)mBizDataset.getString("version");
			if (tempValue == null || tempValue.length() <= 0)
			{
				// An empty or null stored version also reads as "1.0.2". For example, after
				// setVersion(null) this returns "1.0.2".
				return "1.0.2";
			}
		}
		// Any non-empty version is returned unchanged, with no format check.
		return mBizDataset.getString("version");
	}
	

}
