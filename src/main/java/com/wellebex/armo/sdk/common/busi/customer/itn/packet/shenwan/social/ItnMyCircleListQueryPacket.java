/*
 * Wraps the my-circle list query under function id 700118. A request is built with the no-argument
 * constructor, which sets version, plus setUserId and setCircleName. Reply fields such as
 * circle_id, room_id, group_role or create_datetime are read through getters. Every getter reads
 * by column name from the inherited mBizDataset and maps a null dataset, or a null or empty value,
 * to "". The one exception is getVersion, whose fallback is "1.0.2". No method here selects a row.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social;

/**
 * 类名：我的圈子列表查询
 * 描述：我的圈子列表查询
 */
public class ItnMyCircleListQueryPacket extends ItnCircleCloudPacket {

	/**
	 * 定义功能号常量
	 */
	public static final int FUNCTION_ID = 700118;

	/**
	 * 构造函数(用于委托方面)
	 */
	public ItnMyCircleListQueryPacket(byte[] receiveByte) {
		// The parent takes the received bytes first, then FUNCTION_ID is stamped, so the id set
		// here is the one the packet keeps.
		super(receiveByte);
		setFunctionId(FUNCTION_ID);
	}

	/**
	 * 构造函数（用于UI方面）
	 */
	public ItnMyCircleListQueryPacket() {
		super(FUNCTION_ID);
		// Writes "1.0.2", or an already stored non-empty version, into the version column, so the
		// query carries a version before user_id or circle_name is set.
		setVersion(getVersion());
	}

	/**
	 * 设置 circle_name
	 * 说明:圈子名称
	 */
	public void setCircleName(String value) {
		// Does nothing when mBizDataset is null, so a circle-name filter set on such a packet is
		// dropped without an error.
		if (mBizDataset != null) {
			mBizDataset.addColumn("circle_name");
			// Guarantees a row exists before updateString. Whichever of the three setters runs
			// first on an empty dataset creates it, and the other two append nothing.
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}

			mBizDataset.updateString("circle_name", value);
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
	 * 说明:创建人别名
	 */
	public String getAliasName() {
		// A null dataset, or a null or empty alias_name, gives "". Otherwise the column is read
		// again and returned, a pattern every getter in this class except getVersion repeats.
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
	 * 取 circle_id
	 * 说明:圈子ID
	 */
	public String getCircleId() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("circle_id");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("circle_id");
	}

	/**
	 * 取 circle_name
	 * 说明:圈子名称
	 */
	public String getCircleName() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("circle_name");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("circle_name");
	}

	/**
	 * 取 circle_type
	 * 说明:圈子类型
	 */
	public String getCircleType() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("circle_type");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("circle_type");
	}

	/**
	 * 取 combi_code
	 * 说明:组合代码
	 */
	public String getCombiCode() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("combi_code");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("combi_code");
	}

	/**
	 * 取 create_datetime
	 * 说明:创建时间
	 */
	public String getCreateDatetime() {
		// create_datetime is returned as the raw string. No parsing or format check happens here,
		// and a missing value comes back as "".
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("create_datetime");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("create_datetime");
	}

	/**
	 * 取 creator
	 * 说明:创建人ID(微信的openid)
	 */
	public String getCreator() {
		// creator and user_id are separate columns: creator is read-only here, while user_id can
		// be both set and read.
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("creator");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("creator");
	}

	/**
	 * 取 file_path
	 * 说明:文件存放路径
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
	 * 取 group_role
	 * 说明:组内角色
	 */
	public String getGroupRole() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("group_role");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("group_role");
	}

	/**
	 * 取 remark
	 * 说明:圈子描述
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
	 * 取 room_id
	 * 说明:房间号
	 */
	public String getRoomId() {
		if (mBizDataset == null) {
			return "";
		}
		String temp = mBizDataset.getString("room_id");
		if (temp == null || temp.length() <= 0) {
			return "";
		}
		return mBizDataset.getString("room_id");
	}

	/**
	 * 取 user_id
	 * 说明:用户ID(微信的openid)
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
	 * 取 version
	 * 说明:协议版本号
	 */
	public String getVersion() {
		// The version fallback is "1.0.2" rather than "", for both a null dataset and a null or
		// empty stored value.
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
