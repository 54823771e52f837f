/*
 * Builds the request for function 848512, an application carrying broker and identity-document
 * details, and reads the application number from the reply. The no-argument constructor creates
 * the request and stores version 1.0.2. Then the broker account and name, company id, document
 * kind, number and validity dates, user id and token are each written into one dataset row. The
 * byte-array constructor parses a reply, from which getApplyNo and getVersion read their values
 * with fallbacks.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

public class ItnManagerApplyPacket extends ItnManagerPacket{

    /**
     * 请求、返回信息对于的功能号
     */
    public static final int FUNCTION_ID = 848512;

    /**
     * @param pkgData
     * 根据应答包数据创建包对象
     */
    public ItnManagerApplyPacket(byte [] pkgData){
        super(pkgData);
        // Set after parsing, so the reply packet reports 848512 regardless of what the bytes held.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 创建请求包对象
     */
    public ItnManagerApplyPacket() {
        super(FUNCTION_ID);
        // getVersion falls back to "1.0.2" on an empty dataset, so this line stores that default
        // and creates the single row.
        this.setVersion(getVersion());
    }

    /**
     * 设置 经纪人账号 字段值
     */
    public void setBrokerAccount(String value){
        // Nothing is stored when mBizDataset is null, and no error tells the caller.
        if (mBizDataset != null){
            mBizDataset.addColumn("broker_account");
            // A row is appended only if none exists yet. Whichever setter runs first creates it,
            // so the order of setter calls does not matter.
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("broker_account",value);
        }
    }

    /**
     * 设置 经纪人姓名 字段值
     */
    public void setBrokerName(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("broker_name");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("broker_name",value);
        }
    }

    /**
     * 设置 公司编号 字段值
     */
    public void setCompanyId(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("company_id");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("company_id",value);
        }
    }

    /**
     * 设置 证件开始日期 字段值
     */
    public void setIdBegindate(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("id_begindate");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  // The begin and end dates are passed through as plain strings; no format or
                  // ordering check is made here.
                  mBizDataset.updateString("id_begindate",value);
        }
    }

    /**
     * 设置 证件结束日期 字段值
     */
    public void setIdEnddate(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("id_enddate");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("id_enddate",value);
        }
    }

    /**
     * 设置 证件类别 字段值
     */
    public void setIdKind(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("id_kind");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  // The document kind is written as given; nothing here checks it against the
                  // document number.
                  mBizDataset.updateString("id_kind",value);
        }
    }

    /**
     * 设置 证件号码 字段值
     */
    public void setIdNo(String value){
        if (mBizDataset != null){
            mBizDataset.addColumn("id_no");
            if (mBizDataset.getRowCount() == 0)
            mBizDataset.appendRow();
                  mBizDataset.updateString("id_no",value);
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
                  // Calling this after construction replaces the default 1.0.2.
                  mBizDataset.updateString("version",value);
        }
    }

    /**
     * 获取 申请号 字段值
     * @return String
     */
    public String getApplyNo(){
        if(mBizDataset == null){
            return "";
        }
        String returnValue = "";
        // A null or empty application number is returned as "", so an empty result means the reply
        // carried none.
        returnValue = mBizDataset.getString("apply_no");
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
            // The version defaults to 1.0.2 both when the dataset is null and when the cell is
            // empty.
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
