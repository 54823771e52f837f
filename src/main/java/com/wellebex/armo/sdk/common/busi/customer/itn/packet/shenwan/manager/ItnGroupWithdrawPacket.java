/*
 * Carries a portfolio order-cancel call: setters put the batch number, date, user token and
 * version into the inherited business dataset, and getters read the batch number, entrust time,
 * date and version back out. Values live only in mBizDataset, so a null dataset makes the setters
 * no-ops and the getters return their defaults ("", or "1.0.2" for version). The no-arg
 * constructor builds an outgoing packet with the default version written in. The byte-array
 * constructor wraps received data under FUNCTION_ID.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 * 功能号:848656
 * 组合委托撤单
 */
public class ItnGroupWithdrawPacket extends ItnManagerPacket{
	
	public static final int FUNCTION_ID = 848656;
	
	public ItnGroupWithdrawPacket(byte[] data) {
		super(data);
		setFunctionId(FUNCTION_ID);
	}
	public ItnGroupWithdrawPacket(){
		super(FUNCTION_ID);
		// This writes the "1.0.2" default from getVersion back into the dataset, so a new request
		// carries a version column whenever the dataset exists.
		setVersion(getVersion());
	}
	/**
	 * Like every setter here, it adds the column, appends a row only if there is none, and then
	 * writes the value. It writes the same batch_no column that getBatchNo reads.
	 */
	public void setBatchNo(String batchNo){
		if(mBizDataset != null) {
			mBizDataset.addColumn("batch_no");
			if(mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("batch_no", batchNo);
		}
	}
	public void setInitDate(String initDate){
		if(mBizDataset != null) {
			mBizDataset.addColumn("init_date");
			if(mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("init_date", initDate);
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
	public void setVersion(String version){
		if(mBizDataset != null) {
			mBizDataset.addColumn("version");
			if(mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("version", version);
		}
	}
	public String getBatchNo() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("batch_no") == null || mBizDataset.getString("batch_no").length() <= 0 ? "" : mBizDataset.getString("batch_no") : mBizDataset.getString("batch_no"));//批次号 
	}
	public String getEntrustTime() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("entrust_time") == null || mBizDataset.getString("entrust_time").length() <= 0 ? "" : mBizDataset.getString("entrust_time") : mBizDataset.getString("entrust_time"));//委托时间
	}
	public String getInitDate() {
		return mBizDataset == null? "" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("init_date") == null || mBizDataset.getString("init_date").length() <= 0 ? "" : mBizDataset.getString("init_date") : mBizDataset.getString("init_date"));//委托日期
	}
	public String getVersion() {
		return mBizDataset == null? "1.0.2" : (String.class.getSimpleName().equals("String") ? mBizDataset.getString("version") == null || mBizDataset.getString("version").length() <= 0 ? "1.0.2" : mBizDataset.getString("version") : mBizDataset.getString("version"));//版本号
	}
}
