/*
 * Builds the request for querying position changes of a combination (function 848603) and reads
 * the per-security reply fields, such as base amount, current and available share, and buy and
 * sell amounts. Setters write named string columns into the inherited business dataset, adding the
 * column and a first row when needed and skipping everything when the dataset is null. The
 * no-argument constructor seeds the version column via getVersion, giving "1.0.2" unless the
 * dataset already holds a version. Each getter turns a null dataset, or a stored value that reads
 * as null or empty, into its fallback ("" or "1.0.2"). Amounts and shares are returned as strings.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 * 组合仓位变动信息查询对应的Packet类。
 * <br/>功能号：848603
 * <br/>入口参数：
 * <li>
 busin_account	业务帐号
 businsys_no	业务系统号
 combi_code	组合代码
 company_id	公司代码
 user_id	操作员号
 user_token	用户令牌
 version	接口版本号
 </li>
 *
 * <br>出口参数 ：
 <li>
 aasexch_type	交易所类型
 base_amount	基准资金
 current_share	当前份额
 enable_share	可用份额
 prod_code	证券代码
 real_buy_amount	买入金额
 real_sell_amount	卖出金额
 sdc_account	证券账户
 version	接口版本号
 *</li>
 */
public class ItnGroupModifyPositionQueryPacket  extends  ItnManagerPacket{
	/** 对应的功能号 */
	public final static int FUNCTION_ID = 848603;
	/**
	 * 用应答包的二进制数据构造。
	 *
	 * @param buffer 应答包的二进制数据
	 */
	public ItnGroupModifyPositionQueryPacket(byte[] buffer){
		super(buffer);
		// Set after the parent constructor has consumed the buffer, so the packet is tagged with
		// 848603.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 用来生成请求包(RequestPacket)。
	 */
	public ItnGroupModifyPositionQueryPacket(){
		super(FUNCTION_ID);
		// getVersion returns "1.0.2" for an empty fresh dataset, and writing it back makes the
		// version an explicit column of every request built this way. If the dataset is null,
		// setVersion is a no-op.
		this.setVersion(getVersion());
	}

    /**
     * 设置业务帐号
     */
	public void setBusinAccount(String busin_account){
        // Adds the column, appends a row only when there is none, then stores the value. All of
        // this is skipped when the dataset is null.
        if (mBizDataset != null) {
			mBizDataset.addColumn("busin_account");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("busin_account", busin_account);
		}
	}

    /**
     * 设置业务系统号
     */
	public void setBusinsysNo(String businsys_no){
        if (mBizDataset != null) {
			mBizDataset.addColumn("businsys_no");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("businsys_no", businsys_no);
		}
	}

    /**
     * 设置组合代码
     */
	public void setCombiCode(String combi_code){
        if (mBizDataset != null) {
			mBizDataset.addColumn("combi_code");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("combi_code", combi_code);
		}
	}

    /**
     * 设置公司代码
     */
	public void setCompanyId(String company_id){
        if (mBizDataset != null) {
			mBizDataset.addColumn("company_id");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("company_id", company_id);
		}
	}

    /**
     * 设置操作员号
     */
	public void setUserId(String user_id){
        if (mBizDataset != null) {
			mBizDataset.addColumn("user_id");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_id", user_id);
		}
	}

    /**
     * 设置用户令牌
     */
	public void setUserToken(String user_token){
        if (mBizDataset != null) {
			mBizDataset.addColumn("user_token");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_token", user_token);
		}
	}

    /**
     * 设置接口版本号
     */
	public void setVersion(String version){
        // Replaces the version seeded in the constructor.
        if (mBizDataset != null) {
			mBizDataset.addColumn("version");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("version", version);
		}
	}


	/**
	 * 交易所类型
	 */
	public String getAasexchType(){
		// The value is read once to test for null or empty, and then, if non-empty, read again for
		// the return. A missing exchange type therefore comes back as "" rather than null.
		String value =  mBizDataset == null ? "" : mBizDataset.getString(
				"aasexch_type".toLowerCase());
		if("String".equals("String")){
			String tempValue = (String) value;
			if(tempValue == null
					|| tempValue.length() <= 0){
				return "";
			}
		}

		return mBizDataset == null ? "" : mBizDataset.getString("aasexch_type".toLowerCase());
	}

	/**
	 * 基准资金
	 */
	public String getBaseAmount(){
		// base_amount is returned as text. A null or empty value becomes "", so a caller that
		// parses it as a number must handle "" first.
		String value =  mBizDataset == null ? "" : mBizDataset.getString(
				"base_amount".toLowerCase());
		if("String".equals("String")){
			String tempValue = (String) value;
			if(tempValue == null
					|| tempValue.length() <= 0){
				return "";
			}
		}

		return mBizDataset == null ? "" : mBizDataset.getString("base_amount".toLowerCase());
	}

	/**
	 * 当前份额
	 */
	public String getCurrentShare(){
		// current_share and enable_share are separate columns and are read independently. Either
		// one can be "" while the other holds a value.
		String value =  mBizDataset == null ? "" : mBizDataset.getString(
				"current_share".toLowerCase());
		if("String".equals("String")){
			String tempValue = (String) value;
			if(tempValue == null
					|| tempValue.length() <= 0){
				return "";
			}
		}

		return mBizDataset == null ? "" : mBizDataset.getString("current_share".toLowerCase());
	}

	/**
	 * 可用份额
	 */
	public String getEnableShare(){
		String value =  mBizDataset == null ? "" : mBizDataset.getString(
				"enable_share".toLowerCase());
		if("String".equals("String")){
			String tempValue = (String) value;
			if(tempValue == null
					|| tempValue.length() <= 0){
				return "";
			}
		}

		return mBizDataset == null ? "" : mBizDataset.getString("enable_share".toLowerCase());
	}

	/**
	 * 证券代码
	 */
	public String getProdCode(){
		String value =  mBizDataset == null ? "" : mBizDataset.getString(
				"prod_code".toLowerCase());
		if("String".equals("String")){
			String tempValue = (String) value;
			if(tempValue == null
					|| tempValue.length() <= 0){
				return "";
			}
		}

		return mBizDataset == null ? "" : mBizDataset.getString("prod_code".toLowerCase());
	}

	/**
	 * 买入金额
	 */
	public String getRealBuyAmount(){
		// Buy and sell amounts come from different columns. Each falls back to "" on its own when
		// its stored value reads as null or empty.
		String value =  mBizDataset == null ? "" : mBizDataset.getString(
				"real_buy_amount".toLowerCase());
		if("String".equals("String")){
			String tempValue = (String) value;
			if(tempValue == null
					|| tempValue.length() <= 0){
				return "";
			}
		}

		return mBizDataset == null ? "" : mBizDataset.getString("real_buy_amount".toLowerCase());
	}

	/**
	 * 卖出金额
	 */
	public String getRealSellAmount(){
		String value =  mBizDataset == null ? "" : mBizDataset.getString(
				"real_sell_amount".toLowerCase());
		if("String".equals("String")){
			String tempValue = (String) value;
			if(tempValue == null
					|| tempValue.length() <= 0){
				return "";
			}
		}

		return mBizDataset == null ? "" : mBizDataset.getString("real_sell_amount".toLowerCase());
	}

	/**
	 * 证券账户
	 */
	public String getSdcAccount(){
		// Applies the same null-or-empty-to-"" rule to the securities account column.
		String value =  mBizDataset == null ? "" : mBizDataset.getString(
				"sdc_account".toLowerCase());
		if("String".equals("String")){
			String tempValue = (String) value;
			if(tempValue == null
					|| tempValue.length() <= 0){
				return "";
			}
		}

		return mBizDataset == null ? "" : mBizDataset.getString("sdc_account".toLowerCase());
	}

	/**
	 * 接口版本号
	 */
	public String getVersion(){
		// Also used by the no-argument constructor to seed the request. A dataset whose version
		// reads as null or empty yields "1.0.2", for example a freshly built request before any
		// version is written.
		String value =  mBizDataset == null ? "1.0.2" : mBizDataset.getString(
				"version".toLowerCase());
		if("String".equals("String")){
			String tempValue = (String) value;
			if(tempValue == null
					|| tempValue.length() <= 0){
				return "1.0.2";
			}
		}

		return mBizDataset == null ? "1.0.2" : mBizDataset.getString("version".toLowerCase());
	}
}
