/*
 * Carries a query on group applications filtered by user and verify status. The no-argument
 * constructor stamps FUNCTION_ID and a version. The setters fill user_id, user_token,
 * verify_status and version in the single row of mBizDataset, and the getters read the application
 * fields back. Every getter maps a missing dataset or a null or empty column to "", except
 * getVersion, whose fallback is "1.0.2". When mBizDataset is null, setters write nothing, so
 * values set on such a packet are lost without any error.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

public class ItnGroupApplyQuery extends ItnManagerPacket {
	
	public static final int FUNCTION_ID = 848561;
	
	public ItnGroupApplyQuery(byte[] buffer) {
		// super(buffer) runs first, and then the function id is set to this class's FUNCTION_ID.
		// No version is written on this path.
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
     * 默认构造函数
     */
    public ItnGroupApplyQuery() {
        super(FUNCTION_ID);
        // The version is read before it is written, so on a fresh packet with nothing stored yet
        // the version column ends up holding "1.0.2".
        setVersion(getVersion());
    }
    
    /**
     * 设置参数 -- 用户账户
     * @param inUserId
     */
    public void setUserId(String inUserId) {
    	if (mBizDataset != null) {
        	 // The column is declared before the row check, so the first setter called creates the
        	 // row and all later setters overwrite their column in place.
        	 mBizDataset.addColumn("user_id");
        	 if (mBizDataset.getRowCount() == 0) {
        		 mBizDataset.appendRow();
        	 }
             mBizDataset.updateString("user_id", inUserId);
        }
    }
    
    /**
     * 设置参数 -- 用户令牌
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
     * 设置参数 -- 申请状态
     * @param inVerifyStatus
     */
    public void setVerifyStatus(String inVerifyStatus) {
    	if (mBizDataset != null) {
        	 // The value is stored as given. No check is made on its content, and a null argument
        	 // is passed straight to updateString.
        	 mBizDataset.addColumn("verify_status");
        	 if (mBizDataset.getRowCount() == 0) {
        		 mBizDataset.appendRow();
        	 }
             mBizDataset.updateString("verify_status", inVerifyStatus);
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
     * 获取申请日期
     * @return String
     */
    public String getApplyDate() {
    	// A packet without a dataset yields "" rather than null for every field except the
    	// version.
    	if (mBizDataset == null) {
			return "";
		}
		
		if ("String".equals("String")) {
			Object obj = mBizDataset.getString("apply_date");
			String temp = (String) obj;
			// Null and zero-length values collapse to the same "", so a caller cannot tell a
			// missing column from an empty one.
			if (temp == null || temp.length() <= 0) {
				return "";
			}
		}
		
		return mBizDataset.getString("apply_date");
    }
    
    /**
     * 获取申请单号
     * @return String
     */
    public String getApplyNo() {
    	if (mBizDataset == null) {
			return "";
		}
		
		if ("String".equals("String")) {
			Object obj = mBizDataset.getString("apply_no");
			String temp = (String) obj;
			if (temp == null || temp.length() <= 0) {
				return "";
			}
		}
		
		return mBizDataset.getString("apply_no");
    }
    
    /**
     * 获取申请时间 
     * @return String
     */
    public String getApplyTime() {
    	if (mBizDataset == null) {
			return "";
		}
		
		if ("String".equals("String")) {
			Object obj = mBizDataset.getString("apply_time");
			String temp = (String) obj;
			if (temp == null || temp.length() <= 0) {
				return "";
			}
		}
		
		return mBizDataset.getString("apply_time");
    }
    
    /**
     * 获取申请用户风险评测背景信息
     * @return String
     */
    public String getBackgroundInfo() {
    	if (mBizDataset == null) {
			return "";
		}
		
		if ("String".equals("String")) {
			// background_info and test_answer are the column names that ItnGroupApplyPacket writes
			// with setBackgroundInfo and setAnswerTest.
			Object obj = mBizDataset.getString("background_info");
			String temp = (String) obj;
			if (temp == null || temp.length() <= 0) {
				return "";
			}
		}
		
		return mBizDataset.getString("background_info");
    }
    
    /**
     * 获取组合名称
     * @return String
     */
    public String getCombiName() {
    	if (mBizDataset == null) {
			return "";
		}
		
		if ("String".equals("String")) {
			Object obj = mBizDataset.getString("combi_name");
			String temp = (String) obj;
			if (temp == null || temp.length() <= 0) {
				return "";
			}
		}
		
		return mBizDataset.getString("combi_name");
    }
    
    /**
     * 获取持仓股票
     * @return String
     */
    public String getPositionStr() {
    	if (mBizDataset == null) {
			return "";
		}
		
		if ("String".equals("String")) {
			// No setter in these classes writes position_str; it is only read here and in
			// ItnGroupCloseApplyQuery.
			Object obj = mBizDataset.getString("position_str");
			String temp = (String) obj;
			if (temp == null || temp.length() <= 0) {
				return "";
			}
		}
		
		return mBizDataset.getString("position_str");
    }
    
    /**
     * 获取组合简介
     * @return String
     */
    public String getSummary() {
    	if (mBizDataset == null) {
			return "";
		}
		
		if ("String".equals("String")) {
			Object obj = mBizDataset.getString("summary");
			String temp = (String) obj;
			if (temp == null || temp.length() <= 0) {
				return "";
			}
		}
	    
	    return mBizDataset.getString("summary");
    }
    
    /**
     * 获取风险评测答案
     * @return String
     */
    public String getTestAnswer() {
    	if (mBizDataset == null) {
			return "";
		}
		
		if ("String".equals("String")) {
			Object obj = mBizDataset.getString("test_answer");
			String temp = (String) obj;
			if (temp == null || temp.length() <= 0) {
				return "";
			}
		}
		
		return mBizDataset.getString("test_answer");
    }
    
    /**
     * 获取组合标签
     * @return String
     */
    public String getTopicNameStr() {
    	if (mBizDataset == null) {
			return "";
		}
		
		if ("String".equals("String")) {
			Object obj = mBizDataset.getString("topic_name_str");
			String temp = (String) obj;
			if (temp == null || temp.length() <= 0) {
				return "";
			}
		}
		
		return mBizDataset.getString("topic_name_str");
    }
    
    /**
     * 获取用户账户 
     * @return String
     */
    public String getUserId() {
    	if (mBizDataset == null) {
			return "";
		}
		
		if ("String".equals("String")) {
			// user_id is both a setter input and a getter output, and this getter returns whatever
			// the dataset holds in that column at the time of the call.
			Object obj = mBizDataset.getString("user_id");
			String temp = (String) obj;
			if (temp == null || temp.length() <= 0) {
				return "";
			}
		}
		
		return mBizDataset.getString("user_id");
    }
    
    /**
     * 获取申请状态   
     * @return String
     */
    public String getVerifyStatus() {
    	if (mBizDataset == null) {
			return "";
		}
		
		if ("String".equals("String")) {
			Object obj = mBizDataset.getString("verify_status");
			String temp = (String) obj;
			if (temp == null || temp.length() <= 0) {
				return "";
			}
		}
		
		return mBizDataset.getString("verify_status");
    }
    
    /**
     * 获取版本号
     * @return String
     */
    public String getVersion() {
    	if (mBizDataset == null) {
			// This is the only getter here with a non-empty default, "1.0.2" instead of "", and
			// the constructor uses it as the initial version.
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
