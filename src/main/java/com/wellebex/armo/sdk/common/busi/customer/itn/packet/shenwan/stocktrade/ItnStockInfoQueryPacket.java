/*
 * Builds request packets for function 333050 and reads fields from the reply, holding every value
 * as a string column in the inherited mBizDataset. Each setter adds a named column, makes sure the
 * dataset has at least one row, then writes the value. Each getter reads a named column and turns
 * a null or empty result into a default. Setters and getters share one dataset, so columns such as
 * stock_code or position_str have both a setter and a getter working on the same name. The
 * no-argument constructor seeds the version column, while the byte-array constructor leaves the
 * columns to the parent's handling of the buffer.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade;

/**
 * Adds no fields of its own; all state lives in the parent's mBizDataset, which every method here
 * checks for null before use.
 */
public class ItnStockInfoQueryPacket extends com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.stocktrade.ItnStockTradePacket  {

	/**
	 * Passed to the parent by the no-argument constructor and set again after a buffer is handed
	 * in, so both ways of building the packet carry this function id.
	 */
	public final static int FUNCTION_ID	= 333050;

	/**
	 * Hands received bytes to the parent; the getters below then read whatever columns end up in
	 * mBizDataset.
	 */
	public ItnStockInfoQueryPacket(byte[] buff) {
		super(buff);
		// Runs after super(buff), so this id stands regardless of what the parent assigned while
		// handling the buffer.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * Used when composing a request; the setters then fill in the input columns one by one.
	 */
	public ItnStockInfoQueryPacket() {
		super(FUNCTION_ID);
		// getVersion falls back to "1.0.2" when the dataset is null or has no version, so a fresh
		// packet gets that string written into its version column; if mBizDataset is null both
		// calls do nothing and no column is added.
		this.setVersion(getVersion());
	}

	/**
	 * Each setter follows the same three steps and does nothing at all when mBizDataset is null,
	 * so the value is dropped without any error.
	 */
	public void setBranchNo(String branchNo) {
		if (mBizDataset != null) {
			// addColumn is called on every invocation, including repeat calls to the same setter.
			mBizDataset.addColumn("branch_no");
			// Without a row, updateString would have nothing to write into; only the first setter
			// called on an empty dataset appends one, so later setters share that row instead of
			// adding more.
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			// The value is stored as given, including null or empty strings; no check is made
			// here.
			mBizDataset.updateString("branch_no", branchNo);
		}
	}

	public void setClientId(String clientId) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("client_id");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("client_id", clientId);
		}
	}

	public void setExchangeType(String exchangeType) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("exchange_type");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("exchange_type", exchangeType);
		}
	}

	public void setFundAccount(String fundAccount) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("fund_account");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("fund_account", fundAccount);
		}
	}

	public void setOpBranchNo(String opBranchNo) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("op_branch_no");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_branch_no", opBranchNo);
		}
	}

	public void setOpEntrustWay(String opEntrustWay) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("op_entrust_way");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_entrust_way", opEntrustWay);
		}
	}

	public void setOpStation(String opStation) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("op_station");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_station", opStation);
		}
	}

	public void setPassword(String password) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("password");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("password", password);
		}
	}

	public void setPasswordType(String passwordType) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("password_type");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("password_type", passwordType);
		}
	}

	/**
	 * The same position_str column is read back by getPositionStr.
	 */
	public void setPositionStr(String positionStr) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("position_str");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("position_str", positionStr);
		}
	}

	public void setQueryDirection(String queryDirection) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("query_direction");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("query_direction", queryDirection);
		}
	}

	public void setQueryMode(String queryMode) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("query_mode");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("query_mode", queryMode);
		}
	}

	public void setRequestNum(String requestNum) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("request_num");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("request_num", requestNum);
		}
	}

	public void setStockAccount(String stockAccount) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("stock_account");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("stock_account", stockAccount);
		}
	}

	public void setStockCode(String stockCode) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("stock_code");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("stock_code", stockCode);
		}
	}

	public void setUserToken(String userToken) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("user_token");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_token", userToken);
		}
	}

	/**
	 * Called by the no-argument constructor with the result of getVersion; callers can replace it
	 * afterwards with any string.
	 */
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
     * 	期初数量
     */
	public String getBeginAmount() {
		// A packet with no dataset yields "" for every field rather than throwing, so callers
		// cannot tell a missing dataset from an empty field.
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("begin_amount");
		// Null and zero-length values both become "": a column holding null or "" returns "", and
		// one holding "100" returns "100" unchanged.
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	更正数量
     */
	public String getCorrectAmount() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("correct_amount");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	成本价
     */
	public String getCostPrice() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("cost_price");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	当前数量
     */
	public String getCurrentAmount() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("current_amount");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	摘牌日期
     */
	public String getDelistDate() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("delist_date");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	摘牌区分
     */
	public String getDelistFlag() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("delist_flag");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	可用数量
     */
	public String getEnableAmount() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("enable_amount");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	交易所类别
     */
	public String getExchangeType() {
		if (mBizDataset == null) {
			return "";
		}
		// Reads the same exchange_type column that setExchangeType writes.
		String value = mBizDataset.getString("exchange_type");
		return (value == null || value.length() <= 0) ? "" : value;
	}

	/**
	 * Reads hand_flag with the same fallback as the other getters, returning "" when the dataset
	 * or the value is missing.
	 */
	public String getHandFlag() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("hand_flag");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	参考盈亏
     */
	public String getIncomeBalance() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("income_balance");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	最新价
     */
	public String getLastPrice() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("last_price");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	参考市值
     */
	public String getMarketValue() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("market_value");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	每股面值
     */
	public String getParValue() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("par_value");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	定位串
     */
	public String getPositionStr() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("position_str");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	实际买入数量
     */
	public String getRealBuyAmount() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("real_buy_amount");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	实际买入金额
     */
	public String getRealBuyBalance() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("real_buy_balance");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	实际卖出数量
     */
	public String getRealSellAmount() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("real_sell_amount");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	实际卖出金额
     */
	public String getRealSellBalance() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("real_sell_balance");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	股东帐号
     */
	public String getStockAccount() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("stock_account");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	证券代码
     */
	public String getStockCode() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("stock_code");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	证券名称
     */
	public String getStockName() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("stock_name");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	证券类别
     */
	public String getStockType() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("stock_type");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	累计买入数量
     */
	public String getSumBuyAmount() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("sum_buy_amount");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	累计买入金额
     */
	public String getSumBuyBalance() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("sum_buy_balance");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	累计卖出数量
     */
	public String getSumSellAmount() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("sum_sell_amount");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	累计卖出金额
     */
	public String getSumSellBalance() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("sum_sell_balance");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	未成交数量(买)
     */
	public String getUncomeBuyAmount() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("uncome_buy_amount");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	未成交数量(卖)
     */
	public String getUncomeSellAmount() {
		if (mBizDataset == null) {
			return "";
		}
		String value = mBizDataset.getString("uncome_sell_amount");
		return (value == null || value.length() <= 0) ? "" : value;
	}
    /**
     * 	版本号
     */
	public String getVersion() {
		// Unlike every other getter here, missing data falls back to "1.0.2" instead of "".
		if (mBizDataset == null) {
			return "1.0.2";
		}
		String value = mBizDataset.getString("version");
		// For example, an empty version column returns "1.0.2", while one set to "2.0" through
		// setVersion returns "2.0".
		return (value == null || value.length() <= 0) ? "1.0.2" : value;
	}

}
