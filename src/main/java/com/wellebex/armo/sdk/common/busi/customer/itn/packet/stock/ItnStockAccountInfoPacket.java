/*
 * Builds and reads the table packet for querying a customer's shareholder accounts. The
 * no-argument constructor creates a request with this class's function ID and writes version
 * "1.1.0" into it. Callers then set the certificate, branch, paging position, row count and
 * session columns. The byte-array constructor wraps a received packet and stamps the same function
 * ID on it. Getters read account columns such as stock_account, exchange_type and main_flag,
 * giving "" for null or empty values. All members share the inherited mBizDataset, and setters
 * create its single row on first use.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.stock;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.ItnPacket;

/**
 * 客户股东账户信息查询
 * <p/>
 * Field dataset{main_flag=主股东标志,position_str=定位串,version=版本号,stock_account=股东账号,exchange_type=交易板块,inst_id=营业部代码,trade_session=交易会话码,cert_id=证书ID,request_num=请求行数(上下行统一)}
 */
public class ItnStockAccountInfoPacket extends ItnPacket {

    public final static int FUNCTION_ID = 819205;

    public ItnStockAccountInfoPacket(byte[] src) {
        super(src);
        // Overrides whatever function ID the parsed bytes produced with this class's ID, so both
        // constructors end with the same ID.
        setFunctionId(FUNCTION_ID);
    }

    public ItnStockAccountInfoPacket() {
        super(FUNCTION_ID);
        // getVersion returns "1.1.0" here because the new dataset has no non-empty version yet.
        // That default is then stored as a real column, so it goes out with the request.
        setVersion(getVersion());
    }

    public void setCertId(String cert_id) {
        // When mBizDataset is null the setter does nothing at all, so a missing dataset silently
        // drops the certificate ID.
        if (mBizDataset != null) {
            mBizDataset.addColumn("cert_id");
            // A row is appended only when the row count is zero. The first setter called creates
            // the row and every later setter skips this step, so the request never grows past one
            // row through these setters.
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("cert_id", cert_id);
        }
    }

    public void setInstId(String inst_id) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("inst_id");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("inst_id", inst_id);
        }
    }

    public void setPositionStr(String position_str) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("position_str");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("position_str", position_str);
        }
    }

    /**
     * request_num is passed as a String like every other column. No numeric check happens in this
     * class, so any formatting is up to the caller.
     */
    public void setRequestNum(String request_num) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("request_num");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("request_num", request_num);
        }
    }

    public void setTradeSession(String trade_session) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("trade_session");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("trade_session", trade_session);
        }
    }

    public void setVersion(String version) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("version");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("version", version);
        }
    }

    /**
     * 获取字段：交易板块
     *
     * @return 交易板块
     */
    public String getExchangeType() {
        {
            if (mBizDataset == null) {
                return "";
            }
            // The condition compares two equal literals, so this branch is the one taken. It reads
            // the column, and a null or zero-length result gives "".
            if ("String".equals("String")) {
                String value = mBizDataset.getString("exchange_type");
                String tempValue = (String) value;
                return (tempValue == null || tempValue.length() <= 0) ? "" : mBizDataset.getString("exchange_type");
            } else
                return mBizDataset == null ? "" : mBizDataset.getString("exchange_type");
        }
    }

    /**
     * 获取字段：主股东标志
     *
     * @return 主股东标志
     */
    public String getMainFlag() {
        {
            if (mBizDataset == null) {
                return "";
            }
            if ("String".equals("String")) {
                String value = mBizDataset.getString("main_flag");
                String tempValue = (String) value;
                // main_flag has no setter and is only read. For example, a null column value
                // returns "", and "1" would come back as "1".
                return (tempValue == null || tempValue.length() <= 0) ? "" : mBizDataset.getString("main_flag");
            } else
                return mBizDataset == null ? "" : mBizDataset.getString("main_flag");
        }
    }

    /**
     * 获取字段：定位串
     *
     * @return 定位串
     */
    public String getPositionStr() {
        {
            if (mBizDataset == null) {
                return "";
            }
            if ("String".equals("String")) {
                String value = mBizDataset.getString("position_str");
                String tempValue = (String) value;
                // Reads the same column name that setPositionStr writes, with "" in place of null
                // or empty.
                return (tempValue == null || tempValue.length() <= 0) ? "" : mBizDataset.getString("position_str");
            } else
                return mBizDataset == null ? "" : mBizDataset.getString("position_str");
        }
    }

    /**
     * 获取字段：股东账号
     *
     * @return 股东账号
     */
    public String getStockAccount() {
        {
            if (mBizDataset == null) {
                return "";
            }
            if ("String".equals("String")) {
                String value = mBizDataset.getString("stock_account");
                String tempValue = (String) value;
                return (tempValue == null || tempValue.length() <= 0) ? "" : mBizDataset.getString("stock_account");
            } else
                return mBizDataset == null ? "" : mBizDataset.getString("stock_account");
        }
    }

    /**
     * 获取字段：版本号
     *
     * @return 版本号
     */
    public String getVersion() {
        {
            if (mBizDataset == null) {
                return "1.1.0";
            }
            if ("String".equals("String")) {
                String value = mBizDataset.getString("version");
                String tempValue = (String) value;
                // A version column that is missing or empty reads back as "1.1.0", the same value
                // the no-argument constructor writes.
                return (tempValue == null || tempValue.length() <= 0) ? "1.1.0" : mBizDataset.getString("version");
            } else
                return mBizDataset == null ? "1.1.0" : mBizDataset.getString("version");
        }
    }

}
