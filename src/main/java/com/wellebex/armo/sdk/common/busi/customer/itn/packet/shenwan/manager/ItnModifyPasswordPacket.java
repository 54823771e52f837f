/*
 * Builds the request for function 848504, a password change, and reads the serial number from its
 * reply. The request constructor stores version 1.0.2. The setters then place the new password,
 * the old password, the user id and the token into one shared dataset row. The byte-array
 * constructor wraps a reply, and getSerialNo returns its serial number, or "" when absent.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

public class ItnModifyPasswordPacket extends ItnManagerPacket{

    /**
     * 请求、返回信息对于的功能号
     */
    public static final int FUNCTION_ID = 848504;

    /**
     * @param pkgData
     * 根据应答包数据创建包对象
     */
    public ItnModifyPasswordPacket(byte [] pkgData){
        super(pkgData);
        // The function number is fixed after parsing so the reply object reports 848504.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 创建请求包对象
     */
    public ItnModifyPasswordPacket() {
        super(FUNCTION_ID);
        // On a new request getVersion yields "1.0.2", and setVersion then creates the row and
        // stores it.
        this.setVersion(getVersion());
    }

    /**
     * 设置 新密码 字段值
     */
    public void setNewPassword(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("new_password");
            // The row is appended only when the dataset has none, so all setters share one request
            // row.
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("new_password",value);
        }
    }

    /**
     * 设置 原密码 字段值
     */
    public void setPasswordOld(String value){
        if (mBizDataset != null){
            // The old password goes into the column named "password", not "password_old". This is
            // the same column name that ItnLoginPacket uses for the login password.
            mBizDataset.addColumn("password");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("password",value);
        }
    }

    /**
     * 设置 用户id 字段值
     */
    public void setUserId(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("user_id");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("user_id",value);
        }
    }

    /**
     * 设置 token 字段值
     */
    public void setUserToken(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("user_token");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("user_token",value);
        }
    }

    /**
     * 设置 版本号 字段值
     */
    public void setVersion(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("version");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  // This overrides the constructor's 1.0.2 with the caller's value.
                  mBizDataset.updateString("version",value);
        }
    }

    /**
     * 获取 流水号 字段值
     * @return String
     */
    public String getSerialNo(){
        if(mBizDataset == null){
            return "";
        }
        String returnValue = "";
        // A null or empty serial number becomes "", so callers test for an empty string rather
        // than null.
        returnValue = mBizDataset.getString("serial_no");
        if("String".equals("String")){
            if ( returnValue == null || returnValue.length() <= 0)
                return "";
        }
        return returnValue;
    }

    /**
     * 获取 版本号 字段值
     * @return String
     */
    public String getVersion(){
        if(mBizDataset == null){
            // The default 1.0.2 applies both with no dataset and with an empty version cell.
            return "1.0.2";
        }
        String returnValue = "";
        returnValue = mBizDataset.getString("version");
        if("String".equals("String")){
            if ( returnValue == null || returnValue.length() <= 0)
                return "1.0.2";
        }
        return returnValue;
    }
}
