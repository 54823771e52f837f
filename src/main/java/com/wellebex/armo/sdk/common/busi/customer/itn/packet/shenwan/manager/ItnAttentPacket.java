/*
 * Builds a request carrying a combination code, user id, token and version, and reads back a
 * serial number and the version from the reply, all through the inherited business dataset.
 * Setters create a column, append a row if none exists and write into it; getters return a default
 * when the dataset is null or the value is null or empty.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

public class ItnAttentPacket extends ItnManagerPacket {
    public static final int FUNCTION_ID = 848555;
    
    public ItnAttentPacket(byte[] data) {
        super(data);
        this.setFunctionId(848555);
        
    }
    
    /**
     * Writes the version right after the parent constructor, so the request carries "1.0.2" unless
     * setVersion changes it later.
     */
    public ItnAttentPacket() {
        super(848555);
        
        this.setVersion(this.getVersion());
        
    }
    
    public void setCombiCode(String combiCode) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("combi_code");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("combi_code", combiCode);
        }
    }
    
    public void setUserId(String userId) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("user_id");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("user_id", userId);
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
     * Returns "" rather than null when serial_no is absent or empty.
     */
    public String getSerialNo() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("serial_no")) == null) ||
            			 (((String) mBizDataset.getString("serial_no")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("serial_no");
        }
    }
    /**
     * Falls back to "1.0.2" when no version is stored; the no-argument constructor copies this
     * value into the dataset.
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
