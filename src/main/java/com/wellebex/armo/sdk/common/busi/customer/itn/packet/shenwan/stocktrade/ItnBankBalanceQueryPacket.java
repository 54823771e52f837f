/*
 * Builds and reads a stock-trade packet with function id 332298, keeping all of its fields in the
 * inherited dataset mBizDataset. Each setter adds its named column, creates the first row if the
 * dataset has none, and stores a string there. Each getter reads a named column back and returns a
 * default when the dataset is null or the value is null or empty. The no-argument constructor
 * writes the default version into the dataset before any caller sets other fields.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade;


 
public class ItnBankBalanceQueryPacket extends ItnStockTradePacket{

	/**
	 * Function number that both constructors stamp on the packet.
	 */
	public static final int FUNCTION_ID = 332298; 

	public ItnBankBalanceQueryPacket(byte[] buffer){

		super(buffer);
		// Runs after super(buffer), so this class's id is the last one set, whatever the
		// superclass constructor assigned.
		setFunctionId(FUNCTION_ID);
	}

	public ItnBankBalanceQueryPacket(){

		super(FUNCTION_ID);
		// getVersion falls back to "1.0.2" when no version value is stored, so a new packet gets
		// "1.0.2" written into the version column of its first row. If mBizDataset is null, both
		// calls leave nothing behind.
		setVersion(getVersion());
	}
	

	public void setBankNo(String bankNo) {
		// A setter ignores its value when mBizDataset is null. The column is added first so
		// updateString has a column to write to. A row is appended only when the count is zero, so
		// the first setter creates the single row and later setters reuse it. Every setter in this
		// class follows this pattern.
		if( mBizDataset != null ){
			mBizDataset.addColumn("bank_no");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("bank_no", bankNo);
		}
	}

	public void setBankPassword(String bankPassword) {
		if( mBizDataset != null ){
			mBizDataset.addColumn("bank_password");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("bank_password", bankPassword);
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

	public void setFundPassword(String fundPassword) {
		if( mBizDataset != null ){
			mBizDataset.addColumn("fund_password");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("fund_password", fundPassword);
		}
	}

	public void setMoneyType(String moneyType) {
		if( mBizDataset != null ){
			mBizDataset.addColumn("money_type");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("money_type", moneyType);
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
	
		
	/**
	 * Returns "" when mBizDataset is null or occur_balance is null or empty, otherwise the stored
	 * string. No setter in this class writes this column, so it only has a value if the dataset
	 * received it some other way.
	 */
	public String getOccurBalance(){
		
		if( mBizDataset == null) return "";
		if( "String" .equals("String")){
			String tempValue = (String) mBizDataset.getString("occur_balance");
			if( tempValue == null || tempValue.length()<=0) return "";
		}
		return mBizDataset.getString("occur_balance");
	}
	
	public String getVersion(){
		
		// "1.0.2" is returned both for a null dataset and for an empty version, and it is the
		// value the no-argument constructor writes back.
		if( mBizDataset == null) return "1.0.2";
		if( "String" .equals("String")){
			String tempValue = (String) mBizDataset.getString("version");
			if( tempValue == null || tempValue.length()<=0) return "1.0.2";
		}
		return mBizDataset.getString("version");
	}
	
}
