/*
 * Builds and reads the packet for function 848542, keeping app user, business system, tag, token
 * and version as string columns of the inherited business dataset. Each setter puts its column in
 * the dataset's first row, appending that row only if none exists, and does nothing when the
 * dataset is null. The no-argument constructor writes the default version first. The byte-array
 * constructor instead wraps received bytes and sets the function number. Getters return "" or
 * "1.0.2" whenever the dataset or value is missing.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 *客户标签-解绑
 *
 */
public class ItnTagCancelBindPacket extends ItnManagerPacket {
    /**
     * 功能号
     */
    public static final int FUNCTION_ID = 848542;

    public ItnTagCancelBindPacket(byte[] buff) {
        super(buff);
        // Runs after the parent has taken the buffer, so the function number ends up as 848542 for
        // a received packet.
        setFunctionId(FUNCTION_ID);
    }

    /**
     * 客户标签-解绑
     */
    public ItnTagCancelBindPacket() {
        super(FUNCTION_ID);
        // getVersion falls back to "1.0.2" on a new packet, and setVersion then stores that
        // default as a real column value.
        setVersion(getVersion());
    }

    /**
     * 设置投资者客户号 参数
     */
    public void setAppUserId(String app_user_id) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("app_user_id");
			// Only the first parameter written triggers appendRow; later setters find a row count
			// of 1 and fill the same row.
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("app_user_id", app_user_id);
		}
	}

    /**
     * 设置业务系统类别 参数
     */
    public void setBusinsysNo(String businsys_no) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("businsys_no");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("businsys_no", businsys_no);
		}
	}

    /**
     * 设置标签 参数
     */
    public void setTag(String tag) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("tag");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			// The tag is written exactly as passed; null is handed straight to updateString
			// without a check here.
			mBizDataset.updateString("tag", tag);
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
     * 流水号，为空时返回空串
        String
     */
    public String getSerialNo() {
        if (mBizDataset == null) {
            return "";
        }
        String value = mBizDataset.getString("serial_no");
        // Missing and empty serial_no values collapse to "".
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
        // Empty or null version reads as the default, so this never returns null or "".
        return (value == null || value.length() <= 0) ? "1.0.2" : value;
    }

}
