/*
 * Builds the request for creating or modifying a combination (function 848564) and reads its
 * reply. Each setter writes one named string column into the inherited business dataset, adding
 * the column and a first row on demand, so the setters can run in any order after construction.
 * The no-argument constructor writes the getVersion fallback into the version column, so a new
 * request carries "1.0.2" unless setVersion replaces it. The byte-array constructor passes the
 * reply bytes to the parent, and getApplyNo and getVersion then read values from that reply.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.manager;

/**
 * 组合信息创建(修改)对应的Packet类。
 * <br/>功能号：848564
 * <br/>入口参数：
 * <li>
 op_branch_no	开仓营业部
 op_entrust_way	委托方式
 op_station	站点
 branch_no	营业部
 password	密码
 password_type	密码类型
 user_id	操作员号
 user_token	用户令牌
 sendercomp_id	发送方代号
 combi_code	组合代码
 combi_name	组合名称
 summary	成立说明
 topic_name_str	详细名称
 background_info	设计理念
 remark	备注
 version	接口版本号
 </li>
 *
 * <br>出口参数 ：
 <li>
 apply_no	业务申请编号
 version	接口版本号
 *</li>
 */
public class ItnGroupInfoEditPacket  extends  ItnManagerPacket{
	/** 对应的功能号 */
	public final static int FUNCTION_ID = 848564;
	/**
	 * 用应答包的二进制数据构造。
	 *
	 * @param buffer 应答包的二进制数据
	 */
	public ItnGroupInfoEditPacket(byte[] buffer){
		super(buffer);
		// Runs after the parent constructor has taken the buffer, so the packet ends up tagged
		// with 848564 whatever the parent set while reading it.
		this.setFunctionId(FUNCTION_ID);
	}

	/**
	 * 用来生成请求包(RequestPacket)。
	 */
	public ItnGroupInfoEditPacket(){
		super(FUNCTION_ID);
		// In a fresh dataset getVersion finds no version value and returns "1.0.2", and that value
		// is written back as the version column; when the dataset is null, getVersion still
		// returns "1.0.2" but setVersion writes nothing.
		this.setVersion(getVersion());
	}

    /**
     * 设置开仓营业部
     */
	public void setOpBranchNo(String op_branch_no){
        // Does nothing when the dataset is null. Otherwise the column is added first, and a row is
        // appended only when the dataset has none, so the first setter call creates the row and
        // later setters fill that existing row instead of adding more.
        if (mBizDataset != null) {
			mBizDataset.addColumn("op_branch_no");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_branch_no", op_branch_no);
		}
	}

    /**
     * 设置委托方式
     */
	public void setOpEntrustWay(String op_entrust_way){
        if (mBizDataset != null) {
			mBizDataset.addColumn("op_entrust_way");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_entrust_way", op_entrust_way);
		}
	}

    /**
     * 设置站点
     */
	public void setOpStation(String op_station){
        if (mBizDataset != null) {
			mBizDataset.addColumn("op_station");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("op_station", op_station);
		}
	}

    /**
     * 设置营业部
     */
	public void setBranchNo(String branch_no){
        if (mBizDataset != null) {
			mBizDataset.addColumn("branch_no");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("branch_no", branch_no);
		}
	}

    /**
     * 设置密码
     */
	public void setPassword(String password){
        if (mBizDataset != null) {
			mBizDataset.addColumn("password");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			// The password string is stored exactly as passed; this method applies no encoding or
			// masking.
			mBizDataset.updateString("password", password);
		}
	}

    /**
     * 设置密码类型
     */
	public void setPasswordType(String password_type){
        if (mBizDataset != null) {
			mBizDataset.addColumn("password_type");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("password_type", password_type);
		}
	}

    /**
     * 设置操作员号
     */
	public void setUserId(String user_id){
        if (mBizDataset != null) {
			mBizDataset.addColumn("user_id");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_id", user_id);
		}
	}

    /**
     * 设置用户令牌
     */
	public void setUserToken(String user_token){
        if (mBizDataset != null) {
			mBizDataset.addColumn("user_token");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("user_token", user_token);
		}
	}

    /**
     * 设置发送方代号
     */
	public void setSenderCompId(String sendercomp_id){
        if (mBizDataset != null) {
			mBizDataset.addColumn("sendercomp_id");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("sendercomp_id", sendercomp_id);
		}
	}

    /**
     * 设置组合代码
     */
	public void setCombiCode(String combi_code){
        if (mBizDataset != null) {
			mBizDataset.addColumn("combi_code");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("combi_code", combi_code);
		}
	}

    /**
     * 设置组合名称
     */
	public void setCombiName(String combi_name){
        if (mBizDataset != null) {
			mBizDataset.addColumn("combi_name");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("combi_name", combi_name);
		}
	}

    /**
     * 设置成立说明
     */
	public void setSummary(String summary){
        if (mBizDataset != null) {
			mBizDataset.addColumn("summary");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("summary", summary);
		}
	}

    /**
     * 设置详细名称
     */
	public void setTopicName(String topic_name_str){
        if (mBizDataset != null) {
			mBizDataset.addColumn("topic_name_str");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("topic_name_str", topic_name_str);
		}
	}

    /**
     * 设置设计理念
     */
	public void setBackgroundInfo(String background_info){
        if (mBizDataset != null) {
			mBizDataset.addColumn("background_info");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("background_info", background_info);
		}
	}

    /**
     * 设置备注
     */
	public void setRemark(String remark){
        if (mBizDataset != null) {
			mBizDataset.addColumn("remark");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("remark", remark);
		}
	}

    /**
     * 设置接口版本号
     */
	public void setVersion(String version){
        // Overwrites the version that the no-argument constructor seeded. A stored value that
        // later reads back as null or empty is still reported as "1.0.2" by getVersion.
        if (mBizDataset != null) {
			mBizDataset.addColumn("version");
			if (mBizDataset.getRowCount() == 0) {
				mBizDataset.appendRow();
			}
			mBizDataset.updateString("version", version);
		}
	}


	/**
	 * 业务申请编号
	 */
	public String getApplyNo(){
		// Returns "" when there is no dataset or when the stored apply_no reads as null or empty.
		// Otherwise the column is read a second time and that value is returned.
		String value =  mBizDataset == null ? "" : mBizDataset.getString(
				"apply_no".toLowerCase());
		if("String".equals("String")){
			String tempValue = (String) value;
			if(tempValue == null
					|| tempValue.length() <= 0){
				return "";
			}
		}

		return mBizDataset == null ? "" : mBizDataset.getString("apply_no".toLowerCase());
	}

	/**
	 * 接口版本号
	 */
	public String getVersion(){
		// Follows the same pattern as getApplyNo with "1.0.2" as the fallback. For example, a
		// reply whose version column reads as empty yields "1.0.2", and so does a request built
		// before setVersion ran.
		String value =  mBizDataset == null ? "1.0.2" : mBizDataset.getString(
				"version".toLowerCase());
		if("String".equals("String")){
			String tempValue = (String) value;
			if(tempValue == null
					|| tempValue.length() <= 0){
				return "1.0.2";
			}
		}

		return mBizDataset == null ? "1.0.2" : mBizDataset.getString("version".toLowerCase());
	}
}
