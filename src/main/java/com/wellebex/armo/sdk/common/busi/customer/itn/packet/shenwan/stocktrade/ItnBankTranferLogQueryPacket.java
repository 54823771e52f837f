/*
 * Builds and reads a stock-trade packet with function id 332299 whose fields live in the inherited
 * dataset mBizDataset. Setters add a named column, append a first row when the dataset is empty
 * and store the string there. Getters read a named column and return "" (or "1.0.2" for version)
 * when the dataset is null or the value is null or empty. Besides the account and operator fields,
 * the request carries position_str and request_num. The reply side exposes bank, cancel, time,
 * balance and position columns. The no-argument constructor writes the default version first.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade;


 
public class ItnBankTranferLogQueryPacket extends ItnStockTradePacket{

	/**
	 * Function number set by both constructors; it sits between the ids of the transfer packet
	 * (332297) and the balance query packet (332298).
	 */
	public static final int FUNCTION_ID = 332299; 

	public ItnBankTranferLogQueryPacket(byte[] buffer){

		super(buffer);
		// Set after super(buffer), so this class's id is the last one assigned during
		// construction.
		setFunctionId(FUNCTION_ID);
	}

	public ItnBankTranferLogQueryPacket(){

		super(FUNCTION_ID);
		// Writes back what getVersion finds, which is "1.0.2" unless a version value is already
		// stored; with a null dataset nothing is written.
		setVersion(getVersion());
	}
	

	public void setBankNo(String bankNo) {
		// A null dataset makes this a no-op. Otherwise the column is added, a row is appended only
		// if none exists, and the value goes into that row. The first setter called therefore
		// creates the only row, and every later setter writes beside it.
		if( mBizDataset != null ){
			mBizDataset.addColumn("bank_no");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("bank_no", bankNo);
		}
	}

	public void setBranchNo(String branchNo) {
		if( mBizDataset != null ){
			mBizDataset.addColumn("branch_no");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("branch_no", branchNo);
		}
	}

	public void setClientId(String clientId) {
		if( mBizDataset != null ){
			mBizDataset.addColumn("client_id");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("client_id", clientId);
		}
	}

	public void setFundAccount(String fundAccount) {
		if( mBizDataset != null ){
			mBizDataset.addColumn("fund_account");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("fund_account", fundAccount);
		}
	}

	public void setOpBranchNo(String opBranchNo) {
		if( mBizDataset != null ){
			mBizDataset.addColumn("op_branch_no");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("op_branch_no", opBranchNo);
		}
	}

	public void setOpEntrustWay(String opEntrustWay) {
		if( mBizDataset != null ){
			mBizDataset.addColumn("op_entrust_way");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("op_entrust_way", opEntrustWay);
		}
	}

	public void setOpStation(String opStation) {
		if( mBizDataset != null ){
			mBizDataset.addColumn("op_station");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("op_station", opStation);
		}
	}

	public void setPassword(String password) {
		if( mBizDataset != null ){
			mBizDataset.addColumn("password");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("password", password);
		}
	}

	public void setPasswordType(String passwordType) {
		if( mBizDataset != null ){
			mBizDataset.addColumn("password_type");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("password_type", passwordType);
		}
	}

	/**
	 * Uses the same column name that getPositionStr reads, so on a packet built locally
	 * getPositionStr returns exactly this string.
	 */
	public void setPositionStr(String positionStr) {
		if( mBizDataset != null ){
			mBizDataset.addColumn("position_str");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("position_str", positionStr);
		}
	}

	/**
	 * Stored as a string like every other field. The code does no numeric check, so a value such
	 * as "abc" is written as given.
	 */
	public void setRequestNum(String requestNum) {
		if( mBizDataset != null ){
			mBizDataset.addColumn("request_num");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("request_num", requestNum);
		}
	}

	public void setUserToken(String userToken) {
		if( mBizDataset != null ){
			mBizDataset.addColumn("user_token");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("user_token", userToken);
		}
	}

	public void setVersion(String version) {
		if( mBizDataset != null ){
			mBizDataset.addColumn("version");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("version", version);
		}
	}
	
		
	public String getBankName(){
		
		// Shared getter pattern: a null dataset or a null or empty column value yields "". Any
		// non-empty value is returned unchanged, so callers never receive null from these getters.
		if( mBizDataset == null) return "";
		if( "String" .equals("String")){
			String tempValue = (String) mBizDataset.getString("bank_name");
			if( tempValue == null || tempValue.length()<=0) return "";
		}
		return mBizDataset.getString("bank_name");
	}
	
	public String getBankNo(){
		
		if( mBizDataset == null) return "";
		if( "String" .equals("String")){
			String tempValue = (String) mBizDataset.getString("bank_no");
			if( tempValue == null || tempValue.length()<=0) return "";
		}
		return mBizDataset.getString("bank_no");
	}
	
	public String getCancelInfo(){
		
		if( mBizDataset == null) return "";
		if( "String" .equals("String")){
			String tempValue = (String) mBizDataset.getString("cancel_info");
			if( tempValue == null || tempValue.length()<=0) return "";
		}
		return mBizDataset.getString("cancel_info");
	}
	
	public String getEntrustTime(){
		
		if( mBizDataset == null) return "";
		if( "String" .equals("String")){
			String tempValue = (String) mBizDataset.getString("entrust_time");
			if( tempValue == null || tempValue.length()<=0) return "";
		}
		return mBizDataset.getString("entrust_time");
	}
	
	public String getOccurBalance(){
		
		if( mBizDataset == null) return "";
		if( "String" .equals("String")){
			String tempValue = (String) mBizDataset.getString("occur_balance");
			if( tempValue == null || tempValue.length()<=0) return "";
		}
		return mBizDataset.getString("occur_balance");
	}
	
	/**
	 * Reads position_str, the column setPositionStr writes, so a value set on this packet is
	 * returned unless it was empty.
	 */
	public String getPositionStr(){
		
		if( mBizDataset == null) return "";
		if( "String" .equals("String")){
			String tempValue = (String) mBizDataset.getString("position_str");
			if( tempValue == null || tempValue.length()<=0) return "";
		}
		return mBizDataset.getString("position_str");
	}
	
	public String getVersion(){
		
		// Unlike the other getters, the fallback here is "1.0.2" rather than "", both for a null
		// dataset and for a missing or empty version.
		if( mBizDataset == null) return "1.0.2";
		if( "String" .equals("String")){
			String tempValue = (String) mBizDataset.getString("version");
			if( tempValue == null || tempValue.length()<=0) return "1.0.2";
		}
		return mBizDataset.getString("version");
	}
	
}
