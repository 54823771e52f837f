/*
 * Builds the request and reads the reply for the message whose function id is FUNCTION_ID, using a
 * business dataset inherited from ItnManagerPacket. Setters add a named column, make sure one row
 * exists and write a string into it; getters read a column back by name and turn a missing or
 * empty value into a fixed default. The no-argument constructor prepares an outgoing request with
 * a version already set, while the byte-array constructor wraps received data that the getters
 * then read. When mBizDataset is null, setters do nothing and getters return their defaults.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

public class ItnAttentGroupInfoQueryPacket extends ItnManagerPacket {
    /**
     * Same value that both constructors pass literally, so changing one of them without the others
     * makes them disagree.
     */
    public static final int FUNCTION_ID = 848552;
    
    /**
     * Hands the received bytes to the parent constructor, then sets this class's function id, so
     * the packet reports the id no matter what the parent set first.
     */
    public ItnAttentGroupInfoQueryPacket(byte[] data) {
        super(data);
        this.setFunctionId(848552);
        
    }
    
    /**
     * Passes the function id to the parent, then stores the version so that an outgoing request
     * carries one even if the caller never calls setVersion.
     */
    public ItnAttentGroupInfoQueryPacket() {
        super(848552);
        
        // getVersion yields the stored version, or "1.0.2" when none is stored yet, so on a fresh
        // packet this writes "1.0.2" into the version column; a later setVersion call replaces it.
        this.setVersion(this.getVersion());
        
    }
    
    /**
     * Each setter follows the same three steps: declare the column, make sure a row exists, then
     * write the value into it. If mBizDataset is null, the value is dropped without any error.
     */
    public void setPositionStr(String positionStr) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("position_str");
            // updateString needs a row to write into; only the first setter call on an empty
            // dataset appends one, and later calls write into that same row instead of adding
            // more.
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("position_str", positionStr);
        }
    }
    
    /**
     * Sent under the column name request_num; the value is stored as given, with no check of its
     * length or format.
     */
    public void setRequestNum(String requestNum) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("request_num");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("request_num", requestNum);
        }
    }
    
    /**
     * Writes user_id, the same column that getUserId reads, so on an outgoing packet getUserId
     * returns what was set here.
     */
    public void setUserId(String userId) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("user_id");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("user_id", userId);
        }
    }
    
    /**
     * Stored in the user_token column of the shared row together with the other request fields.
     */
    public void setUserToken(String userToken) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("user_token");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("user_token", userToken);
        }
    }
    
    /**
     * Overwrites the "1.0.2" default that the no-argument constructor stored.
     */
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
     * Every getter reads its column by name and returns "" when the dataset is null or the value
     * is null or has length zero, so callers never get null from these methods. For example, an
     * alias_name stored as "" comes back as "".
     */
    public String getAliasName() {
        if (mBizDataset == null) {
            return "";
        } else {
            // The first operand compares two equal literals and is always true, so the branch is
            // decided only by whether the column value is null or empty. The column is read twice
            // here and once more on return.
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("alias_name")) == null) ||
            			 (((String) mBizDataset.getString("alias_name")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("alias_name");
        }
    }
    public String getCombiCode() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("combi_code")) == null) ||
            			 (((String) mBizDataset.getString("combi_code")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("combi_code");
        }
    }
    public String getCombiName() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("combi_name")) == null) ||
            			 (((String) mBizDataset.getString("combi_name")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("combi_name");
        }
    }
    public String getCombiStatus() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("combi_status")) == null) ||
            			 (((String) mBizDataset.getString("combi_status")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("combi_status");
        }
    }
    public String getCreateDate() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("create_date")) == null) ||
            			 (((String) mBizDataset.getString("create_date")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("create_date");
        }
    }
    public String getFilePath() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("file_path")) == null) ||
            			 (((String) mBizDataset.getString("file_path")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("file_path");
        }
    }
    /**
     * Returned as the raw string from the dataset, with no numeric parsing, so a non-numeric value
     * passes through unchanged.
     */
    public String getFocusNum() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("focus_num")) == null) ||
            			 (((String) mBizDataset.getString("focus_num")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("focus_num");
        }
    }
    public String getFollowFlag() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("follow_flag")) == null) ||
            			 (((String) mBizDataset.getString("follow_flag")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("follow_flag");
        }
    }
    public String getFollowNum() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("follow_num")) == null) ||
            			 (((String) mBizDataset.getString("follow_num")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("follow_num");
        }
    }
    /**
     * Like the other ratio fields here, this is returned as text; unlike the week, month and year
     * ratios, its default is "" rather than "0".
     */
    public String getHoldRatio() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("hold_ratio")) == null) ||
            			 (((String) mBizDataset.getString("hold_ratio")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("hold_ratio");
        }
    }
    public String getIncomeRatio() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("income_ratio")) == null) ||
            			 (((String) mBizDataset.getString("income_ratio")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("income_ratio");
        }
    }
    public String getModifyDate() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("modify_date")) == null) ||
            			 (((String) mBizDataset.getString("modify_date")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("modify_date");
        }
    }
    public String getPositionStr() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("position_str")) == null) ||
            			 (((String) mBizDataset.getString("position_str")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("position_str");
        }
    }
    public String getBackgroundInfo() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("background_info")) == null) ||
            			 (((String) mBizDataset.getString("background_info")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("background_info");
        }
    }
    public String getAssessLevel() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("assess_level")) == null) ||
            			 (((String) mBizDataset.getString("assess_level")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("assess_level");
        }
    }
    public String getSummary() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("summary")) == null) ||
            			 (((String) mBizDataset.getString("summary")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("summary");
        }
    }
    public String getTopicNameStr() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("topic_name_str")) == null) ||
            			 (((String) mBizDataset.getString("topic_name_str")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("topic_name_str");
        }
    }
    /**
     * Reads the same user_id column that setUserId writes, so the value may be the caller's own
     * input rather than a reply field.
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
     * Defaults to "1.0.2" rather than "" when nothing is stored; the no-argument constructor
     * relies on this default to fill the version column.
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
    public String getWorthValue() {
        if (mBizDataset == null) {
            return "";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("worth_value")) == null) ||
            			 (((String) mBizDataset.getString("worth_value")).length() <= 0))) {
                return "";
            }
            return  mBizDataset.getString("worth_value");
        }
    }
    /**
     * Defaults to "0" instead of "", so callers can parse the result as a number even when it is
     * missing. For example, a null or "" week_income_ratio returns "0", while "1.5" is returned as
     * is.
     */
    public String getWeekIncomeRatio() {
        if (mBizDataset == null) {
            return "0";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("week_income_ratio")) == null) ||
            			 (((String) mBizDataset.getString("week_income_ratio")).length() <= 0))) {
                return "0";
            }
            return  mBizDataset.getString("week_income_ratio");
        }
    }
    /**
     * Same "0" default as the weekly ratio, applied to the month_income_ratio column.
     */
    public String getMonthIncomeRatio() {
        if (mBizDataset == null) {
            return "0";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("month_income_ratio")) == null) ||
            			 (((String) mBizDataset.getString("month_income_ratio")).length() <= 0))) {
                return "0";
            }
            return  mBizDataset.getString("month_income_ratio");
        }
    }
    /**
     * Same "0" default as the weekly and monthly ratios, read from year_income_ratio.
     */
    public String getYearIncomeRatio() {
        if (mBizDataset == null) {
            return "0";
        } else {
            if ((((String) "String").equals("String")) && 
            			((((String) mBizDataset.getString("year_income_ratio")) == null) ||
            			 (((String) mBizDataset.getString("year_income_ratio")).length() <= 0))) {
                return "0";
            }
            return  mBizDataset.getString("year_income_ratio");
        }
    }
    
}
