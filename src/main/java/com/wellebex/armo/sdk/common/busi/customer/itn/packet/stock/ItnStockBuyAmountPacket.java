/*
 * Builds and reads the table packet for querying how many shares can be bought. The no-argument
 * constructor creates a request with this class's function ID and a default version of "1.1.0".
 * The caller then sets account, stock code, exchange type, price, entrust type and session columns
 * through setters that share the inherited mBizDataset and create its only row on first use. A
 * packet wrapped from received bytes is stamped with the same function ID. Its enable_amount and
 * version columns are read through getters that fall back to a default on null or empty values.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.stock;

import com.wellebex.armo.sdk.common.busi.customer.itn.packet.ItnPacket;

/**
 * 买入股票可买数量
 * <p/>
 * Field dataset{stock_account=股东代码,request_num=请求行数(上下行统一),trade_session=交易会话,cert_id=证书ID,version=版本号,inst_id=营业部代码,enable_amount=可买数量,exchange_type=交易板块,entrust_price=委托价格,entrust_prop=委托类别,stock_code=证券代码}
 */
public class ItnStockBuyAmountPacket extends ItnPacket {

    public final static int FUNCTION_ID = 819207;

    public ItnStockBuyAmountPacket(byte[] src) {
        super(src);
        // Sets this class's function ID on the parsed packet, so the ID does not depend on what
        // the bytes contained.
        setFunctionId(FUNCTION_ID);
    }

    public ItnStockBuyAmountPacket() {
        super(FUNCTION_ID);
        // Stores the getVersion fallback "1.1.0" as a column, because the fresh dataset has no
        // non-empty version to return yet.
        setVersion(getVersion());
    }

    public void setCertId(String cert_id) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("cert_id");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("cert_id", cert_id);
        }
    }

    /**
     * The price is stored as a String, so no rounding or decimal conversion happens in this class.
     * Whatever text is passed is what the column holds.
     */
    public void setEntrustPrice(String entrust_price) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("entrust_price");
            // Only an empty dataset gets a new row, so calling several setters still leaves a
            // single request row.
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("entrust_price", entrust_price);
        }
    }

    public void setEntrustProp(String entrust_prop) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("entrust_prop");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("entrust_prop", entrust_prop);
        }
    }

    /**
     * exchange_type can be set on this request, whereas the two query packets in this package only
     * read it back.
     */
    public void setExchangeType(String exchange_type) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("exchange_type");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("exchange_type", exchange_type);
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

    public void setStockAccount(String stock_account) {
        // Like every setter, this does nothing when mBizDataset is null, so the account would be
        // missing from the request without any error.
        if (mBizDataset != null) {
            mBizDataset.addColumn("stock_account");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("stock_account", stock_account);
        }
    }

    public void setStockCode(String stock_code) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("stock_code");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("stock_code", stock_code);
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
     * 获取字段：可买数量
     *
     * @return 可买数量
     */
    public String getEnableAmount() {
        {
            if (mBizDataset == null) {
                return "";
            }
            if ("String".equals("String")) {
                String value = mBizDataset.getString("enable_amount");
                String tempValue = (String) value;
                // The quantity comes back as text and is "" when the column is null or empty, so a
                // caller converting it to a number must handle the empty case first.
                return (tempValue == null || tempValue.length() <= 0) ? "" : mBizDataset.getString("enable_amount");
            } else
                return mBizDataset == null ? "" : mBizDataset.getString("enable_amount");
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
                // A missing or empty version reads as "1.1.0", the value the no-argument
                // constructor writes, so a fresh request and an unversioned reply report the same
                // version.
                return (tempValue == null || tempValue.length() <= 0) ? "1.1.0" : mBizDataset.getString("version");
            } else
                return mBizDataset == null ? "1.1.0" : mBizDataset.getString("version");
        }
    }

}
