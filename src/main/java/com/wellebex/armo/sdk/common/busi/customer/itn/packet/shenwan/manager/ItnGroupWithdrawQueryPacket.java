/*
 * Carries a query for cancelled portfolio orders: setters write the request inputs (business
 * account, business system number, company ID, position string, request number, user ID, user
 * token, version) into the inherited business dataset, and getters read the returned order fields.
 * Every value goes through mBizDataset, so a null dataset makes each setter a no-op and each
 * getter return its default. Several columns, such as busin_account, company_id, position_str and
 * user_id, are both set on the request and read from the result under the same name. The no-arg
 * constructor builds an outgoing packet with a default version, and the byte-array one wraps
 * received bytes and fixes the function ID.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 * 功能号:848653
 * 组合委托撤单信息查询
 */
public class ItnGroupWithdrawQueryPacket extends ItnManagerPacket{
	
	public static final int FUNCTION_ID = 848653;
	
	/**
	 * FUNCTION_ID is set after super(data), so the packet reports this call's ID regardless of
	 * what the superclass set while reading the bytes.
	 */
	public ItnGroupWithdrawQueryPacket(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
	}
	public ItnGroupWithdrawQueryPacket(){
		super(FUNCTION_ID);
		// getVersion returns "1.0.2" when the version column is absent or empty, so this writes
		// "1.0.2" into a new packet. With a null dataset nothing is written.
		setVersion(getVersion());
	}
	/**
	 * Each setter adds its column, appends a row only if the dataset has none, and then updates
	 * the value, so every write lands in a dataset that has at least one row.
	 */
	public void setBusinAccount(String businAccount){
		if(mBizDataset != null) {
			mBizDataset.addColumn("busin_account");
			// Appending only on a zero row count keeps these setters from adding more than one
			// row, however many of them are called.
			if(mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("busin_account", businAccount);
		}
	}
	public void setBusinsysNo(String businsysNo){
		if(mBizDataset != null) {
			mBizDataset.addColumn("businsys_no");
			if(mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("businsys_no", businsysNo);
		}
	}
	public void setCompanyId(String companyId){
		if(mBizDataset != null) {
			mBizDataset.addColumn("company_id");
			if(mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("company_id", companyId);
		}
	}
	/**
	 * It writes the same position_str column that getPositionStr reads, so a value taken from one
	 * result packet can be set directly on the next query.
	 */
	public void setPositionStr(String positionStr){
		if(mBizDataset != null) {
			mBizDataset.addColumn("position_str");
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
	public void setUserId(String userId){
		if(mBizDataset != null) {
			mBizDataset.addColumn("user_id");
			if(mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_id", userId);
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
	 * Called after construction, it overrides the version that the no-arg constructor wrote.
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
	 * Every getter below uses the same pattern: it returns "" for a null dataset or a null or
	 * zero-length field, and otherwise the stored text. For example, an alias_name holding null
	 * comes back as "".
	 */
	public String getAliasName() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("alias_name") == null || mBizDataset.getString("alias_name").length() <= 0 ? "" : mBizDataset.getString("alias_name") : mBizDataset.getString("alias_name"));//组合别名
	}
	public String getBatchNo() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("batch_no") == null || mBizDataset.getString("batch_no").length() <= 0 ? "" : mBizDataset.getString("batch_no") : mBizDataset.getString("batch_no"));//批次号
	}
	public String getBusinAccount() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("busin_account") == null || mBizDataset.getString("busin_account").length() <= 0 ? "" : mBizDataset.getString("busin_account") : mBizDataset.getString("busin_account"));//业务账号
	}
	public String getBusinsysNo() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("businsys_no") == null || mBizDataset.getString("businsys_no").length() <= 0 ? "" : mBizDataset.getString("businsys_no") : mBizDataset.getString("businsys_no"));//业务系统编号
	}
	public String getCombiCode() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("combi_code") == null || mBizDataset.getString("combi_code").length() <= 0 ? "" : mBizDataset.getString("combi_code") : mBizDataset.getString("combi_code"));//组合号码
	}
	public String getCombiName() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("combi_name") == null || mBizDataset.getString("combi_name").length() <= 0 ? "" : mBizDataset.getString("combi_name") : mBizDataset.getString("combi_name"));//组合名称
	}
	public String getCompanyId() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("company_id") == null || mBizDataset.getString("company_id").length() <= 0 ? "" : mBizDataset.getString("company_id") : mBizDataset.getString("company_id"));//公司ID
	}
	/**
	 * The status is returned as raw text, and this class maps no status codes to meanings.
	 */
	public String getEntrustStatus() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("entrust_status") == null || mBizDataset.getString("entrust_status").length() <= 0 ? "" : mBizDataset.getString("entrust_status") : mBizDataset.getString("entrust_status"));//委托状态
	}
	public String getEntrustTime() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("entrust_time") == null || mBizDataset.getString("entrust_time").length() <= 0 ? "" : mBizDataset.getString("entrust_time") : mBizDataset.getString("entrust_time"));//委托时间
	}
	public String getBackgroundInfo() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("background_info") == null || mBizDataset.getString("background_info").length() <= 0 ? "" : mBizDataset.getString("background_info") : mBizDataset.getString("background_info"));//背景信息
	}
	public String getAssessLevel() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("assess_level") == null || mBizDataset.getString("assess_level").length() <= 0 ? "" : mBizDataset.getString("assess_level") : mBizDataset.getString("assess_level"));//评估等级
	}
	public String getFilePath() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("file_path") == null || mBizDataset.getString("file_path").length() <= 0 ? "" : mBizDataset.getString("file_path") : mBizDataset.getString("file_path"));//文件路径
	}
	public String getInitDate() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("init_date") == null || mBizDataset.getString("init_date").length() <= 0 ? "" : mBizDataset.getString("init_date") : mBizDataset.getString("init_date"));//委托日期
	}
	public String getPositionStr() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("position_str") == null || mBizDataset.getString("position_str").length() <= 0 ? "" : mBizDataset.getString("position_str") : mBizDataset.getString("position_str"));//定位串
	}
	public String getUserId() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("user_id") == null || mBizDataset.getString("user_id").length() <= 0 ? "" : mBizDataset.getString("user_id") : mBizDataset.getString("user_id"));//客户号
	}
	/**
	 * This is the only getter here whose fallback is not "": a missing or empty version yields
	 * "1.0.2", which is the value the no-arg constructor relies on.
	 */
	public String getVersion() {
		return mBizDataset == null? "1.0.2" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("version") == null || mBizDataset.getString("version").length() <= 0 ? "1.0.2" : mBizDataset.getString("version") : mBizDataset.getString("version"));//版本号
	}
}
