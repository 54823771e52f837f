/*
 * Fetches the details of one combination by its code under function id 848550. The request side
 * sets combi_code, user_id, user_token and version into the single row of the parent's business
 * dataset. The reply side exposes descriptive fields (name, status, summary, topic names, file
 * path), counters, ratios, worth value and dates through getters that read that same dataset. Text
 * getters map a null or empty value to "", the period income ratios map it to "0", and version
 * maps it to 1.0.2. The no-argument constructor writes that version default before any other
 * setter runs.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 * 查询某个自选组合代码的详细
 *
 */
public class ItnGroupDetailQueryPacket extends ItnManagerPacket {
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 848550;

	public ItnGroupDetailQueryPacket(byte[] abyData) {
		super(abyData);
		// The fixed function id is set after the parent has taken the bytes, so a decoded reply
		// carries this packet's id.
		setFunctionId(FUNCTION_ID);
	}

	public ItnGroupDetailQueryPacket() {
		super(FUNCTION_ID);
		// getVersion returns 1.0.2 on a fresh dataset, so this call stores 1.0.2 as the initial
		// request version.
		setVersion(getVersion());
	}

	/**
     * 组合代码
	 */
	public void setCombiCode(String combiCode) {
		// When the dataset is null the setter does nothing, so a packet without a dataset sends no
		// combi code.
		if (mBizDataset != null) {
			mBizDataset.addColumn("combi_code");
			// A row is created only on the first write; later setters reuse it rather than adding
			// rows.
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("combi_code", combiCode);
		}
    }

	/**
     * 操作人id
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
     * 用户token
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
     * 组合代码
	 */
	public String getCombiCode() {
		// Reads combi_code back from the dataset; null or empty becomes "", and a missing dataset
		// also gives "".
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("combi_code") == null || mBizDataset.getString("combi_code").length() <= 0 ? "" : mBizDataset.getString("combi_code")) :
						mBizDataset.getString("combi_code");
    }

	/**
	 * 获取 
     * 组合名称
	 */
	public String getCombiName() {
		// Same rule: a combination with no name yields "", which callers cannot tell apart from a
		// missing dataset.
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("combi_name") == null || mBizDataset.getString("combi_name").length() <= 0 ? "" : mBizDataset.getString("combi_name")) :
						mBizDataset.getString("combi_name");
    }

	/**
	 * 获取 
     * 组合状态
	 */
	public String getCombiStatus() {
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("combi_status") == null || mBizDataset.getString("combi_status").length() <= 0 ? "" : mBizDataset.getString("combi_status")) :
						mBizDataset.getString("combi_status");
    }

	/**
	 * 获取 
     * 组合创建时间
	 */
	public String getCreateDate() {
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("create_date") == null || mBizDataset.getString("create_date").length() <= 0 ? "" : mBizDataset.getString("create_date")) :
						mBizDataset.getString("create_date");
    }

	/**
	 * 获取 
     * 文件路径
	 */
	public String getFilePath() {
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("file_path") == null || mBizDataset.getString("file_path").length() <= 0 ? "" : mBizDataset.getString("file_path")) :
						mBizDataset.getString("file_path");
    }

	/**
	 * Reads focus_num, a column distinct from follow_num below; absent or empty gives "".
	 */
	public String getFocusNum() {
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("focus_num") == null || mBizDataset.getString("focus_num").length() <= 0 ? "" : mBizDataset.getString("focus_num")) :
						mBizDataset.getString("focus_num");
    }

	/**
	 * 获取 
     * 关注组合数量
	 */
	public String getFollowNum() {
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("follow_num") == null || mBizDataset.getString("follow_num").length() <= 0 ? "" : mBizDataset.getString("follow_num")) :
						mBizDataset.getString("follow_num");
    }

	/**
	 * 获取 
     * 持仓比例
	 */
	public String getHoldRatio() {
		// Ratios are returned as text exactly as the dataset holds them; nothing here parses or
		// formats them, so callers must convert them.
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("hold_ratio") == null || mBizDataset.getString("hold_ratio").length() <= 0 ? "" : mBizDataset.getString("hold_ratio")) :
						mBizDataset.getString("hold_ratio");
    }

	/**
	 * 获取 
     * 收益率
	 */
	public String getIncomeRatio() {
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("income_ratio") == null || mBizDataset.getString("income_ratio").length() <= 0 ? "" : mBizDataset.getString("income_ratio")) :
						mBizDataset.getString("income_ratio");
    }

	/**
	 * 获取 
     * 组合修改时间
	 */
	public String getModifyDate() {
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("modify_date") == null || mBizDataset.getString("modify_date").length() <= 0 ? "" : mBizDataset.getString("modify_date")) :
						mBizDataset.getString("modify_date");
    }

	/**
	 * 获取 
     * 组合简介
	 */
	public String getSummary() {
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("summary") == null || mBizDataset.getString("summary").length() <= 0 ? "" : mBizDataset.getString("summary")) :
						mBizDataset.getString("summary");
    }

	/**
	 * 获取 
     * 组合专题名称字符串
	 */
	public String getTopicNameStr() {
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("topic_name_str") == null || mBizDataset.getString("topic_name_str").length() <= 0 ? "" : mBizDataset.getString("topic_name_str")) :
						mBizDataset.getString("topic_name_str");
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
		// A null or empty version, or no dataset at all, yields 1.0.2, matching what the
		// no-argument constructor stored.
		return mBizDataset == null ? "1.0.2" :
				"String".equals("String") ?
						(mBizDataset.getString("version") == null || mBizDataset.getString("version").length() <= 0 ? "1.0.2" : mBizDataset.getString("version")) :
						mBizDataset.getString("version");
    }

	/**
	 * 获取 
     * 组合现值
	 */
	public String getWorthValue() {
		// Worth value is returned as text; an absent value gives "" rather than a number.
		return mBizDataset == null ? "" :
				"String".equals("String") ?
						(mBizDataset.getString("worth_value") == null || mBizDataset.getString("worth_value").length() <= 0 ? "" : mBizDataset.getString("worth_value")) :
						mBizDataset.getString("worth_value");
    }

	/**
	 * 获取 
     * 周收益率
	 */
	public String getWeekIncomeRatio() {
		// Unlike the text getters, a null or empty week_income_ratio yields "0", as does a missing
		// dataset; a value such as "1.25" is returned unchanged.
		return mBizDataset == null ? "0" :
				"String".equals("String") ?
						(mBizDataset.getString("week_income_ratio") == null || mBizDataset.getString("week_income_ratio").length() <= 0 ? "0" : mBizDataset.getString("week_income_ratio")) :
						mBizDataset.getString("week_income_ratio");
    }

	/**
	 * 获取 
     * 月收益率
	 */
	public String getMonthIncomeRatio() {
		// The same "0" fallback applies to month_income_ratio.
		return mBizDataset == null ? "0" :
				"String".equals("String") ?
						(mBizDataset.getString("month_income_ratio") == null || mBizDataset.getString("month_income_ratio").length() <= 0 ? "0" : mBizDataset.getString("month_income_ratio")) :
						mBizDataset.getString("month_income_ratio");
    }

	/**
	 * 获取 
     * 年收益率
	 */
	public String getYearIncomeRatio() {
		// The same "0" fallback applies to year_income_ratio.
		return mBizDataset == null ? "0" :
				"String".equals("String") ?
						(mBizDataset.getString("year_income_ratio") == null || mBizDataset.getString("year_income_ratio").length() <= 0 ? "0" : mBizDataset.getString("year_income_ratio")) :
						mBizDataset.getString("year_income_ratio");
    }
}
