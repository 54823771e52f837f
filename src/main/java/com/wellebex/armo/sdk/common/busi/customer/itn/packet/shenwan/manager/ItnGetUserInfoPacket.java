/*
 * Builds a user-info request from branch, entrust way, station, credential, mobile, sender, token
 * and version fields, then reads user id, alias, user type, open date, remark and version from the
 * reply. Setters share one pattern: add the column, append a row only when the dataset has none,
 * then write the string, so all fields land in one row. Getters return "" for a null dataset or an
 * empty value, except getVersion, which returns "1.0.2". Build a request with the no-argument
 * constructor; wrap received bytes with the byte-array constructor before calling the getters.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

public class ItnGetUserInfoPacket extends ItnManagerPacket {
    public static final int FUNCTION_ID = 848507;
    
    /**
     * The parent constructor receives the raw bytes; the function id is then set for this class.
     */
    public ItnGetUserInfoPacket(byte[] data) {
        super(data);
        this.setFunctionId(848507);
        
    }
    
    /**
     * Sets the version to the getVersion default right after construction, so the request is never
     * sent without a version column.
     */
    public ItnGetUserInfoPacket() {
        super(848507);
        
        this.setVersion(this.getVersion());
        
    }
    
    /**
     * As in every setter here, the call does nothing when mBizDataset is null, so the field is
     * then absent from the request.
     */
    public void setOpBranchNo(String opBranchNo) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("op_branch_no");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("op_branch_no", opBranchNo);
        }
    }
    
    public void setOpEntrustWay(String opEntrustWay) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("op_entrust_way");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("op_entrust_way", opEntrustWay);
        }
    }
    
    public void setOpStation(String opStation) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("op_station");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("op_station", opStation);
        }
    }
    
    public void setBranchNo(String branchNo) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("branch_no");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("branch_no", branchNo);
        }
    }
    
    /**
     * The credential is written as a plain string into the password column; nothing in this method
     * changes it before storing.
     */
    public void setPassword(String password) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("password");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("password", password);
        }
    }
    
    /**
     * Stored as a separate column next to password; this method does not check its value against
     * the password.
     */
    public void setPasswordType(String passwordType) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("password_type");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("password_type", passwordType);
        }
    }
    
    public void setMobileTel(String mobileTel) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("mobile_tel");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("mobile_tel", mobileTel);
        }
    }
    
    /**
     * Column sendercomp_id; the same column name is used in the other request classes here.
     */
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
     * Unlike the user_id setter in the other request classes, this class only reads user_id, so
     * the value comes from the reply data.
     */
    public String getUserId() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("user_id")) == null) ||
            			 (((String) mBizDataset.getString("user_id")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("user_id");
        }
    }
    /**
     * Returns "" for a null or empty alias, so an empty alias and a missing one cannot be told
     * apart.
     */
    public String getAliasName() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("alias_name")) == null) ||
            			 (((String) mBizDataset.getString("alias_name")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("alias_name");
        }
    }
    public String getUserType() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("user_type")) == null) ||
            			 (((String) mBizDataset.getString("user_type")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("user_type");
        }
    }
    /**
     * The date is returned as the stored string; no parsing or format check happens here.
     */
    public String getOpenDate() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("open_date")) == null) ||
            			 (((String) mBizDataset.getString("open_date")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("open_date");
        }
    }
    /**
     * Same null-or-empty to "" mapping as the other getters, applied to remark.
     */
    public String getRemark() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("remark")) == null) ||
            			 (((String) mBizDataset.getString("remark")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("remark");
        }
    }
    /**
     * Returns the stored version, or "1.0.2" when none is stored; the no-argument constructor
     * writes this value into the dataset.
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
