/*
 * Builds a query request and reads fields back from the single-row business dataset inherited from
 * ItnManagerPacket. The request filters by combination code, a date range, a position marker and a
 * request count, alongside operator, branch, password and token values. The fields read back
 * include init date, transaction types, product code, business time and price. Setters add their
 * column, append a row only when the dataset has none, and pass the string on unchanged; getters
 * return "" for a missing dataset or a null or empty value. The no-arg constructor stores the
 * default version "1.0.2", while the byte-buffer constructor only sets the function id after the
 * superclass has handled the buffer.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 * 组合持仓及调仓历史记录查询:组合持仓及组合调仓历史记录
 *
 */
public class HsItnGroupAdjustHistoryPacket extends ItnManagerPacket {
	
	/**
	 * 功能号:848706
	 */
	public static final int FUNCTION_ID = 848706;

	/**
	 * The superclass reads the buffer first, so setting the function id afterwards gives this
	 * packet FUNCTION_ID whatever that step assigned. No version default is applied on this path.
	 */
	public HsItnGroupAdjustHistoryPacket(byte[] pPacketBuffer) {
		super(pPacketBuffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * On a fresh packet with no version value, getVersion yields "1.0.2" and setVersion writes it,
	 * adding the version column and a first row if needed. When mBizDataset is null, both calls
	 * are no-ops.
	 */
	public HsItnGroupAdjustHistoryPacket() {
		super(FUNCTION_ID);
		setVersion(getVersion());
	}

	
	/**
	 * 设置:组织代码
	 * @param op_branch_no
	 */
	public void setOpBranchNo(String op_branch_no){
		// A null dataset makes every setter in this class return without storing anything and
		// without signalling it.
		if(mBizDataset != null){
			mBizDataset.addColumn("op_branch_no");
			// The row is appended only when the count is zero, so a chain of setters on an empty
			// dataset leaves one row instead of one row per call.
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_branch_no", op_branch_no);
		}
	}
	/**
	 * 设置:委托方式
	 * @param op_entrust_way
	 */
	public void setOpEntrustWay(String op_entrust_way){
		if(mBizDataset != null){
			mBizDataset.addColumn("op_entrust_way");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_entrust_way", op_entrust_way);
		}
	}
	/**
	 * 设置:站点地址
	 * @param op_station
	 */
	public void setOpStation(String op_station){
		if(mBizDataset != null){
			mBizDataset.addColumn("op_station");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_station", op_station);
		}
	}
	public void setBranchNo(String branch_no){
		if(mBizDataset != null){
			mBizDataset.addColumn("branch_no");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("branch_no", branch_no);
		}
	}
	public void setPassword(String password){
		// The password is handed to updateString as passed, next to password_type; this class does
		// not check or transform it.
		if(mBizDataset != null){
			mBizDataset.addColumn("password");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("password", password);
		}
	}
	public void setPasswordType(String password_type){
		if(mBizDataset != null){
			mBizDataset.addColumn("password_type");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("password_type", password_type);
		}
	}
	public void setUserToken(String user_token){
		if(mBizDataset != null){
			mBizDataset.addColumn("user_token");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_token", user_token);
		}
	}
	public void setCombiCode(String combi_code){
		// combi_code is both written here and read by getCombiCode. On the same packet the getter
		// returns the last value set, or "" if that value was null or empty.
		if(mBizDataset != null){
			mBizDataset.addColumn("combi_code");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("combi_code", combi_code);
		}
	}
	/**
	 * 设置:开始时间
	 * @param begin_date
	 */
	public void setBeginDate(String begin_date){
		// begin_date and end_date are plain strings; nothing in this class checks their format or
		// that the begin date precedes the end date.
		if(mBizDataset != null){
			mBizDataset.addColumn("begin_date");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("begin_date", begin_date);
		}
	}
	/**
	 * 设置:截止时间
	 * @param end_date
	 */
	public void setEndDate(String end_date){
		if(mBizDataset != null){
			mBizDataset.addColumn("end_date");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("end_date", end_date);
		}
	}
	/**
	 * 设置:标识
	 * @param position_str
	 */
	public void setPositionStr(String position_str){
		if(mBizDataset != null){
			mBizDataset.addColumn("position_str");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("position_str", position_str);
		}
	}
	/**
	 * 设置:请求笔数
	 * @param request_num
	 */
	public void setRequestNum(String request_num){
		// request_num arrives as a String, so nothing here checks that it is numeric or positive.
		if(mBizDataset != null){
			mBizDataset.addColumn("request_num");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("request_num", request_num);
		}
	}
	/**
	 * The no-arg constructor calls this with the getVersion default; a later call replaces that
	 * value in the same column.
	 */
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
	 * 获取:初始日期（委托时间）
	 */
	public String getInitDate(){
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			// Every getter reads its column twice: here to map null or empty to "", and again on
			// the return line for the value itself.
			String tempValue = (String)mBizDataset.getString("init_date");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("init_date");
	}
	/**
	 * 获取:组合代码
	 */
	public String getCombiCode(){
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("combi_code");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("combi_code");
	}
	/**
	 * 获取:组合交易类型
	 */
	public String getCombiTransType(){
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("combi_trans_type");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("combi_trans_type");
	}
	/**
	 * 获取:交易类型
	 */
	public String getAasexchType(){
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("aasexch_type");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("aasexch_type");
	}
	/**
	 * 获取:产品代码
	 */
	public String getProdCode(){
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("prod_code");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("prod_code");
	}
	/**
	 * 获取:成交时间
	 */
	public String getBusinessTime(){
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("business_time");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("business_time");
	}
	/**
	 * 获取:成交价格
	 */
	public String getBusinessPrice(){
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("business_price");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("business_price");
	}
	/**
	 * 获取:标识
	 */
	public String getPositionStr(){
		// position_str shares its column with setPositionStr. The getter returns either a value
		// set on this packet or one already present in the dataset.
		if(mBizDataset == null)
			return "";
		if("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("position_str");
			if(tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("position_str");
	}
	public String getVersion(){
		// The fallback "1.0.2" applies both when the dataset is missing and when the version
		// column is null or empty, matching what the no-arg constructor stores.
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
