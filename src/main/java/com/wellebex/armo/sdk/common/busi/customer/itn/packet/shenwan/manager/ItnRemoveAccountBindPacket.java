/*
 * Builds or reads a request packet stamped with FUNCTION_ID, either empty so it can be sent or
 * built from received bytes. Each setter writes one string column into the inherited mBizDataset,
 * first creating the column and, if the dataset has no rows yet, a row. Because of that, the
 * setters can be called in any order. The version is the only field this class reads back, and it
 * falls back to "1.0.2" when absent. Every setter does nothing when mBizDataset is null, and
 * getVersion then returns the default.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 * 请求移除绑定
 */
public class  ItnRemoveAccountBindPacket extends ItnManagerPacket{

	/**
	 * 交易号
	 */
	public static final int FUNCTION_ID = 848510;

    /**
	 * 构造函数<br>
	 * 可以用通过本方法将网络传过来的字节数组解析成功能包
	 * @param byteArray 产生功能包的数据
	 */
	public ItnRemoveAccountBindPacket(byte[] byteArray) {
		// The parent constructor handles the received bytes, and only afterwards is FUNCTION_ID
		// set, so this packet carries this class's ID.
		super(byteArray);
		setFunctionId(FUNCTION_ID);
	}

    	/**
	 * 构造函数<br>
	 * 构造一个空的功能包，并写入默认版本号，以便发送
	 */
	public ItnRemoveAccountBindPacket() {
		super(FUNCTION_ID);
		// While no version is stored, getVersion returns "1.0.2", so this line writes that default
		// into the dataset; a later setVersion call can still replace it.
		setVersion(getVersion());
	}

    
    	/**
	 *设置 - 操作分支
	 * @param value 操作分支         
	 */
	public void setOpBranchNo(String value) {
		// With no dataset, the value is dropped silently, and nothing tells the caller that the
		// field was lost.
		if (mBizDataset != null){
			mBizDataset.addColumn("op_branch_no");
			// A row is appended only when none exists: the first setter called creates it, and
			// later setters find a row and add no second one.
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_branch_no", value);
		}
		
	}

    
    	/**
	 *设置 - 委托方式
	 * @param value 委托方式         
	 */
	public void setOpEntrustWay(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("op_entrust_way");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_entrust_way", value);
		}
		
	}

    
    	/**
	 *设置 - 节点
	 * @param value 节点         
	 */
	public void setOpStation(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("op_station");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_station", value);
		}
		
	}

    
    	/**
	 *设置 - 分支机构
	 * @param value 分支机构         
	 */
	public void setBranchNo(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("branch_no");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("branch_no", value);
		}
		
	}

    
    	/**
	 *设置 - 密码
	 * @param value 密码         
	 */
	public void setPassword(String value) {
		if (mBizDataset != null){
			// The value is stored exactly as passed, as a plain string column; no transformation
			// happens here.
			mBizDataset.addColumn("password");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("password", value);
		}
		
	}

    
    	/**
	 *设置 - 密码类型
	 * @param value 密码类型         
	 */
	public void setPasswordType(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("password_type");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("password_type", value);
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
	 *设置 - 发送方标识
	 * @param value 发送方标识         
	 */
	public void setSenderCompId(String value) {
		if (mBizDataset != null){
			// The column is spelled sendercomp_id, with no underscore between sender and comp, and
			// anything reading the packet must use that exact name.
			mBizDataset.addColumn("sendercomp_id");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("sendercomp_id", value);
		}
		
	}

    
    	/**
	 *设置 - 公司标识
	 * @param value 公司标识         
	 */
	public void setCompanyId(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("company_id");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("company_id", value);
		}
		
	}

    
    	/**
	 *设置 - 业务系统编号
	 * @param value 业务系统编号         
	 */
	public void setBusinsysNo(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("businsys_no");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("businsys_no", value);
		}
		
	}

    
    	/**
	 *设置 - 业务账户
	 * @param value 业务账户         
	 */
	public void setBusinAccount(String value) {
		if (mBizDataset != null){
			mBizDataset.addColumn("busin_account");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("busin_account", value);
		}
		
	}

    
    	/**
	 *设置 - 版本<br>
	 * 功能包的版本号
	 * @param value 版本         
	 */
	public void setVersion(String value) {
		if (mBizDataset != null){
			// Null or empty values are stored as given, but getVersion will then report "1.0.2"
			// rather than the stored value.
			mBizDataset.addColumn("version");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("version", value);
		}
		
	}

    
    	/**
	 *获得 - 版本<br>
	 * 功能包的版本号，未设置时为"1.0.2"
	 * @return 版本         
	 */
	public String getVersion() {
		// A null dataset cannot hold a version, so the default is returned without touching any
		// column.
		if (mBizDataset == null)
			return "1.0.2";
		if ("String".equals("String")){
			String tempValue = (String)mBizDataset.getString("version");
			// A missing or empty stored value counts as unset; for example, after setVersion("")
			// this returns "1.0.2", while after setVersion("2.0") it returns "2.0".
			if (tempValue == null || tempValue.length() <= 0)
				return "1.0.2";
		}
		return mBizDataset.getString("version");
		
	}

    }
