/*
 * Builds the group-apply request. The no-argument constructor stamps FUNCTION_ID and a version,
 * and each setter writes one string into a named column of mBizDataset. The first setter to run
 * creates the single data row, so every later value lands in that same row. getApplyNo and
 * getVersion read columns back from the same dataset and replace a null or empty value with a
 * fallback. When mBizDataset is null, setters drop their value and getters return their fallback.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

public class ItnGroupApplyPacket extends ItnManagerPacket{

	public static final int FUNCTION_ID = 848557;

	/**
	 * Builds the packet from a received buffer. The function id is set after super(buffer) has
	 * run, so this class's FUNCTION_ID is the one held. Unlike the no-argument constructor, this
	 * path writes no version default.
	 */
	public ItnGroupApplyPacket(byte[] buffer) {
		super(buffer);
		this.setFunctionId(FUNCTION_ID);
	}
	
	/**
     * 默认构造函数
     */
    public ItnGroupApplyPacket() {
        super(FUNCTION_ID);
        // getVersion runs first and yields "1.0.2" when no non-empty version is stored; setVersion
        // then writes that value, so a new request carries it unless setVersion is called again.
        setVersion(getVersion());
    }
    
    /**
     * 设置参数--投顾组合名称（组合申请）
     * @param inCombiName
     */
    public void setCombiName(String inCombiName) {
    	if (mBizDataset != null) {
        	 // The column is added before the row check. Whichever setter runs first therefore
        	 // creates the one row, appended only when the count is 0, and later setters overwrite
        	 // their column in that row.
        	 mBizDataset.addColumn("combi_name");
        	 if (mBizDataset.getRowCount() == 0) {
        		 mBizDataset.appendRow();
        	 }
             mBizDataset.updateString("combi_name", inCombiName);
        }
    }
    
    /**
     * 设置参数--申请理由（组合申请）
     * @param inRemark
     */
    public void setRemark(String inRemark) {
    	if (mBizDataset != null) {
        	 mBizDataset.addColumn("remark");
        	 if (mBizDataset.getRowCount() == 0) {
        		 mBizDataset.appendRow();
        	 }
             mBizDataset.updateString("remark", inRemark);
        }
    }
    
    /**
     * 设置参数--申请概要（组合申请）
     * @param inSummary
     */
    public void setSummary(String inSummary) {
    	if (mBizDataset != null) {
        	 mBizDataset.addColumn("summary");
        	 if (mBizDataset.getRowCount() == 0) {
        		 mBizDataset.appendRow();
        	 }
             mBizDataset.updateString("summary", inSummary);
        }
    }
    
    /**
     * 设置参数--组合标签（组合申请）
     * @param inTopicNameStr
     */
    public void setTopicNameStr(String inTopicNameStr) {
    	if (mBizDataset != null) {
        	 mBizDataset.addColumn("topic_name_str");
        	 if (mBizDataset.getRowCount() == 0) {
        		 mBizDataset.appendRow();
        	 }
             mBizDataset.updateString("topic_name_str", inTopicNameStr);
        }
    }
    
    /**
     * 设置参数--用户帐户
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
     * 设置参数--用户申请背景信息
     * @param inBackgroundInfo
     */
    public void setBackgroundInfo(String inBackgroundInfo) {
    	if (mBizDataset != null) {
        	 mBizDataset.addColumn("background_info");
        	 if (mBizDataset.getRowCount() == 0) {
        		 mBizDataset.appendRow();
        	 }
             mBizDataset.updateString("background_info", inBackgroundInfo);
        }
    }
    
    /**
     * 设置参数--风险测试答案
     * @param inAnswerTest
     */
    public void setAnswerTest(String inAnswerTest) {
    	if (mBizDataset != null) {
        	 // The column is named test_answer rather than after the method;
        	 // ItnGroupApplyQuery.getTestAnswer reads a column of that same name.
        	 mBizDataset.addColumn("test_answer");
        	 if (mBizDataset.getRowCount() == 0) {
        		 mBizDataset.appendRow();
        	 }
             mBizDataset.updateString("test_answer", inAnswerTest);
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
	 * 获取申请单号
	 * @return String
	 */
	public String getApplyNo() {
		// With no dataset, the apply number is reported as an empty string rather than null.
		if (mBizDataset == null) {
			return "";
		}
		
		if ("String".equals("String")) {
			Object obj = mBizDataset.getString("apply_no");
			String temp = (String) obj;
			// A null or zero-length column value also maps to "", so callers need no null check;
			// otherwise the column is read a second time and returned.
			if (temp == null || temp.length() <= 0) {
				return "";
			}
		}
		
		return mBizDataset.getString("apply_no");
	}
	
	 /**
	 * 获取版本号
	 * @return String
	 */
	public String getVersion() {
		if (mBizDataset == null) {
			// "1.0.2" is returned both when no dataset exists and when the version column is null
			// or empty; the constructor relies on this fallback to seed the request.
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
