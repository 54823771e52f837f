/*
 * Builds and reads the table packet for querying voting history. An outgoing request starts from
 * the no-argument constructor, which sets this class's function ID and writes version "1.1.0". The
 * caller then adds a date range, paging position, request row count, certificate, branch and
 * session through the setters, each writing into the single row of the shared mBizDataset. A
 * packet built from received bytes gets the same function ID. Its history columns, such as
 * init_date, stock_code, occur_amount and exchange_type, are read through getters that return ""
 * for null or empty values.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.stock;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.ItnPacket;

/**
 * 查询投票历史数据
 * <p/>
 * Field dataset{init_date=操作日期,stock_code=证券代码,occur_amount=成交数量,request_num=请求行数(上下行统一),position_str=定位串,inst_id=营业部代码,trade_session=交易会话,cert_id=证书ID,exchange_type=交易板块,version=版本号,start_date=起始日期,end_date=截止日期}
 */
public class ItnStockBallotHistroyPacket extends ItnPacket {

    public final static int FUNCTION_ID = 819213;

    public ItnStockBallotHistroyPacket(byte[] src) {
        super(src);
        // Stamps the function ID on the parsed packet after the base constructor runs, so it
        // matches the one the no-argument constructor sets.
        setFunctionId(FUNCTION_ID);
    }

    public ItnStockBallotHistroyPacket() {
        super(FUNCTION_ID);
        // Because no version is stored yet, getVersion falls back to "1.1.0", and setVersion
        // records it as an actual column of the outgoing row.
        setVersion(getVersion());
    }

    public void setCertId(String cert_id) {
        if (mBizDataset != null) {
            // addColumn is called on every call, before the row check, so the column is declared
            // even when a row already exists from an earlier setter.
            mBizDataset.addColumn("cert_id");
            // Appending only at a row count of zero keeps every setter writing into one row,
            // whichever setter runs first.
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("cert_id", cert_id);
        }
    }

    /**
     * Dates go in as plain strings with no parsing or range check here. start_date and end_date
     * are sent exactly as given, and nothing compares them.
     */
    public void setEndDate(String end_date) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("end_date");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("end_date", end_date);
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
     * request_num is a string column, and this class does not check it against any limit.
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

    public void setStartDate(String start_date) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("start_date");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("start_date", start_date);
        }
    }

    public void setTradeSession(String trade_session) {
        // Skipped entirely when mBizDataset is null, as in every setter here, so the session value
        // would be lost without any error.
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
            if ("String".equals("String")) {
                String value = mBizDataset.getString("exchange_type");
                String tempValue = (String) value;
                return (tempValue == null || tempValue.length() <= 0) ? "" : mBizDataset.getString("exchange_type");
            } else
                return mBizDataset == null ? "" : mBizDataset.getString("exchange_type");
        }
    }

    /**
     * 获取字段：操作日期
     *
     * @return 操作日期
     */
    public String getInitDate() {
        {
            if (mBizDataset == null) {
                return "";
            }
            if ("String".equals("String")) {
                String value = mBizDataset.getString("init_date");
                String tempValue = (String) value;
                // init_date is returned as the raw stored text, with no date parsing. It becomes
                // "" only when the value is null or zero-length.
                return (tempValue == null || tempValue.length() <= 0) ? "" : mBizDataset.getString("init_date");
            } else
                return mBizDataset == null ? "" : mBizDataset.getString("init_date");
        }
    }

    /**
     * 获取字段：成交数量
     *
     * @return 成交数量
     */
    public String getOccurAmount() {
        {
            if (mBizDataset == null) {
                return "";
            }
            if ("String".equals("String")) {
                String value = mBizDataset.getString("occur_amount");
                String tempValue = (String) value;
                // occur_amount comes back as text rather than a number. A caller summing amounts
                // must convert it and treat "" as the absent case.
                return (tempValue == null || tempValue.length() <= 0) ? "" : mBizDataset.getString("occur_amount");
            } else
                return mBizDataset == null ? "" : mBizDataset.getString("occur_amount");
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
                // Reads the same position_str column that setPositionStr writes, giving "" when it
                // is empty.
                return (tempValue == null || tempValue.length() <= 0) ? "" : mBizDataset.getString("position_str");
            } else
                return mBizDataset == null ? "" : mBizDataset.getString("position_str");
        }
    }

    /**
     * 获取字段：证券代码
     *
     * @return 证券代码
     */
    public String getStockCode() {
        {
            if (mBizDataset == null) {
                return "";
            }
            if ("String".equals("String")) {
                String value = mBizDataset.getString("stock_code");
                String tempValue = (String) value;
                // stock_code follows the same rule: null or empty becomes "", and anything else is
                // returned unchanged.
                return (tempValue == null || tempValue.length() <= 0) ? "" : mBizDataset.getString("stock_code");
            } else
                return mBizDataset == null ? "" : mBizDataset.getString("stock_code");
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
                // The version fallback is "1.1.0", not "", so a reply without a version column
                // reads as that default.
                return (tempValue == null || tempValue.length() <= 0) ? "1.1.0" : mBizDataset.getString("version");
            } else
                return mBizDataset == null ? "1.1.0" : mBizDataset.getString("version");
        }
    }

}
