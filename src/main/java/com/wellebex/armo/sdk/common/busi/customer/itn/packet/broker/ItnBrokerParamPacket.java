/*
 * Packs broker parameter values into a single-row business dataset inherited from ItnPacket and
 * reads reply fields back from it. Each setter adds its column, appends one row if the dataset is
 * empty, then updates that column. Each getter turns a missing dataset or a null or empty value
 * into "", or into "1.1.0" for version. When mBizDataset is null, setters return without storing
 * anything and getters return their defaults.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.broker;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.ItnPacket;

/**
 * 经纪业务:参数传递
 *
 */
public class ItnBrokerParamPacket extends ItnPacket {
	
	/**
	 * 功能号:819025
	 */
	public static final int FUNCTION_ID = 819025;

	/**
	 * The superclass handles the received bytes first, and the function id is set afterwards, so
	 * this call decides the final id. No default version is written on this path; version keeps
	 * whatever the dataset already holds.
	 */
	public ItnBrokerParamPacket(byte[] pPacketBuffer) {
		super(pPacketBuffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * Version is written back through its own getter. On a fresh packet with no version value,
	 * getVersion returns "1.1.0" and setVersion stores it, so the outgoing row carries that
	 * default. If mBizDataset is null, both calls do nothing.
	 */
	public ItnBrokerParamPacket() {
		super(FUNCTION_ID);
		setVersion(getVersion());
	}

	
	/**
	 * A null dataset makes this and every other setter here return silently, so values set before
	 * the dataset exists are lost.
	 */
	public void setAppNo(String app_no){
		if(mBizDataset != null){
			mBizDataset.addColumn("app_no");
			// A row is appended only while the count is zero, so a chain of setters on a dataset
			// that started empty leaves one row rather than one row per call.
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("app_no", app_no);
		}
	}
	public void setAppType(String app_type){
		if(mBizDataset != null){
			mBizDataset.addColumn("app_type");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("app_type", app_type);
		}
	}
	public void setBrokerId(String broker_id){
		if(mBizDataset != null){
			mBizDataset.addColumn("broker_id");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("broker_id", broker_id);
		}
	}
	public void setCertId(String cert_id){
		if(mBizDataset != null){
			mBizDataset.addColumn("cert_id");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("cert_id", cert_id);
		}
	}
	public void setInstId(String inst_id){
		if(mBizDataset != null){
			mBizDataset.addColumn("inst_id");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("inst_id", inst_id);
		}
	}
	public void setVersion(String version){
		if(mBizDataset != null){
			mBizDataset.addColumn("version");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("version", version);
		}
	}
	/**
	 * The column is read once to test it, and a null or zero-length value returns "". Otherwise
	 * the column is read a second time and that value is returned, so callers see "" instead of
	 * null.
	 */
	public String getAppNo(){
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("app_no");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("app_no");
	}
	public String getAppType(){
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("app_type");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("app_type");
	}
	/**
	 * No setter in this class writes auth_product_type, comp_id or input_content. These getters
	 * return "" unless the dataset already held those columns.
	 */
	public String getAuthProductType(){
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("auth_product_type");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("auth_product_type");
	}
	public String getBrokerId(){
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("broker_id");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("broker_id");
	}
	public String getCompId(){
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("comp_id");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("comp_id");
	}
	public String getInputContent(){
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("input_content");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("input_content");
	}
	/**
	 * Same read-twice pattern, but the fallback is "1.1.0" instead of "". This is the value the
	 * no-arg constructor stores.
	 */
	public String getVersion(){
		if(mBizDataset == null)
			return "1.1.0";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("version");
			if(tempValue == null || tempValue.length() <= 0)
				return "1.1.0";
		}
		return mBizDataset.getString("version");
	}
	
}
