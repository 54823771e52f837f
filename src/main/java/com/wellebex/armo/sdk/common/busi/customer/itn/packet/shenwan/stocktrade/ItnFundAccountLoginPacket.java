/*
 * Wraps a single login request and its reply for function 331100 on top of the stock-trade packet
 * base, keeping every field as a named string column in the inherited business dataset
 * mBizDataset. One constructor stamps the function id onto a packet built from received bytes; the
 * other builds an outgoing packet and seeds its version column. Setters add their column and
 * create the first row on demand before writing, so a caller can set request fields in any order.
 * Getters read reply columns back, turning a missing dataset, a null value or an empty value into
 * "", except getVersion, which falls back to "1.0.2". If mBizDataset is null, setters silently
 * drop their values.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade;

public class ItnFundAccountLoginPacket extends ItnStockTradePacket
{

    /**
     * Used by both constructors, so packets parsed from bytes and packets built for sending report
     * the same function id.
     */
    public static final int FUNCTION_ID = 331100;

    /**
     * 本地网络包
     *
     * @param contextData byte[] 收到的网络数据
     */
    public ItnFundAccountLoginPacket(byte contextData[])
    {
        // The base constructor receives the raw bytes; whatever it does with them happens before
        // the id is set below.
        super(contextData);
        // Runs after the base constructor, so the packet ends up with 331100 whatever id the base
        // constructor may have set.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 对外网络包
     */
    public ItnFundAccountLoginPacket()
    {
        // Passes the id to the base constructor, unlike the byte-array constructor, which sets it
        // afterwards.
        super(FUNCTION_ID);
        // Copies the version back into the dataset: if getVersion finds no stored value it yields
        // "1.0.2", and setVersion writes that into the version column. An outgoing packet
        // therefore carries a version even when the caller never sets one. If mBizDataset is null
        // here, setVersion does nothing.
        setVersion(getVersion());
    }

    /**
     * 账号标识
     *
     * @param accountContent java.lang.String
     */
    public void setAccountContent(String accountContent)
    {
        // With no dataset the value is dropped without any error, so the caller cannot tell the
        // field was not stored.
        if (mBizDataset != null)
        {
            // The column is added on every call, before the row check, so a setter can run first
            // on an empty dataset.
            mBizDataset.addColumn("account_content");
            // A row is appended only when the dataset has none, so the first setter call creates
            // the row and later calls do not add more rows.
            if(mBizDataset.getRowCount()==0)
            {
                mBizDataset.appendRow();
            }
            
            // Writes after the column and row are guaranteed, which is why the add and append
            // steps must come first.
            mBizDataset.updateString("account_content", accountContent);
        }
    }

    /**
     * 指定绑定工作站
     *
     * @param authBindStation java.lang.String
     */
    public void setAuthBindStation(String authBindStation)
    {
        // Follows the same null-check, add-column, append-if-empty, update sequence as
        // setAccountContent; only the column name differs.
        if (mBizDataset != null)
        {
            mBizDataset.addColumn("auth_bind_station");
            if(mBizDataset.getRowCount()==0)
            {
                mBizDataset.appendRow();
            }
            
            mBizDataset.updateString("auth_bind_station", authBindStation);
        }
    }

    /**
     * 认证码
     *
     * @param authKey java.lang.String
     */
    public void setAuthKey(String authKey)
    {
        if (mBizDataset != null)
        {
            mBizDataset.addColumn("auth_key");
            if(mBizDataset.getRowCount()==0)
            {
                mBizDataset.appendRow();
            }
            
            mBizDataset.updateString("auth_key", authKey);
        }
    }

    /**
     * 授权产品
     *
     * @param authProductType java.lang.String
     */
    public void setAuthProductType(String authProductType)
    {
        // Same write sequence as the other setters; the product type is stored as the caller's
        // string with no check against a set of values.
        if (mBizDataset != null)
        {
            mBizDataset.addColumn("auth_product_type");
            if(mBizDataset.getRowCount()==0)
            {
                mBizDataset.appendRow();
            }
            
            mBizDataset.updateString("auth_product_type", authProductType);
        }
    }

    /**
     * 分支机构
     *
     * @param branchNo java.lang.String
     */
    public void setBranchNo(String branchNo)
    {
        // branch_no is written by this setter and also read back by getBranchNo, so the same
        // column serves as request field and reply field.
        if (mBizDataset != null)
        {
            mBizDataset.addColumn("branch_no");
            if(mBizDataset.getRowCount()==0)
            {
                mBizDataset.appendRow();
            }
            
            mBizDataset.updateString("branch_no", branchNo);
        }
    }

    /**
     * 集团客户代码
     *
     * @param compId java.lang.String
     */
    public void setCompId(String compId)
    {
        if (mBizDataset != null)
        {
            mBizDataset.addColumn("comp_id");
            if(mBizDataset.getRowCount()==0)
            {
                mBizDataset.appendRow();
            }
            
            mBizDataset.updateString("comp_id", compId);
        }
    }

    /**
     * 账号类型
     *
     * @param contentType java.lang.String
     */
    public void setContentType(String contentType)
    {
        if (mBizDataset != null)
        {
            mBizDataset.addColumn("content_type");
            if(mBizDataset.getRowCount()==0)
            {
                mBizDataset.appendRow();
            }
            
            // content_type is also readable through getContentType, which returns "" if the stored
            // value is empty.
            mBizDataset.updateString("content_type", contentType);
        }
    }

    /**
     * 登录帐号
     *
     * @param inputContent java.lang.String
     */
    public void setInputContent(String inputContent)
    {
        if (mBizDataset != null)
        {
            mBizDataset.addColumn("input_content");
            if(mBizDataset.getRowCount()==0)
            {
                mBizDataset.appendRow();
            }
            
            // The login account goes into input_content, a different column from account_content
            // set above.
            mBizDataset.updateString("input_content", inputContent);
        }
    }

    /**
     * 营业部
     *
     * @param opBranchNo java.lang.String
     */
    public void setOpBranchNo(String opBranchNo)
    {
        if (mBizDataset != null)
        {
            mBizDataset.addColumn("op_branch_no");
            if(mBizDataset.getRowCount()==0)
            {
                mBizDataset.appendRow();
            }
            
            mBizDataset.updateString("op_branch_no", opBranchNo);
        }
    }

    /**
     * 委托渠道
     *
     * @param opEntrustWay java.lang.String
     */
    public void setOpEntrustWay(String opEntrustWay)
    {
        if (mBizDataset != null)
        {
            mBizDataset.addColumn("op_entrust_way");
            if(mBizDataset.getRowCount()==0)
            {
                mBizDataset.appendRow();
            }
            
            mBizDataset.updateString("op_entrust_way", opEntrustWay);
        }
    }

    /**
     * 委托工作站
     *
     * @param opStation java.lang.String
     */
    public void setOpStation(String opStation)
    {
        if (mBizDataset != null)
        {
            mBizDataset.addColumn("op_station");
            if(mBizDataset.getRowCount()==0)
            {
                mBizDataset.appendRow();
            }
            
            mBizDataset.updateString("op_station", opStation);
        }
    }

    /**
     * 登录密码
     *
     * @param password java.lang.String
     */
    public void setPassword(String password)
    {
        // Same write sequence as the other setters; no check is made on the password before it is
        // written.
        if (mBizDataset != null)
        {
            mBizDataset.addColumn("password");
            if(mBizDataset.getRowCount()==0)
            {
                mBizDataset.appendRow();
            }
            
            // The password is stored in the dataset column exactly as given.
            mBizDataset.updateString("password", password);
        }
    }

    /**
     * 登录密码类型
     *
     * @param passwordType java.lang.String
     */
    public void setPasswordType(String passwordType)
    {
        if (mBizDataset != null)
        {
            mBizDataset.addColumn("password_type");
            if(mBizDataset.getRowCount()==0)
            {
                mBizDataset.appendRow();
            }
            
            mBizDataset.updateString("password_type", passwordType);
        }
    }

    /**
     * 功能版本号
     *
     * @param version java.lang.String
     */
    public void setVersion(String version)
    {
        // Also reached from the no-argument constructor, which passes in the value from
        // getVersion; a later call by the caller replaces that default.
        if (mBizDataset != null)
        {
            mBizDataset.addColumn("version");
            if(mBizDataset.getRowCount()==0)
            {
                mBizDataset.appendRow();
            }
            
            mBizDataset.updateString("version", version);
        }
    }

    /**
     * 账号标识
     *
     * @return java.lang.String
     */
    public String getAccountContent()
    {
        // A packet with no dataset yields "" rather than null, so callers can compare the result
        // without a null check.
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("account_content");
        // null and "" both collapse to "", so callers cannot tell a missing column from one that
        // is present but empty.
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        // Reads the column a second time instead of returning value; with no change between the
        // two reads the result is the same non-empty string.
        return mBizDataset.getString("account_content");
    }

    /**
     * 资产属性
     *
     * @return java.lang.String
     */
    public String getAssetProp()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("asset_prop");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("asset_prop");
    }

    /**
     * 银行代码
     *
     * @return java.lang.String
     */
    public String getBankNo()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        // Same read pattern as getAccountContent: "" for a null dataset, a null value or an empty
        // value.
        String value = mBizDataset.getString("bank_no");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("bank_no");
    }

    /**
     * 分支机构
     *
     * @return java.lang.String
     */
    public String getBranchNo()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("branch_no");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("branch_no");
    }

    /**
     * 客户号
     *
     * @return java.lang.String
     */
    public String getClientId()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        // Same read pattern; an empty result means the reply held no client id, not that it is
        // blank by design.
        String value = mBizDataset.getString("client_id");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("client_id");
    }

    /**
     * 客户姓名
     *
     * @return java.lang.String
     */
    public String getClientName()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("client_name");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("client_name");
    }

    /**
     * 权限标识
     *
     * @return java.lang.String
     */
    public String getClientRights()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("client_rights");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("client_rights");
    }

    /**
     * 公司名称
     *
     * @return java.lang.String
     */
    public String getCompanyName()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("company_name");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("company_name");
    }

    /**
     * 账号类型
     *
     * @return java.lang.String
     */
    public String getContentType()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        // Reads the same content_type column that setContentType writes, so before a reply arrives
        // this returns what the caller set.
        String value = mBizDataset.getString("content_type");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("content_type");
    }

    /**
     * 下属客户开通日期
     *
     * @return java.lang.String
     */
    public String getCorpBeginDate()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("corp_begin_date");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("corp_begin_date");
    }

    /**
     * 下属客户分组
     *
     * @return java.lang.String
     */
    public String getCorpClientGroup()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("corp_client_group");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("corp_client_group");
    }

    /**
     * 下属客户销户日期
     *
     * @return java.lang.String
     */
    public String getCorpEndDate()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("corp_end_date");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("corp_end_date");
    }

    /**
     * 下属客户风险承受能力
     *
     * @return java.lang.String
     */
    public String getCorpRiskLevel()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("corp_risk_level");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("corp_risk_level");
    }

    /**
     * 当前余额
     *
     * @return java.lang.String
     */
    public String getCurrentBalance()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        // Balances come back as strings; since absent values become "", a caller parsing them with
        // Double.parseDouble or new BigDecimal must check for "" first, or the parse throws
        // NumberFormatException.
        String value = mBizDataset.getString("current_balance");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("current_balance");
    }

    /**
     * 可用余额
     *
     * @return java.lang.String
     */
    public String getEnableBalance()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        // Same read pattern as getCurrentBalance, with the same need to test for "" before parsing
        // a number.
        String value = mBizDataset.getString("enable_balance");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("enable_balance");
    }

    /**
     * 错误信息
     *
     * @return java.lang.String
     */
    @Override
    public String getErrorInfo()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        // Returns "" both when there is no dataset and when error_info is empty, so an empty
        // result does not by itself show whether the call succeeded.
        String value = mBizDataset.getString("error_info");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("error_info");
    }

    /**
     * 错误号
     *
     * @return java.lang.String
     */
    public String getErrorNo()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        // The error number is returned as a string; with Integer.parseInt, "" throws
        // NumberFormatException, so test for "" before converting.
        String value = mBizDataset.getString("error_no");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("error_no");
    }

    /**
     * 市场代码
     *
     * @return java.lang.String
     */
    public String getExchangeType()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("exchange_type");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("exchange_type");
    }

    /**
     * 资金帐号
     *
     * @return java.lang.String
     */
    public String getFundAccount()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        // Same read pattern; an empty result means no fund_account value came back in the dataset.
        String value = mBizDataset.getString("fund_account");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("fund_account");
    }

    /**
     * 可用资金账号数
     *
     * @return java.lang.String
     */
    public String getFundaccountCount()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        // A count returned as text; an absent value gives "" rather than "0", so a caller treating
        // it as a number must map "" itself.
        String value = mBizDataset.getString("fundaccount_count");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("fundaccount_count");
    }

    /**
     * 下属客户最早委托日期
     *
     * @return java.lang.String
     */
    public String getInitDate()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        // Dates are passed through exactly as stored; no format or parsing is applied here.
        String value = mBizDataset.getString("init_date");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("init_date");
    }

    /**
     * 下属客户最近委托日期
     *
     * @return java.lang.String
     */
    public String getLastDate()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("last_date");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("last_date");
    }

    /**
     * 最近登录日期
     *
     * @return java.lang.String
     */
    public String getLastLoginDate()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        // Same read pattern as the other getters; date and time come from two separate columns,
        // last_login_date and last_login_time, and are never combined here.
        String value = mBizDataset.getString("last_login_date");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("last_login_date");
    }

    /**
     * 最近登录时间
     *
     * @return java.lang.String
     */
    public String getLastLoginTime()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("last_login_time");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("last_login_time");
    }

    /**
     * 最近登录渠道
     *
     * @return java.lang.String
     */
    public String getLastOpEntrustWay()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("last_op_entrust_way");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("last_op_entrust_way");
    }

    /**
     * 最后登录工作站
     *
     * @return java.lang.String
     */
    public String getLastOpStation()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("last_op_station");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("last_op_station");
    }

    /**
     * 登录次数
     *
     * @return java.lang.String
     */
    public String getLoginTimes()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        // Another count returned as text; "" rather than "0" marks an absent value.
        String value = mBizDataset.getString("login_times");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("login_times");
    }

    /**
     * 信息标志
     *
     * @return java.lang.String
     */
    public String getMessageFlag()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("message_flag");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("message_flag");
    }

    /**
     * 币种配置
     *
     * @return java.lang.String
     */
    public String getMoneyCount()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        // Read from money_count; no conversion is applied, so the caller gets the stored string or
        // "".
        String value = mBizDataset.getString("money_count");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("money_count");
    }

    /**
     * 币种类别
     *
     * @return java.lang.String
     */
    public String getMoneyType()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("money_type");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("money_type");
    }

    /**
     * 预先存储的信息
     *
     * @return java.lang.String
     */
    public String getPrestoreInfo()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        // Returned exactly as stored; an empty or absent value gives "".
        String value = mBizDataset.getString("prestore_info");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("prestore_info");
    }

    /**
     * 产品标志
     *
     * @return java.lang.String
     */
    public String getProductFlag()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("product_flag");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("product_flag");
    }

    /**
     * 当日平标志
     *
     * @return java.lang.String
     */
    public String getSquareFlag()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("square_flag");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("square_flag");
    }

    /**
     * 股票账号
     *
     * @return java.lang.String
     */
    public String getStockAccount()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("stock_account");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("stock_account");
    }

    /**
     * 系统节点 ID
     *
     * @return java.lang.String
     */
    public String getSysnodeId()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        // Same read pattern; the node id is not validated or converted here.
        String value = mBizDataset.getString("sysnode_id");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("sysnode_id");
    }

    /**
     * 系统状态
     *
     * @return java.lang.String
     */
    public String getSysStatus()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("sys_status");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("sys_status");
    }

    /**
     * 调整标志
     *
     * @return java.lang.String
     */
    public String getTabconfirmFlag()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        String value = mBizDataset.getString("tabconfirm_flag");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("tabconfirm_flag");
    }

    /**
     * 会话信息
     *
     * @return java.lang.String
     */
    public String getUserToken()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        // Read from the user_token column with the same fallback to "" when the dataset or value
        // is missing.
        String value = mBizDataset.getString("user_token");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("user_token");
    }

    /**
     * 使用标志
     *
     * @return java.lang.String
     */
    public String getValidFlag()
    {
        if (mBizDataset == null)
        {
            return "";
        }
        // Last of the getters that use "" as their fallback; only getVersion below uses a
        // different default.
        String value = mBizDataset.getString("valid_flag");
        if (value == null || value.length() <= 0)
        {
            return "";
        }
        return mBizDataset.getString("valid_flag");
    }

    /**
     * 功能版本号
     *
     * @return java.lang.String
     */
    public String getVersion()
    {
        // Unlike the other getters, a missing dataset gives "1.0.2" instead of "", which the
        // no-argument constructor relies on to seed the version.
        if (mBizDataset == null)
        {
            return "1.0.2";
        }
        String value = mBizDataset.getString("version");
        // A null or empty stored version also falls back to "1.0.2", so this method never returns
        // "".
        if (value == null || value.length() <= 0)
        {
            return "1.0.2";
        }
        // Returns the stored version when present, so a value set through setVersion takes
        // precedence over the default.
        return mBizDataset.getString("version");
    }
}
