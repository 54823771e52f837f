/*
 * Builds and reads a stock-trade packet with function id 332297, storing every field in the
 * inherited dataset mBizDataset. The setters add a named column, create the first row when the
 * dataset is empty and write the string into it. The request carries account, bank and password
 * fields, plus occur_balance and transfer_direction. The getters read error_info, error_no and
 * version, each returning a default when the dataset is null or the value is null or empty. The
 * no-argument constructor seeds the version before other setters run.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade;


 
public class ItnBankTranferPacket extends ItnStockTradePacket{

	/**
	 * Function number both constructors assign to this packet type.
	 */
	public static final int FUNCTION_ID = 332297; 

	public ItnBankTranferPacket(byte[] buffer){

		super(buffer);
		// Placed after super(buffer) so the id written here overrides whatever the superclass
		// constructor set.
		setFunctionId(FUNCTION_ID);
	}

	public ItnBankTranferPacket(){

		super(FUNCTION_ID);
		// On a new packet with no stored version, getVersion returns "1.0.2" and setVersion writes
		// it, creating the version column and the first row.
		setVersion(getVersion());
	}
	

	public void setBankNo(String bankNo) {
		// Does nothing when mBizDataset is null. addColumn comes before updateString so the named
		// column exists, and appendRow runs only on an empty dataset, so all setters fill one
		// shared row.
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

	/**
	 * The amount is kept as a string, so its format goes into the dataset unchanged; the code does
	 * no parsing or range check.
	 */
	public void setOccurBalance(String occurBalance) {
		if( mBizDataset != null ){
			mBizDataset.addColumn("occur_balance");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("occur_balance", occurBalance);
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
	 * Stored as given. The code does not check the value against any set of allowed directions.
	 */
	public void setTransferDirection(String transferDirection) {
		if( mBizDataset != null ){
			mBizDataset.addColumn("transfer_direction");
			if( mBizDataset.getRowCount() == 0 )
				mBizDataset.appendRow();
			mBizDataset.updateString("transfer_direction", transferDirection);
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
	 * Overrides the inherited getter so the error text is read from the error_info column of
	 * mBizDataset. It returns "" when the dataset is null or the column is null or empty.
	 */
	@Override
	public String getErrorInfo(){
		
		if( mBizDataset == null) return "";
		if( "String" .equals("String")){
			String tempValue = (String) mBizDataset.getString("error_info");
			if( tempValue == null || tempValue.length()<=0) return "";
		}
		return mBizDataset.getString("error_info");
	}
		
	/**
	 * Same lookup for error_no. The code is returned as a string, and "" stands for both a null
	 * dataset and a missing value.
	 */
	public String getErrorNo(){
		
		if( mBizDataset == null) return "";
		if( "String" .equals("String")){
			String tempValue = (String) mBizDataset.getString("error_no");
			if( tempValue == null || tempValue.length()<=0) return "";
		}
		return mBizDataset.getString("error_no");
	}
	
	public String getVersion(){
		
		// Defaults to "1.0.2" in both fallback cases; the no-argument constructor relies on this
		// to write an initial version.
		if( mBizDataset == null) return "1.0.2";
		if( "String" .equals("String")){
			String tempValue = (String) mBizDataset.getString("version");
			if( tempValue == null || tempValue.length()<=0) return "1.0.2";
		}
		return mBizDataset.getString("version");
	}
	
}
