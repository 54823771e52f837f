/*
 * Asks for one group application by its number. The no-argument constructor stamps FUNCTION_ID and
 * a version, and setApplyNo, setUserId and setUserToken write into the single row of mBizDataset.
 * The getters read the application's fields back, including business_flag, remark and
 * assess_level, which ItnGroupApplyQuery does not read. Unlike that class, the filter sent is
 * apply_no rather than verify_status. Each getter turns a missing dataset or a null or empty
 * column into "", except getVersion, which falls back to "1.0.2".
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

public class ItnGroupApplyQueryPacket extends ItnManagerPacket{
	
	public static final int FUNCTION_ID = 848558;
	
	public ItnGroupApplyQueryPacket(byte[] buffer) {
		// The function id is reset to this class's FUNCTION_ID after super(buffer) has run. The
		// version default is not applied on this path.
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
     * 默认构造函数
     */
    public ItnGroupApplyQueryPacket() {
        super(FUNCTION_ID);
        // The order matters: getVersion must run before setVersion, so that the "1.0.2" fallback
        // is what gets stored when the version column is absent or empty.
        setVersion(getVersion());
    }
    
    /**
     * 设置参数--申请单号
     * @param inApplyNo
     */
    public void setApplyNo(String inApplyNo) {
    	if (mBizDataset != null) {
        	 // apply_no is the key this request sends; ItnGroupApplyPacket.getApplyNo reads a
        	 // column of the same name.
        	 mBizDataset.addColumn("apply_no");
        	 // A new row is appended only to an empty dataset. Otherwise the value goes into the
        	 // existing row, so all setters share one row.
        	 if (mBizDataset.getRowCount() == 0) {
        		 mBizDataset.appendRow();
        	 }
             mBizDataset.updateString("apply_no", inApplyNo);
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
     * 获取申请日期
     * @return String
     */
    public String getApplyDate() {
    	if (mBizDataset == null) {
			return "";
		}
		
		if ("String".equals("String")) {
			Object obj = mBizDataset.getString("apply_date");
			String temp = (String) obj;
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
     * 获取业务提示内容（申请内容+申请状态）
     * @return String
     */
    public String getBusinessFlag() {
    	if (mBizDataset == null) {
			return "";
		}
		
		if ("String".equals("String")) {
			// business_flag is returned as one string; its parts are not split apart here.
			Object obj = mBizDataset.getString("business_flag");
			String temp = (String) obj;
			if (temp == null || temp.length() <= 0) {
				return "";
			}
		}
		
		return mBizDataset.getString("business_flag");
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
     * 获取申请理由
     * @return String
     */
    public String getRemark() {
    	if (mBizDataset == null) {
			return "";
		}
		
		if ("String".equals("String")) {
			// remark is the same column that ItnGroupApplyPacket.setRemark writes the apply reason
			// into.
			Object obj = mBizDataset.getString("remark");
			String temp = (String) obj;
			if (temp == null || temp.length() <= 0) {
				return "";
			}
		}
		
		return mBizDataset.getString("remark");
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
     * 获取申请用户风险评测背景信息
     * @return String
     */
    public String getBackgroundInfo() {
    	if (mBizDataset == null) {
			return "";
		}
		
		if ("String".equals("String")) {
			Object obj = mBizDataset.getString("background_info");
			String temp = (String) obj;
			if (temp == null || temp.length() <= 0) {
				return "";
			}
		}
		
		return mBizDataset.getString("background_info");
    }
    
    /**
     * 获取风险类型
     * @return String
     */
    public String getAssessLevel() {
    	if (mBizDataset == null) {
			return "";
		}
		
		if ("String".equals("String")) {
			// Reads the assess_level column.
			Object obj = mBizDataset.getString("assess_level");
			String temp = (String) obj;
			// An assess_level that is null or empty comes back as "", the same as when there is no
			// dataset.
			if (temp == null || temp.length() <= 0) {
				return "";
			}
		}
		
		return mBizDataset.getString("assess_level");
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
				// The "1.0.2" fallback covers a null or empty version column as well as a missing
				// dataset.
				return "1.0.2";
			}
		}
		
		return mBizDataset.getString("version");
    }

}
