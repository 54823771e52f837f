/*
 * Builds an account binding request from branch, business account, system number, client, company,
 * new-account flag, sender, user and token values. These go into the single-row business dataset
 * inherited from ItnManagerPacket. Each setter adds its column, appends a row only when the
 * dataset is empty, and passes the value to updateString; with a null dataset it does nothing.
 * Version is the only field this class can read back, and the no-arg constructor seeds it with
 * "1.0.2".
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 * 账户绑定:帐号绑定信息
 *
 */
public class ItnAccountBindPacket extends ItnManagerPacket {
	
	/**
	 * 功能号:848506
	 */
	public static final int FUNCTION_ID = 848506;

	/**
	 * The superclass handles the buffer first, and the function id is set afterwards, so this
	 * packet always ends with FUNCTION_ID as its id. No version default is written here.
	 */
	public ItnAccountBindPacket(byte[] pPacketBuffer) {
		super(pPacketBuffer);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * A fresh packet with no version gets "1.0.2" from getVersion, which setVersion then stores.
	 * When mBizDataset is null, nothing is written.
	 */
	public ItnAccountBindPacket() {
		super(FUNCTION_ID);
		setVersion(getVersion());
	}

	
	/**
	 * 设置:营业部代码
	 * @param branch_no
	 */
	public void setBranchNo(String branch_no){
		// When mBizDataset is null this returns silently, as does every other setter in the class.
		if(mBizDataset != null){
			mBizDataset.addColumn("branch_no");
			// The row check runs before each update, so several setters on an empty dataset still
			// leave a single row.
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("branch_no", branch_no);
		}
	}
	/**
	 * 设置:组合代码
	 * @param busin_account
	 */
	public void setBusinAccount(String busin_account){
		if(mBizDataset != null){
			mBizDataset.addColumn("busin_account");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("busin_account", busin_account);
		}
	}
	/**
	 * 设置:分配的系统号
	 * @param businsys_no
	 */
	public void setBusinsysNo(String businsys_no){
		if(mBizDataset != null){
			mBizDataset.addColumn("businsys_no");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("businsys_no", businsys_no);
		}
	}
	/**
	 * 设置:客户代码
	 * @param client_id
	 */
	public void setClientId(String client_id){
		if(mBizDataset != null){
			mBizDataset.addColumn("client_id");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("client_id", client_id);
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
	 * 设置:是否新开户：1-新开户；2-通过路由找已存在的通道修改为主帐号；
	 * @param newacct_flag
	 */
	public void setNewacctFlag(String newacct_flag){
		// newacct_flag is stored as whatever string is passed; values outside those listed above
		// are not rejected by this class.
		if(mBizDataset != null){
			mBizDataset.addColumn("newacct_flag");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("newacct_flag", newacct_flag);
		}
	}
	/**
	 * 设置:发送方的ID
	 * @param sendercomp_id
	 */
	public void setSendercompId(String sendercomp_id){
		if(mBizDataset != null){
			mBizDataset.addColumn("sendercomp_id");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("sendercomp_id", sendercomp_id);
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
		// Besides the constructor's default, a caller can overwrite version here at any time
		// before the packet is sent.
		if(mBizDataset != null){
			mBizDataset.addColumn("version");
			if(mBizDataset.getRowCount() == 0){
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("version", version);
		}
	}
	public String getVersion(){
		// Returns "1.0.2" when the dataset is missing or the version column is null or empty;
		// otherwise it reads the column a second time and returns it.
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
