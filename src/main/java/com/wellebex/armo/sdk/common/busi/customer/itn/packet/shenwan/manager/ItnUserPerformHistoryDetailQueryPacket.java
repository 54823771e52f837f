/*
 * Builds and reads the packet for function 848704, carrying date range, branch, money type,
 * operator, password, paging and user parameters as string columns of the inherited business
 * dataset. Every setter writes one named column into the dataset's first row, appending that row
 * only when none exists. Setters do nothing when the dataset is null. The no-argument constructor
 * writes the default version first, and the byte-array constructor wraps received bytes and stamps
 * the function number. Getters read single columns back, giving "" when the dataset is null or the
 * value is null or empty, or "1.0.2" for version.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 *启程服务分成明细查询
 *
 */
public class ItnUserPerformHistoryDetailQueryPacket extends ItnManagerPacket {
    /**
     * 功能号
     */
    public static final int FUNCTION_ID = 848704;

    public ItnUserPerformHistoryDetailQueryPacket(byte[] buff) {
        super(buff);
        // Called after the parent consumes the buffer, so a packet built from bytes reports
        // function number 848704.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 启程服务分成明细查询
     */
    public ItnUserPerformHistoryDetailQueryPacket() {
        super(FUNCTION_ID);
        // With no version yet written, getVersion yields "1.0.2" and that default is stored. The
        // version column is therefore present before any other setter adds its column.
        setVersion(getVersion());
    }

    /**
     * 设置起始日期 参数
     */
    public void setBeginDate(String begin_date) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("begin_date");
			// A row is appended only for the first parameter set; later setters see a row count of
			// 1 and write beside it in that same row.
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			// begin_date and end_date are passed through as given strings; this class checks
			// neither their format nor their order.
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
			// The password goes into its own column exactly as passed, with no change made in this
			// class.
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
     * 设置二级样板 参数
     */
    public void setPositionStr(String position_str) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("position_str");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			// getPositionStr reads this same position_str column, so on a locally built packet it
			// returns the value set here.
			mBizDataset.updateString("position_str", position_str);
		}
	}

    /**
     * 设置条数 参数
     */
    public void setRequestNum(String request_num) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("request_num");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			// The count travels as a string, so this setter does not reject a non-numeric or
			// negative value.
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
     * 公司ID
        String
     */
    public String getCompanyId() {
        if (mBizDataset == null) {
            // Fallback for a null dataset, so callers see the same "" as for an absent company_id.
            return "";
        }
        String value = mBizDataset.getString("company_id");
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
        // Null and zero-length values both collapse to "", so an unsent init_date looks the same
        // as an empty one.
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
     * 二级样板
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
     * 利润结存
        String
     */
    public String getProfitBalance() {
        if (mBizDataset == null) {
            return "";
        }
        String value = mBizDataset.getString("profit_balance");
        // profit_balance is returned as text; any numeric parsing is left to the caller.
        return (value == null || value.length() <= 0) ? "" : value;
    }

    /**
     * 利润类型
        String
     */
    public String getProfitType() {
        if (mBizDataset == null) {
            return "";
        }
        String value = mBizDataset.getString("profit_type");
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
        // Empty version is treated as unset, so setVersion("") followed by getVersion() gives
        // "1.0.2".
        return (value == null || value.length() <= 0) ? "1.0.2" : value;
    }

}
