/*
 * Builds and reads a packet with function number 848500 on top of ItnManagerPacket, keeping its
 * fields as named string columns in the inherited mBizDataset. Each setter adds its column,
 * appends a row only while the dataset has none, then writes the value, so all setters share that
 * single row. The getters read the same columns and turn a missing or empty value into a fixed
 * default: an empty string for user_id and "1.0.2" for version. A null dataset makes the setters
 * do nothing and the getters return their default.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

public class ItnUserRegisterPacket extends ItnManagerPacket {


    /**
     * Passed to the parent by the no-argument constructor and set again after parsing in the
     * byte-array constructor.
     */
    public static final int FUNCTION_ID = 848500;

    /**
     * Wraps received bytes; the parent constructor runs first, then the function number is set to
     * FUNCTION_ID.
     */
    public ItnUserRegisterPacket(byte[] message) {
        super(message);
        setFunctionId(FUNCTION_ID); //848500
    }

    public ItnUserRegisterPacket() {
        super(FUNCTION_ID); //848500
        // getVersion returns "1.0.2" while no version value is stored, so a freshly built request
        // carries that version explicitly instead of leaving the column absent.
        setVersion(getVersion());
    }

    /**
     * 设置 暱称
     */
    public void setAliasName(String sAliasName) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("alias_name");
            // Appending only when the row count is zero keeps the fields in one row; the first
            // setter called creates it and later ones write into it.
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("alias_name", sAliasName);
        }
    }

    public void setAuthCheckCode(String sAuthCheckCode) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("auth_check_code");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("auth_check_code", sAuthCheckCode);
        }
    }

    public void setAuthcheckId(String sAuthcheckId) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("authcheck_id");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("authcheck_id", sAuthcheckId);
        }
    }

    public void setInviteMobile(String sInviteMobile) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("invite_mobile");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("invite_mobile", sInviteMobile);
        }
    }

    public void setMobileTel(String sMobileTel) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("mobile_tel");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("mobile_tel", sMobileTel);
        }
    }

    /**
     * 设置 密码
     */
    public void setPassword(String sPassword) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("password");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("password", sPassword);
        }
    }

    public void setSendercompId(String sSendercompId) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("sendercomp_id");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("sendercomp_id", sSendercompId);
        }
    }

    /**
     * 获取 用户id
     */
    public String getUserId() {

        // An empty string, not null, is returned both when there is no dataset and when user_id is
        // null or empty, so callers can test the result with isEmpty().
        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("user_id");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("user_id");
    }

    public void setUserToken(String sUserToken) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("user_token");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("user_token", sUserToken);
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
