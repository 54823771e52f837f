/*
 * Request and response packet for function number 700113 in subsystem 5001, reading and writing
 * string columns of the inherited mBizDataset. A request is built by the no-argument constructor,
 * which stores version "1.0.2", plus setCircleId; the fields alias_name, circle_id, file_path,
 * group_role and user_id are read through getters. Each getter returns an empty string when the
 * dataset is null or the value is null or empty, and the version getter returns "1.0.2" in those
 * cases instead.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social;

public class ItnCircleMembersQueryPacket extends ItnCircleCloudPacket {


    public static final int FUNCTION_ID = 700113;

    /**
     * Used for received bytes: the parent parses them and sets subsystem 5001, then the function
     * number is set to FUNCTION_ID.
     */
    public ItnCircleMembersQueryPacket(byte[] message) {
        super(message);
        setFunctionId(FUNCTION_ID); //700113
    }

    public ItnCircleMembersQueryPacket() {
        super(FUNCTION_ID); //700113
        setVersion(getVersion());
    }

    /**
     * 获取 暱称
     */
    public String getAliasName() {

        // Because both a missing value and an empty value come back as "", a caller cannot tell an
        // absent alias_name from a blank one.
        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("alias_name");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("alias_name");
    }

    /**
     * 获取 圈子标识
     */
    public String getCircleId() {

        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("circle_id");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("circle_id");
    }

    /**
     * 设置 圈子标识
     */
    public void setCircleId(String sCircleId) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("circle_id");
            // Creates the shared row only if the dataset is still empty; circle_id is then written
            // into that row alongside any other fields already set.
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("circle_id", sCircleId);
        }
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
     * 获取 群组角色
     */
    public String getGroupRole() {

        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("group_role");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("group_role");
    }

    /**
     * 获取 用户id
     */
    public String getUserId() {

        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("user_id");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("user_id");
    }

    /**
     * 获取 版本号 
     */
    public String getVersion() {

        // Falls back to "1.0.2", the same value the no-argument constructor writes, so a packet
        // lacking a version still reports one.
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
