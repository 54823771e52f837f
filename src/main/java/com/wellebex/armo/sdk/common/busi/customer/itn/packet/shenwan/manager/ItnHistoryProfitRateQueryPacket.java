/*
 * Builds the request for function 848703, which asks for historical income ratios over a date
 * range, and reads the ratios back from the reply. To send a request, create the packet with the
 * no-argument constructor, which stamps a default version. The setters then fill the begin date,
 * end date, combi code and token into a one-row business dataset. To read a reply, create the
 * packet with the byte-array constructor. The getters then read the income, week, month and year
 * ratios, the date and the version, and fall back to a default when the dataset or the value is
 * missing.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

public class ItnHistoryProfitRateQueryPacket extends ItnManagerPacket{

    /**
     * 请求、返回信息对于的功能号
     */
    public static final int FUNCTION_ID = 848703;

    /**
     * @param pkgData
     * 根据应答包数据创建包对象
     */
    public ItnHistoryProfitRateQueryPacket(byte [] pkgData){
        super(pkgData);
        // This runs after the parent has parsed pkgData, so the packet reports 848703 whatever
        // function number the parsing set.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 创建请求包对象
     */
    public ItnHistoryProfitRateQueryPacket() {
        super(FUNCTION_ID);
        // getVersion returns "1.0.2" when the dataset is null or holds no version, and writing
        // that back means a new request carries 1.0.2 without the caller setting it. If
        // mBizDataset is null, the setter does nothing.
        this.setVersion(getVersion());
    }

    /**
     * 设置 开始日期 字段值
     */
    public void setBeginDate(String value){
        // Without a business dataset the value is silently dropped and no error is raised.
        if (mBizDataset != null){
            mBizDataset.addColumn("begin_date");
            // Only the first field written on an empty dataset appends a row. Later setters find a
            // row count of 1 and append nothing, so the setters can be called in any order.
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("begin_date",value);
        }
    }

    /**
     * 设置 组合代码 字段值
     */
    public void setCombiCode(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("combi_code");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("combi_code",value);
        }
    }

    /**
     * 设置 结束日期 字段值
     */
    public void setEndDate(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("end_date");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("end_date",value);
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
                  // This overwrites the 1.0.2 that the constructor stored, so call it after
                  // construction to send another version.
                  mBizDataset.updateString("version",value);
        }
    }

    /**
     * 获取 历史收益率 字段值
     * @return String
     */
    public String getIncomeRatio(){
        if(mBizDataset == null){
            return "";
        }
        String returnValue = "";
        // A null value and a zero-length value both end up as "", so callers never get null.
        returnValue = mBizDataset.getString("income_ratio");
        if("String".equals("String")){
            if ( returnValue == null || returnValue.length() <= 0)
                return "";
        }
        return returnValue;
    }

    /**
     * 获取 日期 字段值
     * @return String
     */
    public String getInitDate(){
        if(mBizDataset == null){
            return "";
        }
        String returnValue = "";
        returnValue = mBizDataset.getString("init_date");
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
            // The default 1.0.2 matches the value the request constructor writes.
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

    /**
     * 获取 周收益率 字段值
     * @return String
     */
    public String getWeekIncomeRatio(){
        if(mBizDataset == null){
            // Ratios default to "0" rather than "". An empty week ratio in the reply therefore
            // reads exactly like a real zero.
            return "0";
        }
        String returnValue = "";
        returnValue = mBizDataset.getString("week_income_ratio");
        if("String".equals("String")){
            if ( returnValue == null || returnValue.length() <= 0)
                return "0";
        }
        return returnValue;
    }

    /**
     * 获取 月收益率 字段值
     * @return String
     */
    public String getMonthIncomeRatio(){
        if(mBizDataset == null){
            return "0";
        }
        String returnValue = "";
        returnValue = mBizDataset.getString("month_income_ratio");
        // This has the same fallback as the week ratio: a null dataset or a null or empty month
        // value gives "0".
        if("String".equals("String")){
            if ( returnValue == null || returnValue.length() <= 0)
                return "0";
        }
        return returnValue;
    }

    /**
     * 获取 年收益率 字段值
     * @return String
     */
    public String getYearIncomeRatio(){
        if(mBizDataset == null){
            return "0";
        }
        String returnValue = "";
        returnValue = mBizDataset.getString("year_income_ratio");
        // A missing year ratio also returns "0", so callers that parse it as a number never see an
        // empty string.
        if("String".equals("String")){
            if ( returnValue == null || returnValue.length() <= 0)
                return "0";
        }
        return returnValue;
    }
}
