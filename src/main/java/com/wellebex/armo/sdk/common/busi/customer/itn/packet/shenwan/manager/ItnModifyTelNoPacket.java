/*
 * Builds the request for function 848508, which changes a mobile number using a verification code,
 * and reads the serial number from its reply. The request constructor stores version 1.0.2. The
 * setters then fill the code, the code id, the current and new mobile numbers, the user id and the
 * token into a single dataset row. The byte-array constructor parses a reply, and getSerialNo and
 * getVersion read from it with "" and "1.0.2" fallbacks.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

public class ItnModifyTelNoPacket extends ItnManagerPacket{

    /**
     * 请求、返回信息对于的功能号
     */
    public static final int FUNCTION_ID = 848508;

    /**
     * @param pkgData
     * 根据应答包数据创建包对象
     */
    public ItnModifyTelNoPacket(byte [] pkgData){
        super(pkgData);
        // Applied after parsing, so the reply packet always carries 848508.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 创建请求包对象
     */
    public ItnModifyTelNoPacket() {
        super(FUNCTION_ID);
        // This stores the default version and, on an empty dataset, appends the one row that every
        // later setter writes into.
        this.setVersion(getVersion());
    }

    /**
     * 设置 验证码 字段值
     */
    public void setAuthCheckCode(String value){
        // If the packet has no dataset, this call and all other setters leave it unchanged.
        if (mBizDataset != null){
            mBizDataset.addColumn("auth_check_code");
            // Only the first write on an empty dataset appends a row; later setters see one row
            // and add only their column.
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("auth_check_code",value);
        }
    }

    /**
     * 设置 验证码编号 字段值
     */
    public void setAuthcheckId(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("authcheck_id");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("authcheck_id",value);
        }
    }

    /**
     * 设置 手机号 字段值
     */
    public void setMobileTel(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("mobile_tel");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  // The current number and the new number go into separate columns, mobile_tel and
                  // new_mobile_tel.
                  mBizDataset.updateString("mobile_tel",value);
        }
    }

    /**
     * 设置 新手机号 字段值
     */
    public void setNewMobileTel(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("new_mobile_tel");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("new_mobile_tel",value);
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
                  // This replaces the 1.0.2 written during construction.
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
        // An absent serial number comes back as "", never null.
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
            // With no dataset, or a null or empty version cell, the method returns 1.0.2.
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
