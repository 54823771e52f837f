/*
 * Builds a quote query packet (function 400) for stock trading. The no-argument constructor starts
 * a request, and the byte-array constructor wraps a received reply. Request fields go in through
 * setters; each one adds a named column to the inherited mBizDataset and writes into its single
 * row. Reply fields come out through getters that read a column by name and turn a missing
 * dataset, a null value or an empty value into an empty string. Version is the only field with
 * both a setter and a getter: the request constructor writes the getter's default back, so an
 * outgoing packet carries a version unless setVersion later overrides it.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade;

/**
 * Declares no fields of its own. All packet state lives in mBizDataset, inherited through
 * ItnStockTradePacket, so the setters and getters differ only in the column name they use.
 */
public class ItnStockQuoteQueryPacket extends ItnStockTradePacket {

    /**
     * 功能号
     */
    public final static int FUNCTION_ID = 400;


	/**
	 * 构造函数用于响应
	 */
    public ItnStockQuoteQueryPacket(byte[] buffer) {

    	// The buffer goes to ItnStockTradePacket, which also sets subsystem 1000. setFunctionId
    	// then runs afterwards, so 400 is the last function id applied.
    	super(buffer);
    	setFunctionId(FUNCTION_ID);
    }


	/**
	 * 构造函数用于请求
	 */
    public ItnStockQuoteQueryPacket() {
        // Runs through ItnStockTradePacket(int) to TablePacket(1000, 400), giving subsystem 1000
        // and function 400 in one call.
        super(FUNCTION_ID);
        // On a fresh request the version column holds no value yet, so getVersion returns "1.0.2"
        // and setVersion stores it. If mBizDataset is null, both calls do nothing and no version
        // is stored.
        setVersion(getVersion());
    }



		/**
		 * 设置 交易品种代码
	 	 */
    public void setExchangeType(String exchangeType) {
	    // Without a dataset the call has no effect and the value is not kept anywhere.
	    if(mBizDataset != null) {
	    	mBizDataset.addColumn("exchange_type");
    		// A row is appended only while the row count is zero, so after the first setter the
    		// count stays at one. For example, setExchangeType followed by setStockCode appends
    		// once, and both values go through updateString on that dataset.
    		if(mBizDataset.getRowCount() == 0)
    		mBizDataset.appendRow();
			mBizDataset.updateString("exchange_type",exchangeType);

		}
    }



		/**
		 * 设置 证券代码
	 	 */
    public void setStockCode(String stockCode) {
	    // Same column-then-row steps as setExchangeType, using the column stock_code.
	    if(mBizDataset != null) {
	    	mBizDataset.addColumn("stock_code");
    		if(mBizDataset.getRowCount() == 0)
    		mBizDataset.appendRow();
			mBizDataset.updateString("stock_code",stockCode);

		}
    }



		/**
		 * 设置 版本标识
	 	 */
    public void setVersion(String version) {
	    // Also called by the request constructor with the default version. A later call from
	    // outside writes a new value to the same version column.
	    if(mBizDataset != null) {
	    	mBizDataset.addColumn("version");
    		if(mBizDataset.getRowCount() == 0)
    		mBizDataset.appendRow();
			mBizDataset.updateString("version",version);

		}
    }






	/**
	 * 获取 成交数量
	 *
	 */
	public String getBusinessAmount() {
		// typeName is fixed to "String", so the empty check below always runs.
		String typeName = "String";
		// A packet with no dataset returns "" instead of reaching getString.
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("business_amount");
			// Null and zero-length values both map to "", so callers never receive null from this
			// getter. A present value is read from the dataset a second time on the return line.
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("business_amount");
	}



	/**
	 * 获取 成交金额
	 *
	 */
	public String getBusinessBalance() {
		// Same read-and-default steps as getBusinessAmount, using the column business_balance.
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("business_balance");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("business_balance");
	}



	/**
	 * 获取 买一量
	 *
	 */
	public String getBuyAmount1() {
		// getBuyAmount1 to getBuyAmount5 each read their own column, buy_amount1 to buy_amount5.
		// An absent or empty level returns "".
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("buy_amount1");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("buy_amount1");
	}



	/**
	 * 获取 买二量
	 *
	 */
	public String getBuyAmount2() {
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("buy_amount2");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("buy_amount2");
	}



	/**
	 * 获取 买三量
	 *
	 */
	public String getBuyAmount3() {
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("buy_amount3");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("buy_amount3");
	}



	/**
	 * 获取 买四量
	 *
	 */
	public String getBuyAmount4() {
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("buy_amount4");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("buy_amount4");
	}



	/**
	 * 获取 买五量
	 *
	 */
	public String getBuyAmount5() {
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("buy_amount5");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("buy_amount5");
	}



	/**
	 * 获取 买一价
	 *
	 */
	public String getBuyPrice1() {
		// getBuyPrice1 to getBuyPrice5 follow the same pattern over buy_price1 to buy_price5. Each
		// price is returned as the text held in the dataset, with no numeric parsing.
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("buy_price1");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("buy_price1");
	}



	/**
	 * 获取 买二价
	 *
	 */
	public String getBuyPrice2() {
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("buy_price2");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("buy_price2");
	}



	/**
	 * 获取 买三价
	 *
	 */
	public String getBuyPrice3() {
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("buy_price3");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("buy_price3");
	}



	/**
	 * 获取 买四价
	 *
	 */
	public String getBuyPrice4() {
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("buy_price4");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("buy_price4");
	}



	/**
	 * 获取 买五价
	 *
	 */
	public String getBuyPrice5() {
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("buy_price5");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("buy_price5");
	}



	/**
	 * 获取 收盘价
	 *
	 */
	public String getClosePrice() {
		// Reads close_price. The only conversion is a null or empty value becoming "".
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("close_price");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("close_price");
	}



	/**
	 * 获取 盈亏指数
	 *
	 */
	public String getExchangeIndex() {
		// Reads the column exchange_index, with the same "" fallback for a missing dataset or
		// empty value.
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("exchange_index");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("exchange_index");
	}



	/**
	 * 获取 最高
	 *
	 */
	public String getHighPrice() {
		// Reads high_price as text. A caller comparing prices numerically must parse the result
		// and handle "".
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("high_price");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("high_price");
	}



	/**
	 * 获取 最新
	 *
	 */
	public String getLastPrice() {
		// Reads last_price. Like the other getters, it returns "" when the reply carries no
		// dataset.
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("last_price");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("last_price");
	}



	/**
	 * 获取 最低
	 *
	 */
	public String getLowPrice() {
		// Reads low_price, with the same empty-string defaults.
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("low_price");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("low_price");
	}



	/**
	 * 获取 开盘价
	 *
	 */
	public String getOpenPrice() {
		// Reads open_price, with the same empty-string defaults.
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("open_price");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("open_price");
	}



	/**
	 * 获取 卖一量
	 *
	 */
	public String getSaleAmount1() {
		// getSaleAmount1 to getSaleAmount5 read sale_amount1 to sale_amount5. Each level is
		// checked on its own, so one empty level does not affect the others.
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("sale_amount1");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("sale_amount1");
	}



	/**
	 * 获取 卖二量
	 *
	 */
	public String getSaleAmount2() {
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("sale_amount2");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("sale_amount2");
	}



	/**
	 * 获取 卖三量
	 *
	 */
	public String getSaleAmount3() {
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("sale_amount3");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("sale_amount3");
	}



	/**
	 * 获取 卖四量
	 *
	 */
	public String getSaleAmount4() {
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("sale_amount4");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("sale_amount4");
	}



	/**
	 * 获取 卖五量
	 *
	 */
	public String getSaleAmount5() {
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("sale_amount5");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("sale_amount5");
	}



	/**
	 * 获取 卖一价
	 *
	 */
	public String getSalePrice1() {
		// getSalePrice1 to getSalePrice5 read sale_price1 to sale_price5, returning "" for any
		// level that is null or empty.
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("sale_price1");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("sale_price1");
	}



	/**
	 * 获取 卖二价
	 *
	 */
	public String getSalePrice2() {
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("sale_price2");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("sale_price2");
	}



	/**
	 * 获取 卖三价
	 *
	 */
	public String getSalePrice3() {
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("sale_price3");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("sale_price3");
	}



	/**
	 * 获取 卖四价
	 *
	 */
	public String getSalePrice4() {
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("sale_price4");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("sale_price4");
	}



	/**
	 * 获取 卖五价
	 *
	 */
	public String getSalePrice5() {
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("sale_price5");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("sale_price5");
	}



	/**
	 * 获取 证券利息
	 *
	 */
	public String getStockInterest() {
		// Reads stock_interest, with the same null-and-empty handling.
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("stock_interest");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("stock_interest");
	}



	/**
	 * 获取 证券名称
	 *
	 */
	public String getStockName() {
		// Reads stock_name. The value is returned exactly as stored, apart from null or empty
		// becoming "".
		String typeName = "String";
		if(mBizDataset== null) {
			return "";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("stock_name");
			if(tempValue == null|| tempValue.length() <= 0) {
				return "";
			}
		}
        return (String)mBizDataset.getString("stock_name");
	}



	/**
	 * 获取 版本标识，未设置时为默认版本
	 *
	 */
	public String getVersion() {
		// Unlike the other getters, this one falls back to "1.0.2" rather than "". The request
		// constructor depends on that default to fill the version column.
		String typeName = "String";
		if(mBizDataset== null) {
			// Returned when there is no dataset, so the request constructor's getVersion call
			// still yields a value.
			return "1.0.2";
		}
		if("String".equals(typeName)) {
			String tempValue = (String)mBizDataset.getString("version");
			if(tempValue == null|| tempValue.length() <= 0) {
				// Covers both a missing version column value and an empty one. For example, a
				// reply whose version is "" reports "1.0.2".
				return "1.0.2";
			}
		}
        // Returns the stored version unchanged when it is non-empty, such as a value a caller set
        // through setVersion.
        return (String)mBizDataset.getString("version");
	}


	}
