/*
 * Builds a request with an auth id, a business type, a mobile number, a sender id, a token and a
 * version, and reads authcheck_id and version back from the reply. Each setter ensures its column
 * and a single row exist before writing, and each getter maps null or empty values to a default.
 * With a null mBizDataset, setters do nothing and getters return defaults.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

public class ItnGetCheckNo extends ItnManagerPacket {
    public static final int FUNCTION_ID = 848502;
    
    /**
     * Wraps received bytes through the parent constructor, then sets this class's function id.
     */
    public ItnGetCheckNo(byte[] data) {
        super(data);
        this.setFunctionId(848502);
        
    }
    
    /**
     * Stores the default version at construction so that the request has one before any setter
     * runs.
     */
    public ItnGetCheckNo() {
        super(848502);
        
        this.setVersion(this.getVersion());
        
    }
    
    public void setAuthId(String authId) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("auth_id");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("auth_id", authId);
        }
    }
    
    /**
     * The column name is authmsg_busi_type, without the underscore that the method name suggests;
     * the server-side field must match this exact string.
     */
    public void setAuthMsgBusiType(String authMsgBusiType) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("authmsg_busi_type");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("authmsg_busi_type", authMsgBusiType);
        }
    }
    
    /**
     * The number is stored as a string exactly as given; no format or length check is done here.
     */
    public void setMobileTel(String mobileTel) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("mobile_tel");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("mobile_tel", mobileTel);
        }
    }
    
    public void setSendercompId(String sendercompId) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("sendercomp_id");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("sendercomp_id", sendercompId);
        }
    }
    
    public void setUserToken(String userToken) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("user_token");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("user_token", userToken);
        }
    }
    
    public void setVersion(String version) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("version");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("version", version);
        }
    }
    
    /**
     * Reads authcheck_id from the reply and returns "" when it is missing, so callers must treat
     * "" as no value rather than test for null.
     */
    public String getAuthCheckId() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("authcheck_id")) == null) ||
            			 (((String) mBizDataset.getString("authcheck_id")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("authcheck_id");
        }
    }
    /**
     * Returns "1.0.2" when the version column is null or empty.
     */
    public String getVersion() {
        if (mBizDataset == null) {
            return "1.0.2";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("version")) == null) ||
            			 (((String) mBizDataset.getString("version")).length() <= 0))) {
                return "1.0.2";
            }
            return  mBizDataset.getString("version");
        }
    }
    
}
