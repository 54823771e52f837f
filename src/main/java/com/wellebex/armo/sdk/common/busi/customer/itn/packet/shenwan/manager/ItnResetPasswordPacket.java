/*
 * Builds a packet stamped with FUNCTION_ID that carries a user's verification code, verification
 * ID, new password and credentials, and reads back a serial number and version. The setters put
 * each value into a string column of the inherited mBizDataset, creating one row on first use. The
 * getters turn a null dataset or a missing or empty column into a default, "" for the serial
 * number and "1.0.2" for the version.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 * 重置密码
 */
public class  ItnResetPasswordPacket extends ItnManagerPacket{

	/**
	 * 交易号
	 */
	public static final int FUNCTION_ID = 848503;

    /**
	 * 构造函数<br>
	 * 可以用通过本方法将网络传过来的字节数组解析成功能包
	 * @param byteArray 产生功能包的数据
	 */
	public ItnResetPasswordPacket(byte[] byteArray) {
		super(byteArray);
		// FUNCTION_ID is applied only after the parent constructor has taken in the received
		// bytes.
		setFunctionId(FUNCTION_ID);
	}

    	/**
	 * 构造函数<br>
	 * 构造一个空的功能包，并写入默认版本号，以便发送
	 */
	public ItnResetPasswordPacket() {
		super(FUNCTION_ID);
		// This stores "1.0.2" into the new packet unless a version is already present, so a
		// freshly built packet carries a version.
		setVersion(getVersion());
	}

    
    	/**
	 *设置 - 验证码
	 * @param value 验证码         
	 */
	public void setAuthCheckCode(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("auth_check_code");
			// Only the first setter to run appends a row; later ones see a nonzero row count and
			// write into the existing data.
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("auth_check_code", value);
		}
		
	}

    
    	/**
	 *设置 - 验证ID
	 * @param value 验证ID         
	 */
	public void setAuthcheckId(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("authcheck_id");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("authcheck_id", value);
		}
		
	}

    
    	/**
	 *设置 - 新密码
	 * @param value 新密码         
	 */
	public void setNewPassword(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("new_password");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			// The new password goes into the dataset as the same kind of plain string column as
			// the other fields.
			mBizDataset.updateString("new_password", value);
		}
		
	}

    
    	/**
	 *设置 - 用户帐号
	 * @param value 用户帐号         
	 */
	public void setUserId(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("user_id");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_id", value);
		}
		
	}

    
    	/**
	 *设置 - 用户令牌
	 * @param value 用户令牌         
	 */
	public void setUserToken(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("user_token");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_token", value);
		}
		
	}

    
    	/**
	 *设置 - 版本<br>
	 * 功能包的版本号
	 * @param value 版本         
	 */
	public void setVersion(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("version");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("version", value);
		}
		
	}

    
    	/**
	 *获得 - 流水号
	 * @return 流水号，未返回时为空串         
	 */
	public String getSerialNo() {
		// The serial number is read from the packet's data, and nothing in this class sets it.
		if (mBizDataset == null)
			return "";
		if ("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("serial_no");
			// A null or empty serial_no yields "", so callers never receive null from this method,
			// whether the column is missing or blank.
			if (tempValue == null || tempValue.length() <= 0)
				return "";
		}
		return mBizDataset.getString("serial_no");
		
	}

    
    	/**
	 *获得 - 版本<br>
	 * 功能包的版本号，未设置时为"1.0.2"
	 * @return 版本         
	 */
	public String getVersion() {
		if (mBizDataset == null)
			return "1.0.2";
		if ("String".equals("String")){
			// The version falls back to "1.0.2" on null or empty; any other stored string, for
			// example "1.0.3", is returned unchanged.
			String tempValue = (String)mBizDataset.getString("version");
			if (tempValue == null || tempValue.length() <= 0)
				return "1.0.2";
		}
		return mBizDataset.getString("version");
		
	}

    }
