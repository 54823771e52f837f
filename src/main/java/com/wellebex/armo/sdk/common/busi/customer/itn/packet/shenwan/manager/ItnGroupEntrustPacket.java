/*
 * Submits a trade order for a whole combination under function id 848652. The caller describes the
 * components to act on through concatenated strings for product codes, buy/sell directions,
 * amounts, order properties, SDC accounts and adjustment shares, with their count in entrust_num.
 * It also supplies account, business system, company and operator identity. Each setter writes its
 * string into the one row of the parent's business dataset. After the reply, getters read the
 * entrust number, time and init date, mapping null or empty to "" and a missing version to 1.0.2.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 * 组合交易委托
 *
 */
public class ItnGroupEntrustPacket extends ItnManagerPacket {
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 848652;

	public ItnGroupEntrustPacket(byte[] abyData) {
		super(abyData);
		// The function id is set after the parent has consumed the bytes, so decoded replies carry
		// this packet's id.
		setFunctionId(FUNCTION_ID);
	}

	public ItnGroupEntrustPacket() {
		super(FUNCTION_ID);
		// On a fresh dataset getVersion returns 1.0.2, so the order starts with version 1.0.2
		// unless setVersion replaces it.
		setVersion(getVersion());
	}

	/**
     * 当前组合成分持仓的股本变更调整份额拼接
	 */
	public void setAasexchTypeStr(String aasexchTypeStr) {
		// Like every setter here, it does nothing when the dataset is null, so the value is lost
		// without any error.
		if (mBizDataset != null) {
			mBizDataset.addColumn("aasexch_type_str");
			// The first setter to run creates the row; all later setters write into that same row.
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("aasexch_type_str", aasexchTypeStr);
		}
    }

	/**
     * 交易账号
	 */
	public void setBusinAccount(String businAccount) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("busin_account");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("busin_account", businAccount);
		}
    }

	/**
     * 业务系统编号
	 */
	public void setBusinsysNo(String businsysNo) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("businsys_no");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("businsys_no", businsysNo);
		}
    }

	/**
     * 组合代码
	 */
	public void setCombiCode(String combiCode) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("combi_code");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("combi_code", combiCode);
		}
    }

	/**
     * 组合委托类型
	 */
	public void setCombiEntrustType(String combiEntrustType) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("combi_entrust_type");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("combi_entrust_type", combiEntrustType);
		}
    }

	/**
     * 公司id
	 */
	public void setCompanyId(String companyId) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("company_id");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("company_id", companyId);
		}
    }

	/**
     * 当前组合成分委托金额拼接
	 */
	public void setEntrustAmountStr(String entrustAmountStr) {
		// The amounts arrive already joined into one string; this class does no joining, splitting
		// or checking of the entries.
		if (mBizDataset != null) {
			mBizDataset.addColumn("entrust_amount_str");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("entrust_amount_str", entrustAmountStr);
		}
    }

	/**
     * 当前组合成分进行操作的买卖方向拼接
	 */
	public void setEntrustBsStr(String entrustBsStr) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("entrust_bs_str");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("entrust_bs_str", entrustBsStr);
		}
    }

	/**
     * 当前需要操作的组合成分计数
	 */
	public void setEntrustNum(String entrustNum) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("entrust_num");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			// The count is stored as given; nothing here compares it with the number of entries in
			// the concatenated strings.
			mBizDataset.updateString("entrust_num", entrustNum);
		}
    }

	/**
     * 当前组合成分委托属性拼接
	 */
	public void setEntrustPropStr(String entrustPropStr) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("entrust_prop_str");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("entrust_prop_str", entrustPropStr);
		}
    }

	/**
     * 委托类型
	 */
	public void setEntrustType(String entrustType) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("entrust_type");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("entrust_type", entrustType);
		}
    }

	/**
     * 当前组合需要操作的组合成分拼接
	 */
	public void setProdCodeStr(String prodCodeStr) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("prod_code_str");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			// Product codes are stored as one string; their order must line up with the other
			// concatenated fields, since no mapping is kept here.
			mBizDataset.updateString("prod_code_str", prodCodeStr);
		}
    }

	/**
     * 当前组合成分持仓 的SDC帐号拼接
	 */
	public void setSdcAccountStr(String sdcAccountStr) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("sdc_account_str");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("sdc_account_str", sdcAccountStr);
		}
    }

	/**
     * 操作员ID
	 */
	public void setUserId(String userId) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("user_id");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_id", userId);
		}
    }

	/**
     * 操作员TOKEN
	 */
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
     * 版本号，默认为1.0.2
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
	 * 获取 
     * 委托编号
	 */
	public String getEntrustNo() {
		// Reads entrust_no from the reply; a null or empty value, or no dataset, yields "".
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("entrust_no") == null || mBizDataset.getString("entrust_no").length() <= 0 ? "" : mBizDataset.getString("entrust_no")) :
						mBizDataset.getString("entrust_no");
    }

	/**
	 * 获取 
     * 委托时间
	 */
	public String getEntrustTime() {
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("entrust_time") == null || mBizDataset.getString("entrust_time").length() <= 0 ? "" : mBizDataset.getString("entrust_time")) :
						mBizDataset.getString("entrust_time");
    }

	/**
	 * 获取 
     * 初始化日期
	 */
	public String getInitDate() {
		// The init date is returned as the raw text from the dataset, with no date parsing.
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("init_date") == null || mBizDataset.getString("init_date").length() <= 0 ? "" : mBizDataset.getString("init_date")) :
						mBizDataset.getString("init_date");
    }

	/**
	 * 获取 
     * 背景信息
	 */
	public String getBackgroundInfo() {
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("background_info") == null || mBizDataset.getString("background_info").length() <= 0 ? "" : mBizDataset.getString("background_info")) :
						mBizDataset.getString("background_info");
    }

	/**
	 * 获取 
     * 评估等级
	 */
	public String getAssessLevel() {
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("assess_level") == null || mBizDataset.getString("assess_level").length() <= 0 ? "" : mBizDataset.getString("assess_level")) :
						mBizDataset.getString("assess_level");
    }

	/**
	 * 获取 
     * 版本号，默认为1.0.2
	 */
	public String getVersion() {
		// A missing or empty version, or no dataset, returns 1.0.2, the same value the no-argument
		// constructor stored.
		return mBizDataset == null ? "1.0.2" :
				"String".equals("String") ?
						(mBizDataset.getString("version") == null || mBizDataset.getString("version").length() <= 0 ? "1.0.2" : mBizDataset.getString("version")) :
						mBizDataset.getString("version");
    }
}
