/*
 * Wraps a personal-information query under function id 700106 on top of ItnCircleCloudPacket. The
 * setters write mobile_tel, user_id and version into the inherited mBizDataset. The getters read
 * profile columns back from it, such as alias_name, email, sex or user_status. Per the class
 * comments, the no-argument constructor is for the UI side and the byte-array constructor is for
 * the delegation side. Every method works on mBizDataset and does nothing, or returns a fallback,
 * when that dataset is null.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social;

/**
 * 类名：个人信息查询
 * 描述：个人信息查询
 */
public class ItnGetPersonalInfoPacket extends ItnCircleCloudPacket {

	/**
	 * 定义功能号常量
	 */
	public static final int FUNCTION_ID = 700106;

	/**
	 * 构造函数(用于委托方面)
	 */
	public ItnGetPersonalInfoPacket(byte[] receiveByte) {
		// The received bytes go to the parent first, and the function id is set after that call,
		// so the packet ends up with FUNCTION_ID whatever value the parent stored.
		super(receiveByte);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造函数（用于UI方面）
	 */
	public ItnGetPersonalInfoPacket() {
		super(FUNCTION_ID);
		// Writes the current version back into the dataset. On a fresh packet with no version
		// value, getVersion yields "1.0.2", so the request carries 1.0.2 unless setVersion is
		// called later with another value. If mBizDataset is null, the write is skipped.
		setVersion(getVersion());
	}

	/**
	 * 设置 mobile_tel
	 * 说明:手机号
	 */
	public void setMobileTel(String value) {
		// When the inherited dataset is null, the call is ignored without an error and the value
		// is lost. The same guard appears in every setter of this class.
		if (mBizDataset != null) {
			mBizDataset.addColumn("mobile_tel");
			// Makes sure a row exists before updateString. On an empty dataset, the first setter
			// called appends the row; later setters see a non-zero count and append nothing.
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("mobile_tel", value);
		}
	}

	/**
	 * 设置 user_id
	 * 说明:用户ID(微信的openid)
	 */
	public void setUserId(String value) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("user_id");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("user_id", value);
		}
	}

	/**
	 * 设置 version
	 * 说明:协议版本号
	 */
	public void setVersion(String value) {
		// Also called by the no-argument constructor, so a change here changes how each UI-side
		// packet of this class is initialised.
		if (mBizDataset != null) {
			mBizDataset.addColumn("version");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("version", value);
		}
	}

	/**
	 * 取 alias_name
	 */
	public String getAliasName() {
		// Shared getter pattern. A null dataset, a null value or an empty string all give "", so
		// callers never get null from this path; otherwise the column is read a second time and
		// that result is returned.
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("alias_name");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("alias_name");
	}

	/**
	 * 取 email
	 */
	public String getEmail() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("email");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("email");
	}

	/**
	 * 取 file_path
	 */
	public String getFilePath() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("file_path");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("file_path");
	}

	/**
	 * 取 jid
	 */
	public String getJid() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("jid");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("jid");
	}

	/**
	 * 取 mobile_ctype
	 */
	public String getMobileCtype() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("mobile_ctype");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("mobile_ctype");
	}

	/**
	 * 取 mobile_os
	 */
	public String getMobileOs() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("mobile_os");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("mobile_os");
	}

	/**
	 * 取 mobile_tel
	 */
	public String getMobileTel() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("mobile_tel");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("mobile_tel");
	}

	/**
	 * 取 mobile_version
	 */
	public String getMobileVersion() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("mobile_version");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("mobile_version");
	}

	/**
	 * 取 real_name
	 */
	public String getRealName() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("real_name");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("real_name");
	}

	/**
	 * 取 remark
	 */
	public String getRemark() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("remark");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("remark");
	}

	/**
	 * 取 sex
	 */
	public String getSex() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("sex");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("sex");
	}

	/**
	 * 取 signature
	 */
	public String getSignature() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("signature");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("signature");
	}

	/**
	 * 取 user_id
	 */
	public String getUserId() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("user_id");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("user_id");
	}

	/**
	 * 取 user_status
	 */
	public String getUserStatus() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("user_status");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("user_status");
	}

	/**
	 * 取 user_type
	 */
	public String getUserType() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("user_type");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("user_type");
	}

	/**
	 * 取 version
	 */
	public String getVersion() {
		// Unlike the other getters, the fallback here is "1.0.2" rather than "", both for a null
		// dataset and for a null or empty version value. The no-argument constructor relies on
		// this default to fill in the version.
		if (mBizDataset == null) {
			return "1.0.2";
		}
		String temp = mBizDataset.getString("version");
		if (temp == null || temp.length() <= 0) {
			return "1.0.2";
		}
		return mBizDataset.getString("version");
	}
}
