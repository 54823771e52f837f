/*
 * Builds the request for querying combination messages (function 848705) and reads the message
 * fields from the reply. Setters write named string columns into the inherited business dataset,
 * creating the column and a first row when needed and doing nothing if the dataset is null. The
 * no-argument constructor writes no version, so a request carries one only if setVersion is
 * called. The getters return a default ("" or "1.0.2") only when the dataset itself is null;
 * otherwise they return getString's result for the column with no empty-value fallback.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 * 组合消息查询对应的Packet类。
 * <br/>功能号：848705
 * <br/>入口参数：
 * <li>
 combi_code	组合代码
 position_str	位置字符串
 request_num	请求序号
 user_id	操作员号
 user_token	用户令牌
 version	接口版本号
 </li>
 *
 * <br>出口参数 ：
 <li>
 combi_code	组合代码
 combi_name	组合名称
 content	消息内容
 create_date	创建日期
 create_time	创建时间
 deal_date	处理日期
 deal_time	处理时间
 position_str	位置字符串
 version	接口版本号
 *</li>
 */
public class ItnGroupMessageCheckPacket  extends  ItnManagerPacket{
	/** 对应的功能号 */
	public final static int FUNCTION_ID = 848705;
	/**
	 * 用应答包的二进制数据构造。
	 *
	 * @param buffer 应答包的二进制数据
	 */
	public ItnGroupMessageCheckPacket(byte[] buffer){
		super(buffer);
		// Applied after the parent has taken the reply bytes, so the packet is tagged with 848705.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 用来生成请求包(RequestPacket)。
	 */
	public ItnGroupMessageCheckPacket(){
		super(FUNCTION_ID);
	}

    /**
     * 设置组合代码
     */
	public void setCombiCode(String combi_code){
        // When the dataset is null the call is a silent no-op. A row is appended only if the
        // dataset is empty, so the setters share that row instead of each adding its own.
        if (mBizDataset != null) {
			mBizDataset.addColumn("combi_code");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("combi_code", combi_code);
		}
	}

    /**
     * 设置位置字符串
     */
	public void setPositionStr(String position_str){
        if (mBizDataset != null) {
			mBizDataset.addColumn("position_str");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("position_str", position_str);
		}
	}

    /**
     * 设置请求序号
     */
	public void setRequestNum(String request_num){
        // request_num is passed and stored as a string, like every other input of this packet.
        if (mBizDataset != null) {
			mBizDataset.addColumn("request_num");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("request_num", request_num);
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
        if (mBizDataset != null) {
			mBizDataset.addColumn("version");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("version", version);
		}
	}


	/**
	 * 组合代码
	 */
	public String getCombiCode(){
		// This getter has no empty-value fallback: when a dataset exists, whatever getString
		// yields for combi_code is returned as is.
		return mBizDataset == null ? "" : mBizDataset.getString("combi_code".toLowerCase());
	}

	/**
	 * 组合名称
	 */
	public String getCombiName(){
		return mBizDataset == null ? "" : mBizDataset.getString("combi_name".toLowerCase());
	}

	/**
	 * 消息内容
	 */
	public String getContent(){
		return mBizDataset == null ? "" : mBizDataset.getString("content".toLowerCase());
	}

	/**
	 * 创建日期
	 */
	public String getCreateDate(){
		return mBizDataset == null ? "" : mBizDataset.getString("create_date".toLowerCase());
	}

	/**
	 * 创建时间
	 */
	public String getCreateTime(){
		return mBizDataset == null ? "" : mBizDataset.getString("create_time".toLowerCase());
	}

	/**
	 * 处理日期
	 */
	public String getDealDate(){
		// Date and time are separate string columns (deal_date and deal_time) and are read
		// independently. The same holds for create_date and create_time.
		return mBizDataset == null ? "" : mBizDataset.getString("deal_date".toLowerCase());
	}

	/**
	 * 处理时间
	 */
	public String getDealTime(){
		return mBizDataset == null ? "" : mBizDataset.getString("deal_time".toLowerCase());
	}

	/**
	 * 位置字符串
	 */
	public String getPositionStr(){
		return mBizDataset == null ? "" : mBizDataset.getString("position_str".toLowerCase());
	}

	/**
	 * 接口版本号
	 */
	public String getVersion(){
		// "1.0.2" is returned only when there is no dataset. A dataset without a version value
		// returns getString's result unchanged, not the default.
		return mBizDataset == null ? "1.0.2" : mBizDataset.getString("version".toLowerCase());
	}
}
