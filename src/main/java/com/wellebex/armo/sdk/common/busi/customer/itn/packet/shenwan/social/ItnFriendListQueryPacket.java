/*
 * Packet for function number 700109 in subsystem 5001 that writes a user_id and version and reads
 * alias_name, file_path, friend_id and jid. Setters write into one shared row of the inherited
 * mBizDataset, appending it only when the dataset is empty; getters return "" for a null dataset
 * or a null or empty value, while getVersion returns "1.0.2" instead.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social;

public class ItnFriendListQueryPacket extends ItnCircleCloudPacket {


    public static final int FUNCTION_ID = 700109;

    /**
     * Parses received bytes through the parent, which sets subsystem 5001, then sets the function
     * number to FUNCTION_ID.
     */
    public ItnFriendListQueryPacket(byte[] message) {
        super(message);
        setFunctionId(FUNCTION_ID); //700109
    }

    public ItnFriendListQueryPacket() {
        super(FUNCTION_ID); //700109
        // Puts the default version "1.0.2" into the new packet, since getVersion falls back to
        // that default while no version value is stored.
        setVersion(getVersion());
    }

    /**
     * 获取 暱称
     */
    public String getAliasName() {

        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("alias_name");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("alias_name");
    }

    /**
     * 获取 文件路径
     */
    public String getFilePath() {

        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("file_path");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("file_path");
    }

    /**
     * 获取 好友ID
     */
    public String getFriendId() {

        // An absent friend_id and an empty one both come back as "", so callers cannot tell them
        // apart.
        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("friend_id");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("friend_id");
    }

    /**
     * 获取 好友JID
     */
    public String getJid() {

        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("jid");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("jid");
    }

    /**
     * 设置 用户ID
     */
    public void setUserId(String sUserId) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("user_id");
            // With a null dataset this setter and setVersion do nothing, so the user id is dropped
            // without any error.
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("user_id", sUserId);
        }
    }

    /**
     * 获取 版本号 
     */
    public String getVersion() {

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
