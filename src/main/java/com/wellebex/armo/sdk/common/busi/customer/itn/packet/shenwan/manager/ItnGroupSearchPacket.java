/*
 * Wraps a portfolio search call: the setters write the search inputs (position string, request
 * number, topic name string, user token, version) into the inherited business dataset, and the
 * getters read the result fields back from it. No value is kept in a field of this class;
 * everything goes through mBizDataset, so a null dataset makes each setter a no-op and each getter
 * return its default. The no-arg constructor builds an outgoing packet and writes a default
 * version into it. The byte-array constructor wraps received data and then sets the function ID to
 * FUNCTION_ID.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 * 功能号:848554
 * 组合搜索
 */
public class ItnGroupSearchPacket extends ItnManagerPacket{
	
	/**
	 * Both constructors end with this ID: the no-arg one passes it to the superclass, and the
	 * byte-array one sets it after wrapping the data.
	 */
	public static final int FUNCTION_ID = 848554;
	
	/**
	 * The function ID is set after super(data), so FUNCTION_ID replaces any ID the superclass set
	 * while taking in the bytes.
	 */
	public ItnGroupSearchPacket(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
	}
	public ItnGroupSearchPacket(){
		super(FUNCTION_ID);
		// getVersion falls back to "1.0.2" when the version column is missing or empty, so a new
		// packet gets "1.0.2" written into its dataset. If the dataset is null at this point, the
		// call has no effect.
		setVersion(getVersion());
	}
	/**
	 * Every setter below follows the same steps: add the column, make sure at least one row
	 * exists, then write the value. A call on a null dataset is ignored without any error.
	 */
	public void setPositionStr(String positionStr){
		if(mBizDataset != null) {
			mBizDataset.addColumn("position_str");
			// A row is appended only when the count is 0, so these setters never add a second row
			// however many of them are called.
			if(mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("position_str", positionStr);
		}
	}
	public void setRequestNum(String requestNum){
		if(mBizDataset != null) {
			mBizDataset.addColumn("request_num");
			if(mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("request_num", requestNum);
		}
	}
	public void setTopicNameStr(String topicNameStr){
		if(mBizDataset != null) {
			mBizDataset.addColumn("topic_name_str");
			if(mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("topic_name_str", topicNameStr);
		}
	}
	public void setUserToken(String userToken){
		if(mBizDataset != null) {
			mBizDataset.addColumn("user_token");
			if(mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_token", userToken);
		}
	}
	/**
	 * It is also called by the no-arg constructor, so calling it later replaces the default
	 * "1.0.2".
	 */
	public void setVersion(String version){
		if(mBizDataset != null) {
			mBizDataset.addColumn("version");
			if(mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("version", version);
		}
	}

	/**
	 * Every getter below follows this pattern: it returns "" when the dataset is null or the field
	 * is null or zero-length, and otherwise returns the stored text. For example, an alias_name
	 * holding null comes back as "" rather than null.
	 */
	public String getAliasName() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("alias_name") == null || mBizDataset.getString("alias_name").length() <= 0 ? "" : mBizDataset.getString("alias_name") : mBizDataset.getString("alias_name"));//组合别名
	}
	public String getCombiCode() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("combi_code") == null || mBizDataset.getString("combi_code").length() <= 0 ? "" : mBizDataset.getString("combi_code") : mBizDataset.getString("combi_code"));//组合交易代码
	}
	public String getCombiName() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("combi_name") == null || mBizDataset.getString("combi_name").length() <= 0 ? "" : mBizDataset.getString("combi_name") : mBizDataset.getString("combi_name"));//组合名称
	}
	public String getCombiStatus() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("combi_status") == null || mBizDataset.getString("combi_status").length() <= 0 ? "" : mBizDataset.getString("combi_status") : mBizDataset.getString("combi_status"));//组合状态
	}
	public String getCreateDate() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("create_date") == null || mBizDataset.getString("create_date").length() <= 0 ? "" : mBizDataset.getString("create_date") : mBizDataset.getString("create_date"));//创建日期
	}
	public String getFilePath() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("file_path") == null || mBizDataset.getString("file_path").length() <= 0 ? "" : mBizDataset.getString("file_path") : mBizDataset.getString("file_path"));//文件路径
	}
	public String getFocusNum() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("focus_num") == null || mBizDataset.getString("focus_num").length() <= 0 ? "" : mBizDataset.getString("focus_num") : mBizDataset.getString("focus_num"));//关注人数
	}
	public String getFollowNum() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("follow_num") == null || mBizDataset.getString("follow_num").length() <= 0 ? "" : mBizDataset.getString("follow_num") : mBizDataset.getString("follow_num"));//跟投人数
	}
	public String getHoldRatio() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("hold_ratio") == null || mBizDataset.getString("hold_ratio").length() <= 0 ? "" : mBizDataset.getString("hold_ratio") : mBizDataset.getString("hold_ratio"));//持仓比例
	}
	public String getIncomeRatio() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("income_ratio") == null || mBizDataset.getString("income_ratio").length() <= 0 ? "" : mBizDataset.getString("income_ratio") : mBizDataset.getString("income_ratio"));//收益率
	}
	public String getModifyDate() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("modify_date") == null || mBizDataset.getString("modify_date").length() <= 0 ? "" : mBizDataset.getString("modify_date") : mBizDataset.getString("modify_date"));//修改组合日期
	}
	public String getPositionStr() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("position_str") == null || mBizDataset.getString("position_str").length() <= 0 ? "" : mBizDataset.getString("position_str") : mBizDataset.getString("position_str"));//定位串
	}
	public String getSummary() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("summary") == null || mBizDataset.getString("summary").length() <= 0 ? "" : mBizDataset.getString("summary") : mBizDataset.getString("summary"));//组合简介
	}
	public String getTopicNameStr() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("topic_name_str") == null || mBizDataset.getString("topic_name_str").length() <= 0 ? "" : mBizDataset.getString("topic_name_str") : mBizDataset.getString("topic_name_str"));//板块名称
	}
	public String getUserId() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("user_id") == null || mBizDataset.getString("user_id").length() <= 0 ? "" : mBizDataset.getString("user_id") : mBizDataset.getString("user_id"));//客户号
	}
	/**
	 * This fallback is "1.0.2" instead of "". It is the value that the no-arg constructor writes
	 * back through setVersion.
	 */
	public String getVersion() {
		return mBizDataset == null? "1.0.2" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("version") == null || mBizDataset.getString("version").length() <= 0 ? "1.0.2" : mBizDataset.getString("version") : mBizDataset.getString("version"));//版本号
	}
	public String getWorthValue() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("worth_value") == null || mBizDataset.getString("worth_value").length() <= 0 ? "" : mBizDataset.getString("worth_value") : mBizDataset.getString("worth_value"));//结算净值
	}
	/**
	 * Unlike the other result getters, the week, month and year income ratios fall back to "0".
	 * For example, an empty week_income_ratio yields "0", so a caller that parses it as a number
	 * gets zero.
	 */
	public String getWeekIncomeRatio() {
		return mBizDataset == null? "0" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("week_income_ratio") == null || mBizDataset.getString("week_income_ratio").length() <= 0 ? "0" : mBizDataset.getString("week_income_ratio") : mBizDataset.getString("week_income_ratio"));//周收益率
	}
	public String getMonthIncomeRatio() {
		return mBizDataset == null? "0" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("month_income_ratio") == null || mBizDataset.getString("month_income_ratio").length() <= 0 ? "0" : mBizDataset.getString("month_income_ratio") : mBizDataset.getString("month_income_ratio"));//月收益率
	}
	public String getYearIncomeRatio() {
		return mBizDataset == null? "0" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("year_income_ratio") == null || mBizDataset.getString("year_income_ratio").length() <= 0 ? "0" : mBizDataset.getString("year_income_ratio") : mBizDataset.getString("year_income_ratio"));//年收益率
	}
}
