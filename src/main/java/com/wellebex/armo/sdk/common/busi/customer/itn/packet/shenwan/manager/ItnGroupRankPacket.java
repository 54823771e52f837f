/*
 * Holds the fields for function 848553 in the dataset inherited from ItnManagerPacket. Setters add
 * a string column, append a row if none exists, and store the value. Getters return the column's
 * text, or a fallback when the dataset is null or the value is null or empty. The fallback is ""
 * for most columns, "1.0.2" for version, and "0" for the week, month and year income ratios.
 * position_str is the only column, besides version, that has both a setter and a getter, so a
 * value set locally can be read back.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 * 基金经理组合排行
 */
public class ItnGroupRankPacket extends ItnManagerPacket {
	/**
	 * Given to the superclass in both constructors and set again after super(data) in the
	 * byte-array constructor.
	 */
	public static final int FUNCTION_ID = 848553;

	/**
	 * Stores no version default, so getVersion reflects only what the dataset built from the bytes
	 * contains, falling back to "1.0.2".
	 */
	public ItnGroupRankPacket(byte []data){
		super(data);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Writes the result of getVersion into the version column, creating the column and first row.
	 * A new packet therefore carries "1.0.2" unless the superclass already supplied a non-empty
	 * version.
	 */
	public ItnGroupRankPacket(){ 
		super(FUNCTION_ID); 
		//设置版本号参数默认值
		setVersion(getVersion());
	}

	/** 设置 排序类型
	 * 
	 */
	public void setComorderType(String value){
		// With a null dataset nothing is stored. Appending only when the row count is zero keeps
		// all request fields in one row.
		if(mBizDataset!=null){
			mBizDataset.addColumn("comorder_type");
			if(mBizDataset.getRowCount()==0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("comorder_type", value);
		}
	}

	/** 设置 定位串
	 * 
	 */
	public void setPositionStr(String value){
		// The same column is read by getPositionStr. After setPositionStr("abc") on a locally
		// built packet, getPositionStr returns "abc"; after setPositionStr(""), it returns "".
		if(mBizDataset!=null){
			mBizDataset.addColumn("position_str");
			if(mBizDataset.getRowCount()==0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("position_str", value);
		}
	}

	/** 设置 请求数
	 * 
	 */
	public void setRequestNum(String value){
		// The count is stored as text, for example "20", with no numeric check or range limit
		// applied here.
		if(mBizDataset!=null){
			mBizDataset.addColumn("request_num");
			if(mBizDataset.getRowCount()==0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("request_num", value);
		}
	}

	/** 设置 登录标识
	 * 
	 */
	public void setUserToken(String value){
		// Follows the same add-column, ensure-row, update sequence as the other setters, so the
		// call order among them does not matter.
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
		// Overwrites the "1.0.2" default written by the no-argument constructor.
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
		// A null dataset, a null value or an empty value all produce "", never null.
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			// The value is fetched once for the null-or-empty test and fetched again for the
			// return; "X" is returned as "X", while "" becomes the fallback.
			Object tempValue = mBizDataset.getString("alias_name");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("alias_name");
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

	/** 返回 新增时间
	 */
	public String getCreateDate(){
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

	/** 返回 是否可以追随
	 */
	public String getFollowFlag(){
		// The flag is returned as raw text; this class does not interpret its values.
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("follow_flag");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("follow_flag");
	}

	/** 返回 版本号
	 */
	public String getVersion(){
		// Both fallback branches return "1.0.2", the same default the no-argument constructor
		// stores.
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

	/** 返回 持仓比率
	 */
	public String getHoldRatio(){
		// Ratios are raw strings here; an absent hold ratio yields "", unlike the period ratios
		// below, which default to "0".
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("hold_ratio");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("hold_ratio");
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

	/** 返回 定位串
	 */
	public String getPositionStr(){
		// Returns whatever setPositionStr or the incoming data left in the column, or "" when it
		// is null or empty.
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("position_str");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("position_str");
	}

	/** 返回 组合简介
	 */
	public String getSummary(){
		if(mBizDataset==null){
			return "";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("summary");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "";
			}
		}
		return mBizDataset.getString("summary");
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

	/** 返回 净值
	 */
	public String getWorthValue(){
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

	/** 返回 周收益比率
	 */
	public String getWeekIncomeRatio(){
		// Falls back to "0" instead of "", so a missing dataset or empty value still gives a
		// string that parses as a number.
		if(mBizDataset==null){
			return "0";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("week_income_ratio");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "0";
			}
		}
		return mBizDataset.getString("week_income_ratio");
	}

	/** 返回 月收益比率
	 */
	public String getMonthIncomeRatio(){
		// Same "0" fallback as getWeekIncomeRatio: null or "" in month_income_ratio returns "0".
		if(mBizDataset==null){
			return "0";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("month_income_ratio");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "0";
			}
		}
		return mBizDataset.getString("month_income_ratio");
	}

	/** 返回 年收益比率
	 */
	public String getYearIncomeRatio(){
		// Returns "0" when the dataset is null or year_income_ratio is null or empty; otherwise
		// returns the stored text unchanged.
		if(mBizDataset==null){
			return "0";
		}
		if("String".equals("String")){
			Object tempValue = mBizDataset.getString("year_income_ratio");
			if((tempValue == null) || (((String)tempValue).length() <= 0)){
				return "0";
			}
		}
		return mBizDataset.getString("year_income_ratio");
	}

}
