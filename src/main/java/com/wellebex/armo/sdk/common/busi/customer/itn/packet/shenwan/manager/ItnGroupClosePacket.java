/*
 * Builds the request that clears out a combination under function id 848559 and reads the
 * application number back from the reply. Each setter writes one named column into the single row
 * of the business dataset inherited from the parent. Unlike its sibling packets, the no-argument
 * constructor does not seed a version, so the version column exists only after setVersion is
 * called.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 * 组合清仓请求
 *
 */
public class ItnGroupClosePacket extends ItnManagerPacket {
	/**
	 * 功能号
	 */
	public static final int FUNCTION_ID = 848559;

	public ItnGroupClosePacket(byte[] abyData) {
		super(abyData);
		// The function id is assigned after super(abyData) has handled the bytes, so this packet's
		// fixed id is the one it carries.
		setFunctionId(FUNCTION_ID);
	}

	public ItnGroupClosePacket() {
		super(FUNCTION_ID);
	}

	/**
     * 使用组合代码进行某些操作时所传的组合代码，例如买卖交易进行清仓时传入的组合代码。
	 */
	public void setCombiCode(String combiCode) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("combi_code");
			// A row is appended only when none exists, so repeated setter calls share one row
			// instead of each adding its own.
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("combi_code", combiCode);
		}
    }

	/**
     * 备注
	 */
	public void setRemark(String remark) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("remark");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("remark", remark);
		}
    }

	/**
     * 用户ID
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
	 * 获取 申请编号
	 */
	public String getApplyNo() {
		// The dataset value is returned with no empty or null substitution; "" comes back only
		// when there is no dataset.
		return mBizDataset != null ? mBizDataset.getString("apply_no") : "";
    }

	/**
	 * 获取 
     * 版本号，默认为1.0.2
	 */
	public String getVersion() {
		// The 1.0.2 fallback applies only when the dataset is null; with a dataset, whatever
		// version holds, even nothing, is returned.
		return mBizDataset != null ? mBizDataset.getString("version") : "1.0.2";
    }
}
