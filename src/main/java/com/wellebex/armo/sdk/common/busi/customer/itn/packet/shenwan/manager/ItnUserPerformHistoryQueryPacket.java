/*
 * Builds and reads the packet for function 848700, holding query parameters as named string
 * columns in the first row of the inherited business dataset. The parameters are dates, branch,
 * money type, operator details, password, paging position, request count, user and token. Setters
 * add a column, create the first row if the dataset is empty, and write the value. They skip
 * everything when the dataset is null. The no-argument constructor stores the default version; the
 * byte-array constructor wraps received bytes and sets the function number. Getters return each
 * column's string, with "" or "1.0.2" standing in for null or empty values.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 *启程服务分成查询
 *
 */
public class ItnUserPerformHistoryQueryPacket extends ItnManagerPacket {
    /**
     * 功能号
     */
    public static final int FUNCTION_ID = 848700;

    public ItnUserPerformHistoryQueryPacket(byte[] buff) {
        super(buff);
        // Set after super(buff), so a packet made from received bytes ends construction with
        // function number 848700.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 启程服务分成查询
     */
    public ItnUserPerformHistoryQueryPacket() {
        super(FUNCTION_ID);
        // A new packet has no version yet, so getVersion returns "1.0.2" and setVersion writes it.
        // The request then carries the default unless a later setVersion call overrides it.
        setVersion(getVersion());
    }

    /**
     * 设置开始时间 参数
     */
    public void setBeginDate(String begin_date) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("begin_date");
			// appendRow runs only while the row count is 0. Calling setBeginDate and then
			// setEndDate leaves one row holding both columns.
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("begin_date", begin_date);
		}
	}

    /**
     * 设置营业部代码 参数
     */
    public void setBranchNo(String branch_no) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("branch_no");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("branch_no", branch_no);
		}
	}

    /**
     * 设置截止日期 参数
     */
    public void setEndDate(String end_date) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("end_date");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			// end_date is stored as the raw string; this setter does not compare it with
			// begin_date.
			mBizDataset.updateString("end_date", end_date);
		}
	}

    /**
     * 设置币种 参数
     */
    public void setMoneyType(String money_type) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("money_type");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("money_type", money_type);
		}
	}

    /**
     * 设置操作营业部代码 参数
     */
    public void setOpBranchNo(String op_branch_no) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("op_branch_no");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_branch_no", op_branch_no);
		}
	}

    /**
     * 设置委托方式 参数
     */
    public void setOpEntrustWay(String op_entrust_way) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("op_entrust_way");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_entrust_way", op_entrust_way);
		}
	}

    /**
     * 设置委托地址 参数
     */
    public void setOpStation(String op_station) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("op_station");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_station", op_station);
		}
	}

    /**
     * 设置资金密码 参数
     */
    public void setPassword(String password) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("password");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			// The password is written to the password column as given, alongside password_type set
			// separately.
			mBizDataset.updateString("password", password);
		}
	}

    /**
     * 设置密码类别 参数
     */
    public void setPasswordType(String password_type) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("password_type");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("password_type", password_type);
		}
	}

    /**
     * 设置查询的二级样板 参数
     */
    public void setPositionStr(String position_str) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("position_str");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			// Shares the position_str column with getPositionStr, so a value set here is what that
			// getter reads back from the same dataset.
			mBizDataset.updateString("position_str", position_str);
		}
	}

    /**
     * 设置请求条数 参数
     */
    public void setRequestNum(String request_num) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("request_num");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			// request_num is sent as a string; any value, including an empty one, is written
			// unchanged.
			mBizDataset.updateString("request_num", request_num);
		}
	}

    /**
     * 设置用户号 参数
     */
    public void setUserId(String user_id) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("user_id");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_id", user_id);
		}
	}

    /**
     * 设置用户Token 参数
     */
    public void setUserToken(String user_token) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("user_token");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_token", user_token);
		}
	}

    /**
     * 设置版本号 参数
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
     * 券商服务费
        String
     */
    public String getBrokerPerformPay() {
        if (mBizDataset == null) {
            return "";
        }
        String value = mBizDataset.getString("broker_perform_pay");
        // Each fee getter reads only its own column; the value is returned as text for the caller
        // to parse.
        return (value == null || value.length() <= 0) ? "" : value;
    }

    /**
     * 往来余额
        String
     */
    public String getCurrentBalance() {
        if (mBizDataset == null) {
            return "";
        }
        String value = mBizDataset.getString("current_balance");
        return (value == null || value.length() <= 0) ? "" : value;
    }

    /**
     * 初始日期
        String
     */
    public String getInitDate() {
        if (mBizDataset == null) {
            return "";
        }
        String value = mBizDataset.getString("init_date");
        return (value == null || value.length() <= 0) ? "" : value;
    }

    /**
     * 营业部领导服务费
        String
     */
    public String getLeaderPerformPay() {
        if (mBizDataset == null) {
            return "";
        }
        String value = mBizDataset.getString("leader_perform_pay");
        return (value == null || value.length() <= 0) ? "" : value;
    }

    /**
     * 币种
        String
     */
    public String getMoneyType() {
        if (mBizDataset == null) {
            return "";
        }
        String value = mBizDataset.getString("money_type");
        return (value == null || value.length() <= 0) ? "" : value;
    }

    /**
     * 查询的二级样板
        String
     */
    public String getPositionStr() {
        if (mBizDataset == null) {
            return "";
        }
        String value = mBizDataset.getString("position_str");
        return (value == null || value.length() <= 0) ? "" : value;
    }

    /**
     * 推荐人服务费
        String
     */
    public String getRecommenderPerformPay() {
        if (mBizDataset == null) {
            return "";
        }
        String value = mBizDataset.getString("recommender_perform_pay");
        return (value == null || value.length() <= 0) ? "" : value;
    }

    /**
     * 服务费合计
        String
     */
    public String getSumPerformPay() {
        if (mBizDataset == null) {
            return "";
        }
        String value = mBizDataset.getString("sum_perform_pay");
        // sum_perform_pay is read from its own column, not added up from the broker, leader and
        // recommender fees.
        return (value == null || value.length() <= 0) ? "" : value;
    }

    /**
     * 用户号
        String
     */
    public String getUserId() {
        if (mBizDataset == null) {
            return "";
        }
        String value = mBizDataset.getString("user_id");
        // Reads the user_id column that setUserId also writes, returning "" when it is null or
        // empty.
        return (value == null || value.length() <= 0) ? "" : value;
    }

    /**
     * 查询请求帧中的版本号，为空时返回默认版本
     */
    public String getVersion() {
        if (mBizDataset == null) {
            return "1.0.2";
        }
        String value = mBizDataset.getString("version");
        // Null or empty versions read as "1.0.2", so this getter never returns an empty string.
        return (value == null || value.length() <= 0) ? "1.0.2" : value;
    }

}
