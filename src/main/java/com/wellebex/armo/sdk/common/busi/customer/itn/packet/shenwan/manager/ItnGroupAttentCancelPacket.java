/*
 * Builds a request keyed by a combination code. The no-argument constructor stamps FUNCTION_ID and
 * a version, and the setters write combi_code, user_id and user_token into the single row of
 * mBizDataset. getSerialNo and getVersion read the reply columns. With no dataset, setters do
 * nothing and getters return their fallbacks: "" for serial_no and "1.0.2" for version.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

public class ItnGroupAttentCancelPacket extends ItnManagerPacket {

	public static final int FUNCTION_ID = 848556;;
	
	public ItnGroupAttentCancelPacket(byte[] buffer) {
		// The buffer is handed to super first, and setFunctionId then sets this class's
		// FUNCTION_ID. No version default is written on this path.
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
     * 默认构造函数
     */
    public ItnGroupAttentCancelPacket() {
        super(FUNCTION_ID);
        // When no version is stored, getVersion yields "1.0.2", which setVersion then writes into
        // the new row.
        setVersion(getVersion());
    }
    
    /**
     * 设置参数--组合代码
     * @param inCombiCode
     */
    public void setCombiCode(String inCombiCode) {
    	if (mBizDataset != null) {
        	 // The first setter called, in any order, appends the one row that the other setters
        	 // then reuse.
        	 mBizDataset.addColumn("combi_code");
        	 if (mBizDataset.getRowCount() == 0) {
        		 mBizDataset.appendRow();
        	 }
             mBizDataset.updateString("combi_code", inCombiCode);
        }
    }
    
    /**
     * 设置参数--用户账户
     * @param inUserId
     */
    public void setUserId(String inUserId) {
    	if (mBizDataset != null) {
        	 mBizDataset.addColumn("user_id");
        	 if (mBizDataset.getRowCount() == 0) {
        		 mBizDataset.appendRow();
        	 }
             mBizDataset.updateString("user_id", inUserId);
        }
    }
    
    /**
     * 设置参数--用户令牌
     * @param inUserToken
     */
    public void setUserToken(String inUserToken) {
    	if (mBizDataset != null) {
        	 mBizDataset.addColumn("user_token");
        	 if (mBizDataset.getRowCount() == 0) {
        		 mBizDataset.appendRow();
        	 }
             mBizDataset.updateString("user_token", inUserToken);
        }
    }
    
    /**
     * 设置参数--版本号
     */
    public void setVersion(String inVersion) {
        if (mBizDataset != null) {
       	 	mBizDataset.addColumn("version");
       	 	if (mBizDataset.getRowCount() == 0) {
       	 		mBizDataset.appendRow();
       	 	}
            mBizDataset.updateString("version", inVersion);
        }
    }
    
    /**
     * 获取申请序列号
     * @return String
     */
    public String getSerialNo() {
    	if (mBizDataset == null) {
			return "";
		}
		
		if ("String".equals("String")) {
			Object obj = mBizDataset.getString("serial_no");
			String temp = (String) obj;
			// A null or empty serial_no is reported as "", the same as when there is no dataset.
			if (temp == null || temp.length() <= 0) {
				return "";
			}
		}
		
		return mBizDataset.getString("serial_no");
    }

    /**
     * 获取版本号
     * @return String
     */
    public String getVersion() {
    	if (mBizDataset == null) {
			return "1.0.2";
		}
		
		if ("String".equals("String")) {
			Object obj = mBizDataset.getString("version");
			String temp = (String) obj;
			if (temp == null || temp.length() <= 0) {
				return "1.0.2";
			}
		}
		
		return mBizDataset.getString("version");
    }
	
}
