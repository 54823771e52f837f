/*
 * Holds the fields for function 848600 in the dataset it inherits from ItnManagerPacket. Setters
 * write string columns into that dataset and getters read string columns from it. Each setter adds
 * its column, appends a row if the dataset has none, then stores the value, so no setter depends
 * on another having run first. Getters return an empty string when the dataset is null or the
 * value is null or empty, except getVersion, which falls back to "1.0.2". Columns such as
 * alias_name or worth_value have getters but are never written by this class.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 * 基金经理组合持仓查询
 */
public class ItnGroupPositionQueryPacket extends ItnManagerPacket {
	/**
	 * Passed to the superclass by both constructors; the byte-array constructor also re-applies it
	 * through setFunctionId after super(data) has run.
	 */
	public static final int FUNCTION_ID = 848600;

	/**
	 * Unlike the no-argument constructor, stores no version default, so getVersion answers with
	 * whatever the dataset built from the bytes holds, or "1.0.2" when that is missing or empty.
	 */
	public ItnGroupPositionQueryPacket(byte []data){
		super(data);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Calling getVersion before setVersion returns the existing non-empty version if the
	 * superclass already put one in the dataset, else "1.0.2", and writes it back. This creates
	 * the version column and the first row; with a null dataset both calls leave nothing behind.
	 */
	public ItnGroupPositionQueryPacket(){ 
		super(FUNCTION_ID); 
		//设置版本号参数默认值
		setVersion(getVersion());
	}

	/** 设置 业务账号
	 * 
	 */
	public void setBusinAccount(String value){
		// A null dataset makes the setter a silent no-op. A row is appended only when the row
		// count is zero, so calling several setters in a row adds no extra rows.
		if(mBizDataset!=null){
			mBizDataset.addColumn("busin_account");
			if(mBizDataset.getRowCount()==0){
				mBizDataset.appendRow();
			}
			// The value is stored as given; null or empty strings are not filtered here, though
			// the matching getter later reports either one as "".
			mBizDataset.updateString("busin_account", value);
		}
	}

	/** 设置 业务系统标识
	 * 
	 */
	public void setBusinsysNo(String value){
		if(mBizDataset!=null){
			mBizDataset.addColumn("businsys_no");
			if(mBizDataset.getRowCount()==0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("businsys_no", value);
		}
	}

	/** 设置 公司标识
	 * 
	 */
	public void setCompanyId(String value){
		// Same column-then-row-then-value sequence as setBusinAccount, so setters can be called in
		// any order.
		if(mBizDataset!=null){
			mBizDataset.addColumn("company_id");
			if(mBizDataset.getRowCount()==0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("company_id", value);
		}
	}

	/** 设置 用户编号
	 * 
	 */
	public void setUserId(String value){
		if(mBizDataset!=null){
			mBizDataset.addColumn("user_id");
			if(mBizDataset.getRowCount()==0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_id", value);
		}
	}

	/** 设置 登录标识
	 * 
	 */
	public void setUserToken(String value){
		// The token is written into the same dataset row as the other request fields; there is no
		// separate storage for it.
		if(mBizDataset!=null){
			mBizDataset.addColumn("user_token");
			if(mBizDataset.getRowCount()==0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_token", value);
		}
	}

	/** 设置 版本号
	 * 
	 */
	public void setVersion(String value){
		// The no-argument constructor calls this with the default; a later call overwrites the
		// value in the same column.
		if(mBizDataset!=null){
			mBizDataset.addColumn("version");
			if(mBizDataset.getRowCount()==0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("version", value);
		}
	}

	/** 返回 组合别名
	 */
	public String getAliasName(){
		// A missing dataset gives "" rather than null, so callers can use the result without a
		// null check.
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			// The column is read once to test for null or empty and again for the return. For
			// example, null or "" yields "", while "A01" comes back unchanged.
			Object tempValue = mBizDataset.getString("alias_name");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("alias_name");
	}

	/** 返回 业务账号
	 */
	public String getBusinAccount(){
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("busin_account");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("busin_account");
	}

	/** 返回 业务系统标识
	 */
	public String getBusinsysNo(){
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("businsys_no");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("businsys_no");
	}

	/** 返回 组合代码
	 */
	public String getCombiCode(){
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("combi_code");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("combi_code");
	}

	/** 返回 组合名称
	 */
	public String getCombiName(){
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("combi_name");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("combi_name");
	}

	/** 返回 组合状态
	 */
	public String getCombiStatus(){
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("combi_status");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("combi_status");
	}

	/** 返回 公司标识
	 */
	public String getCompanyId(){
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("company_id");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("company_id");
	}

	/** 返回 新增时间
	 */
	public String getCreateDate(){
		// The date is returned as stored text; nothing here parses or formats it.
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("create_date");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("create_date");
	}

	/** 返回 文件路径
	 */
	public String getFilePath(){
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("file_path");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("file_path");
	}

	/** 返回 重点关注数
	 */
	public String getFocusNum(){
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("focus_num");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("focus_num");
	}

	/** 返回 追随人数
	 */
	public String getFollowNum(){
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("follow_num");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("follow_num");
	}

	/** 返回 收益金额
	 */
	public String getIncomeBalance(){
		// Amounts and ratios come back as raw text, for example "12.5"; callers must do any
		// numeric conversion themselves.
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("income_balance");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("income_balance");
	}

	/** 返回 收益率
	 */
	public String getIncomeRatio(){
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("income_ratio");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("income_ratio");
	}

	/** 返回 修改时间
	 */
	public String getModifyDate(){
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("modify_date");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("modify_date");
	}

	/** 返回 盈利比率
	 */
	public String getProfitRatio(){
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("profit_ratio");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("profit_ratio");
	}

	/** 返回 标签列表
	 */
	public String getTopicNameStr(){
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("topic_name_str");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("topic_name_str");
	}

	/** 返回 用户编号
	 */
	public String getUserId(){
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("user_id");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("user_id");
	}

	/** 返回 版本号
	 */
	public String getVersion(){
		// The "1.0.2" fallback matches the value the no-argument constructor writes, so a packet
		// built that way reports "1.0.2" even if the column is later emptied.
		if(mBizDataset==null){
			return "1.0.2";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("version");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "1.0.2";
			}
		}
		return mBizDataset.getString("version");
	}

	/** 返回 净值
	 */
	public String getWorthValue(){
		// An empty or absent value gives "", not "0", so callers must handle "" before parsing a
		// number.
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("worth_value");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("worth_value");
	}

}
