/*
 * Builds the request for function 848540, which registers a push client id for an app user, and
 * reads the serial number from the reply. The request constructor writes version 1.0.2. The
 * setters then add the alias name, app user id, businsys number, registration id, terminal type
 * and token as columns of one dataset row. The byte-array constructor parses a reply, from which
 * getSerialNo and getVersion read with defaults.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

public class ItnPushRegisterPacket extends ItnManagerPacket{

    /**
     * 请求、返回信息对于的功能号
     */
    public static final int FUNCTION_ID = 848540;

    /**
     * @param pkgData
     * 根据应答包数据创建包对象
     */
    public ItnPushRegisterPacket(byte [] pkgData){
        super(pkgData);
        // Set after the parent parses the bytes, so the reply reports 848540.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 创建请求包对象
     */
    public ItnPushRegisterPacket() {
        super(FUNCTION_ID);
        // On a new packet getVersion gives "1.0.2". Storing it here also creates the single row
        // that all later setters fill.
        this.setVersion(getVersion());
    }

    /**
     * 设置 客户别名 字段值
     */
    public void setAliasName(String value){
        // Values passed while mBizDataset is null are discarded without error.
        if (mBizDataset != null){
            mBizDataset.addColumn("alias_name");
            // A row is appended only when the dataset is empty, so the setters can run in any
            // order and still produce one row.
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("alias_name",value);
        }
    }

    /**
     * 设置 客户id 字段值
     */
    public void setAppUserId(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("app_user_id");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("app_user_id",value);
        }
    }

    /**
     * 设置 业务系统号 字段值
     */
    public void setBusinsysNo(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("businsys_no");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("businsys_no",value);
        }
    }

    /**
     * 设置 推送客户端id 字段值
     */
    public void setRegistrationId(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("registration_id");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  // The registration id is stored as given; nothing here checks that it is
                  // non-empty.
                  mBizDataset.updateString("registration_id",value);
        }
    }

    /**
     * 设置 终端类型 字段值
     */
    public void setTerminalType(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("terminal_type");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("terminal_type",value);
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
                  // Calling this after construction replaces the default 1.0.2.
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
        // A null or empty serial number is returned as "", so an empty string means the reply had
        // none.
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
            // Both a null dataset and an empty version cell return 1.0.2, the value the
            // constructor writes.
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
