/*
 * Builds a request packet with function number 700101 in subsystem 5001, inherited from
 * ItnCircleCloudPacket, by writing string columns into the single row of mBizDataset. Every setter
 * follows one pattern: add the column, append a row only if none exists, then store the value;
 * with a null dataset the call is silently ignored. Only getVersion reads a value back, supplying
 * "1.0.2" when none is stored.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social;

public class ItnAddCommentPacket extends ItnCircleCloudPacket {


    public static final int FUNCTION_ID = 700101;

    /**
     * Parses received bytes through the parent, which also sets subsystem 5001, then sets the
     * function number to FUNCTION_ID.
     */
    public ItnAddCommentPacket(byte[] message) {
        super(message);
        setFunctionId(FUNCTION_ID); //700101
    }

    public ItnAddCommentPacket() {
        super(FUNCTION_ID); //700101
        // Writes the default version "1.0.2" into the new packet, since getVersion falls back to
        // it while the version column holds nothing.
        setVersion(getVersion());
    }

    /**
     * 设置 暱称
     */
    public void setAliasName(String sAliasName) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("alias_name");
            // Only the first setter called on an empty dataset appends a row; the others see a row
            // count of at least one and write into that same row.
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("alias_name", sAliasName);
        }
    }

    public void setComeFrom(String sComeFrom) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("come_from");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("come_from", sComeFrom);
        }
    }

    public void setCommentContent(String sCommentContent) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("comment_content");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("comment_content", sCommentContent);
        }
    }

    public void setCommentObject(String sCommentObject) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("comment_object");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("comment_object", sCommentObject);
        }
    }

    public void setCommentType(String sCommentType) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("comment_type");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("comment_type", sCommentType);
        }
    }

    /**
     * 设置 有效标识
     */
    public void setEnable(String sEnable) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("enable");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("enable", sEnable);
        }
    }

    /**
     * 设置 顺序标识
     */
    public void setOrderIn(String sOrderIn) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("order_in");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("order_in", sOrderIn);
        }
    }

    /**
     * 设置 用户ID
     */
    public void setUserId(String sUserId) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("user_id");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("user_id", sUserId);
        }
    }

    /**
     * 获取 版本号
     */
    public String getVersion() {

        // A missing dataset, a null value and an empty string all yield "1.0.2", so this never
        // returns null or an empty string.
        if (mBizDataset == null) return "1.0.2";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("version");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "1.0.2";
        }
        return mBizDataset.getString("version");
    }

    /**
     * 设置 版本号
     */
    public void setVersion(String sVersion) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("version");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("version", sVersion);
        }
    }
}
