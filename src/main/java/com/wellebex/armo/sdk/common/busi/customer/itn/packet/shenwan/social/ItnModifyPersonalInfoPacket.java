/*
 * Builds a personal-information update under function id 700108, and unlike the query packet it
 * only writes fields. Each of its thirteen setters does three things on the inherited mBizDataset:
 * it adds its column, appends a row if the dataset has none, and writes the value. If mBizDataset
 * is null, a setter does nothing. The only getter is getVersion, which the no-argument constructor
 * uses to default the version to "1.0.2".
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social;

/**
 * 类名：个人信息修改
 * 描述：个人信息修改
 */
public class ItnModifyPersonalInfoPacket extends ItnCircleCloudPacket {

	/**
	 * 定义功能号常量
	 */
	public static final int FUNCTION_ID = 700108;

	/**
	 * 构造函数(用于委托方面)
	 */
	public ItnModifyPersonalInfoPacket(byte[] receiveByte) {
		// The function id is set after the parent has taken the received bytes, so FUNCTION_ID is
		// what the packet holds afterwards.
		super(receiveByte);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造函数（用于UI方面）
	 */
	public ItnModifyPersonalInfoPacket() {
		super(FUNCTION_ID);
		// Seeds the version column with "1.0.2" on a fresh packet, or with a stored non-empty
		// value if one exists. Other fields stay unset until their setters are called.
		setVersion(getVersion());
	}

	/**
	 * 设置 alias_name
	 */
	public void setAliasName(String value) {
		// A column is added here only when its setter is called, so a field the caller skips gets
		// no column from this class.
		if (mBizDataset != null) {
			mBizDataset.addColumn("alias_name");
			// Only the first setter on an empty dataset appends a row. Each later setter finds a
			// row count above zero and appends nothing more.
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("alias_name", value);
		}
	}

	/**
	 * 设置 email
	 * 说明:电子邮箱
	 */
	public void setEmail(String value) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("email");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("email", value);
		}
	}

	/**
	 * 设置 file_path
	 */
	public void setFilePath(String value) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("file_path");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("file_path", value);
		}
	}

	/**
	 * 设置 mobile_ctype
	 */
	public void setMobileCtype(String value) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("mobile_ctype");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("mobile_ctype", value);
		}
	}

	/**
	 * 设置 mobile_tel
	 * 说明:手机号
	 */
	public void setMobileTel(String value) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("mobile_tel");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("mobile_tel", value);
		}
	}

	/**
	 * 设置 mobile_version
	 */
	public void setMobileVersion(String value) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("mobile_version");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("mobile_version", value);
		}
	}

	/**
	 * 设置 pic
	 */
	public void setPic(String value) {
		// pic has no getter in this class; its value can only be written.
		if (mBizDataset != null) {
			mBizDataset.addColumn("pic");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("pic", value);
		}
	}

	/**
	 * 设置 real_name
	 * 说明:真实姓名
	 */
	public void setRealName(String value) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("real_name");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("real_name", value);
		}
	}

	/**
	 * 设置 remark
	 * 说明:备注
	 */
	public void setRemark(String value) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("remark");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("remark", value);
		}
	}

	/**
	 * 设置 sex
	 * 说明:性别
	 */
	public void setSex(String value) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("sex");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("sex", value);
		}
	}

	/**
	 * 设置 signature
	 * 说明:签名
	 */
	public void setSignature(String value) {
		if (mBizDataset != null) {
			mBizDataset.addColumn("signature");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("signature", value);
		}
	}

	/**
	 * 设置 user_id
	 * 说明:微信 openID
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
		if (mBizDataset != null) {
			mBizDataset.addColumn("version");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("version", value);
		}
	}

	/**
	 * 取 version
	 * 说明:协议版本号
	 */
	public String getVersion() {
		// Falls back to "1.0.2" for a null dataset or a null or empty stored version; otherwise
		// the stored string is returned unchanged.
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
