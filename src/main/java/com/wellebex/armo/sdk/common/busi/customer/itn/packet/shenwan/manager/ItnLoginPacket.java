/*
 * Builds the request for function 848501, a login, and reads the user details from its reply. The
 * no-argument constructor makes a request packet and writes the default version 1.0.2 into it. The
 * caller then sets the account, password, login way, IP and MAC addresses, station and token. Each
 * setter writes one column of a single shared dataset row. The byte-array constructor wraps reply
 * bytes, and the getters return alias name, last login date and time, user id, token, user type
 * and version. Missing values come back as "", except the version, which defaults to 1.0.2.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

public class ItnLoginPacket extends ItnManagerPacket{

    /**
     * 请求、返回信息对于的功能号
     */
    public static final int FUNCTION_ID = 848501;

    /**
     * @param pkgData
     * 根据应答包数据创建包对象
     */
    public ItnLoginPacket(byte [] pkgData){
        super(pkgData);
        // Parsing the bytes happens first; this then fixes the function number at 848501 for the
        // reply packet.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 创建请求包对象
     */
    public ItnLoginPacket() {
        super(FUNCTION_ID);
        // This reads the version, which is "1.0.2" on a new packet, and stores it. The dataset
        // therefore has its row and version column before any other setter runs.
        this.setVersion(getVersion());
    }

    /**
     * 设置 IP地址 字段值
     */
    public void setIpAddress(String value){
        // With a null dataset this setter and every other setter here are no-ops.
        if (mBizDataset != null){
            mBizDataset.addColumn("ip_address");
            // A row is appended only while the dataset is empty. After the first setter, the
            // following ones add a column but no new row.
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                mBizDataset.updateString("ip_address",value);
        }
    }

    /**
     * 设置 登录账号 字段值
     */
    public void setLoginAccount(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("login_account");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                mBizDataset.updateString("login_account",value);
        }
    }

    /**
     * 设置 登录方式 字段值
     */
    public void setLoginWay(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("login_way");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                mBizDataset.updateString("login_way",value);
        }
    }

    /**
     * 设置 MAC地址 字段值
     */
    public void setMacAddress(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("mac_address");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                mBizDataset.updateString("mac_address",value);
        }
    }

    /**
     * 设置 站点信息 字段值
     */
    public void setOpStation(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("op_station");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                mBizDataset.updateString("op_station",value);
        }
    }

    /**
     * 设置 密码 字段值
     */
    public void setPassword(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("password");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                // The password string is stored exactly as passed; nothing here transforms it.
                mBizDataset.updateString("password",value);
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
                // The same user_token column is read back by getUserToken, so on one packet the
                // two calls meet in the same cell.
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
                // This replaces the 1.0.2 written by the constructor.
                mBizDataset.updateString("version",value);
        }
    }

    /**
     * 获取 客户别名 字段值
     * @return String
     */
    public String getAliasName(){
        if(mBizDataset == null){
            return "";
        }
        String returnValue = "";
        // A null or empty alias gives "", which callers cannot tell apart from an alias the reply
        // did not include.
        returnValue = mBizDataset.getString("alias_name");
        if("String".equals("String")){
            if ( returnValue == null || returnValue.length() <= 0)
                return "";
        }
        return returnValue;
    }

    /**
     * 获取 上次登录日期 字段值
     * @return String
     */
    public String getLastLoginDate(){
        if(mBizDataset == null){
            return "";
        }
        String returnValue = "";
        // Date and time come back as two separate strings, each empty when absent. Callers must
        // combine them themselves.
        returnValue = mBizDataset.getString("last_login_date");
        if("String".equals("String")){
            if ( returnValue == null || returnValue.length() <= 0)
                return "";
        }
        return returnValue;
    }

    /**
     * 获取 上次登录时间 字段值
     * @return String
     */
    public String getLastLoginTime(){
        if(mBizDataset == null){
            return "";
        }
        String returnValue = "";
        returnValue = mBizDataset.getString("last_login_time");
        if("String".equals("String")){
            if ( returnValue == null || returnValue.length() <= 0)
                return "";
        }
        return returnValue;
    }

    /**
     * 获取 用户id 字段值
     * @return String
     */
    public String getUserId(){
        if(mBizDataset == null){
            return "";
        }
        String returnValue = "";
        // An absent user id is returned as "" rather than null.
        returnValue = mBizDataset.getString("user_id");
        if("String".equals("String")){
            if ( returnValue == null || returnValue.length() <= 0)
                return "";
        }
        return returnValue;
    }

    /**
     * 获取 token 字段值
     * @return String
     */
    public String getUserToken(){
        if(mBizDataset == null){
            return "";
        }
        String returnValue = "";
        // This reads the token from whichever dataset the packet holds, which is the reply's when
        // built from bytes.
        returnValue = mBizDataset.getString("user_token");
        if("String".equals("String")){
            if ( returnValue == null || returnValue.length() <= 0)
                return "";
        }
        return returnValue;
    }

    /**
     * 获取 用户类型 字段值
     * @return String
     */
    public String getUserType(){
        if(mBizDataset == null){
            return "";
        }
        String returnValue = "";
        returnValue = mBizDataset.getString("user_type");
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
            // When there is no dataset, or the version cell is null or empty, the method returns
            // 1.0.2 rather than "".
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
