/*
 * Queries the components of one combination by its code under function id 848551. Callers fill
 * combi_code, user_id and user_token, and after the reply the getters read component fields such
 * as product code, share ratio, base amount and dates. Setters and getters work on one business
 * dataset held by the parent: setters add their column and make sure a row exists before writing.
 * Every setter and getter does nothing, or returns its default, when that dataset is absent.
 * Getters turn a null or empty value into "", except version, which falls back to 1.0.2.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 * 根据组合代码获取组合成分信息
 *
 */
public class ItnGroupComponentInfoQueryPacket extends ItnManagerPacket {
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 848551;

	public ItnGroupComponentInfoQueryPacket(byte[] abyData) {
		super(abyData);
		// Assigned after super(abyData) so the fixed function id is in place once the parent has
		// processed the bytes.
		setFunctionId(FUNCTION_ID);
	}

	public ItnGroupComponentInfoQueryPacket() {
		super(FUNCTION_ID);
		// Seeds the version column: on a fresh dataset getVersion finds nothing and returns 1.0.2,
		// so the request carries 1.0.2 unless setVersion overwrites it later.
		setVersion(getVersion());
	}

	/**
     * 成分所在的组合代码
	 */
	public void setCombiCode(String combiCode) {
		// With a null dataset the call is silently dropped, so the combi code never reaches the
		// request.
		if (mBizDataset != null) {
			mBizDataset.addColumn("combi_code");
			// Appending only on an empty dataset keeps every setter writing into the same single
			// row.
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("combi_code", combiCode);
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
     * 此处传入版本号默认为1.0.2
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
     * 持仓成分的股本变更调整份额
	 */
	public String getAasexchType() {
		// A null or empty aasexch_type both become "", so callers need no null check; a missing
		// dataset also gives "".
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("aasexch_type") == null || mBizDataset.getString("aasexch_type").length() <= 0 ? "" : mBizDataset.getString("aasexch_type")) :
						mBizDataset.getString("aasexch_type");
    }

	/**
	 * 获取 
     * 买入的金额
	 */
	public String getBaseAmount() {
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("base_amount") == null || mBizDataset.getString("base_amount").length() <= 0 ? "" : mBizDataset.getString("base_amount")) :
						mBizDataset.getString("base_amount");
    }

	/**
	 * 获取 
     * 组合代码
	 */
	public String getCombiCode() {
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("combi_code") == null || mBizDataset.getString("combi_code").length() <= 0 ? "" : mBizDataset.getString("combi_code")) :
						mBizDataset.getString("combi_code");
    }

	/**
	 * 获取 
     * 创建日期
	 */
	public String getCreateDate() {
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("create_date") == null || mBizDataset.getString("create_date").length() <= 0 ? "" : mBizDataset.getString("create_date")) :
						mBizDataset.getString("create_date");
    }

	/**
	 * 获取 
     * 组合中该成分的份额占比
	 */
	public String getFundRatio() {
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("fund_ratio") == null || mBizDataset.getString("fund_ratio").length() <= 0 ? "" : mBizDataset.getString("fund_ratio")) :
						mBizDataset.getString("fund_ratio");
    }

	/**
	 * 获取 
     * 修改日期
	 */
	public String getModifyDate() {
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("modify_date") == null || mBizDataset.getString("modify_date").length() <= 0 ? "" : mBizDataset.getString("modify_date")) :
						mBizDataset.getString("modify_date");
    }

	/**
	 * 获取 
     * 成分代码
	 */
	public String getProdCode() {
		// Product codes come back as the raw string from the dataset, with only the null-or-empty
		// case mapped to "".
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("prod_code") == null || mBizDataset.getString("prod_code").length() <= 0 ? "" : mBizDataset.getString("prod_code")) :
						mBizDataset.getString("prod_code");
    }

	/**
	 * 获取 
     * 版本号，默认为1.0.2
	 */
	public String getVersion() {
		// For example, a reply whose version is missing or empty yields 1.0.2, the same value the
		// no-argument constructor wrote.
		return mBizDataset == null ? "1.0.2" :
				"String".equals("String") ?
						(mBizDataset.getString("version") == null || mBizDataset.getString("version").length() <= 0 ? "1.0.2" : mBizDataset.getString("version")) :
						mBizDataset.getString("version");
    }
}
