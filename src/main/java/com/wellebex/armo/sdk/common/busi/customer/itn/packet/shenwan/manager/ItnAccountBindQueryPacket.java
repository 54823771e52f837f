/*
 * Builds an account binding query from system number, company id, user id and token. It reads
 * reply fields such as asset property, business account, system and company numbers, main flag and
 * user id. Everything goes through the single-row business dataset inherited from
 * ItnManagerPacket. Setters add a column and append a first row only when none exists; getters map
 * a missing dataset or a null or empty value to "". The no-arg constructor seeds version with
 * "1.0.2".
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 * 查询帐号绑定:组合资产查询
 *
 */
public class ItnAccountBindQueryPacket extends ItnManagerPacket {
	
	/**
	 * 功能号:848511
	 */
	public static final int FUNCTION_ID = 848511;

	/**
	 * The superclass processes the reply bytes first, and the function id is set afterwards, so
	 * the packet ends up with FUNCTION_ID. Getters then read whatever columns that processing
	 * filled.
	 */
	public ItnAccountBindQueryPacket(byte[] pPacketBuffer) {
		super(pPacketBuffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * A fresh packet with no version value gets "1.0.2" from getVersion, which setVersion then
	 * stores. When mBizDataset is null, both calls are no-ops.
	 */
	public ItnAccountBindQueryPacket() {
		super(FUNCTION_ID);
		setVersion(getVersion());
	}

	
	/**
	 * 设置:分配的系统号
	 * @param businsys_no
	 */
	public void setBusinsysNo(String businsys_no){
		// With a null dataset this and every other setter here do nothing. Otherwise each appends
		// a row only when the count is zero, so several setters share one row.
		if(mBizDataset != null){
			mBizDataset.addColumn("businsys_no");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("businsys_no", businsys_no);
		}
	}
	/**
	 * 设置:分配的公司号
	 * @param company_id
	 */
	public void setCompanyId(String company_id){
		if(mBizDataset != null){
			mBizDataset.addColumn("company_id");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("company_id", company_id);
		}
	}
	/**
	 * 设置:用户名
	 * @param user_id
	 */
	public void setUserId(String user_id){
		if(mBizDataset != null){
			mBizDataset.addColumn("user_id");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_id", user_id);
		}
	}
	/**
	 * 设置:用户令牌
	 * @param user_token
	 */
	public void setUserToken(String user_token){
		if(mBizDataset != null){
			mBizDataset.addColumn("user_token");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_token", user_token);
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
	 * 获取:资产属性
	 */
	public String getAssetProp(){
		// Each getter reads its column once to map null or empty to "", then reads it again for
		// the value it returns.
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("asset_prop");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("asset_prop");
	}
	/**
	 * 获取:组合代码
	 */
	public String getBusinAccount(){
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("busin_account");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("busin_account");
	}
	/**
	 * 获取:分配的系统号
	 */
	public String getBusinsysNo(){
		// businsys_no, company_id and user_id are both set and read by this class through the same
		// columns. On one packet a getter returns the last value set there, or the value the
		// dataset already held.
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("businsys_no");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("businsys_no");
	}
	/**
	 * 获取:分配的公司号
	 */
	public String getCompanyId(){
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("company_id");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("company_id");
	}
	/**
	 * 获取:是否主帐号,1-是；2-否；
	 */
	public String getMainFlag(){
		// main_flag is returned as stored; values outside those listed above pass through
		// unchanged.
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("main_flag");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("main_flag");
	}
	/**
	 * 获取:用户名
	 */
	public String getUserId(){
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("user_id");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("user_id");
	}
	public String getVersion(){
		// The "1.0.2" fallback covers both a missing dataset and a null or empty version column,
		// matching what the no-arg constructor stores.
		if(mBizDataset == null)
			return "1.0.2";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("version");
			if(tempValue == null || tempValue.length() <= 0)
				return "1.0.2";
		}
		return mBizDataset.getString("version");
	}
	
}
