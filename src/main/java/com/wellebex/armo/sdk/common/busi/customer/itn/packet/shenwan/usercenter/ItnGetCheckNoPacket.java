/*
 * Builds and reads the table packet that asks for a verification code to be sent and carries the
 * resulting verification IDs. Outgoing packets come from the no-argument constructor, which sets
 * this class's function ID and a default version. Callers then fill request columns such as the
 * check way, credential ID, phone or email through the setters. A packet made from received bytes
 * gets the same function ID stamped on it, and its columns are read through getters that replace
 * null or empty values with a default. Every setter and getter works on the shared mBizDataset
 * inherited from the packet base.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.usercenter;

/**
 * 发送验证码
 * <p/>
 * Field dataset{authcheck_id=请求验证ID（唯一标识）,auth_id=登录凭证ID,auth_check_code=验证码,version=版本号}
 */
public class ItnGetCheckNoPacket extends ItnUserCenterPacket {

    public final static int FUNCTION_ID = 100158;

    public ItnGetCheckNoPacket(byte[] src) {
        super(src);
        // Stamps the function ID on a packet parsed from bytes, so it matches the ID the
        // no-argument constructor passes to ItnUserCenterPacket.
        setFunctionId(FUNCTION_ID);
    }

    public ItnGetCheckNoPacket() {
        super(FUNCTION_ID);
        // Writes the "1.0.2" fallback from getVersion as the version column of the new packet,
        // because a fresh dataset holds no non-empty version yet.
        setVersion(getVersion());
    }

    public void setAuthCheckWay(String auth_check_way) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("auth_check_way");
            // Only the first setter called on an empty dataset appends a row. Later setters see a
            // row count of one or more and skip the append, so setters never add more than the one
            // row, whatever order they run in.
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("auth_check_way", auth_check_way);
        }
    }

    public void setAuthId(String auth_id) {
        // A null mBizDataset turns this setter and every other one into a no-op, and nothing tells
        // the caller the value was dropped.
        if (mBizDataset != null) {
            mBizDataset.addColumn("auth_id");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("auth_id", auth_id);
        }
    }

    public void setAuthmsgBusiType(String authmsg_busi_type) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("authmsg_busi_type");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("authmsg_busi_type", authmsg_busi_type);
        }
    }

    public void setEmail(String email) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("email");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("email", email);
        }
    }

    public void setMobileTel(String mobile_tel) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("mobile_tel");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("mobile_tel", mobile_tel);
        }
    }

    public void setOutSendFlag(String out_send_flag) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("out_send_flag");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("out_send_flag", out_send_flag);
        }
    }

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
     * 获取字段：验证码
     *
     * @return 验证码
     */
    public String getAuthCheckCode() {
        {
            if (mBizDataset == null) {
                return "";
            }
            if ("String".equals("String")) {
                String value = mBizDataset.getString("auth_check_code");
                String tempValue = (String) value;
                // auth_check_code has no setter in this class, so it is only read. An absent or
                // empty value yields "".
                return (tempValue == null || tempValue.length() <= 0) ? "" : mBizDataset.getString("auth_check_code");
            } else
                return mBizDataset == null ? "" : mBizDataset.getString("auth_check_code");
        }
    }

    /**
     * 获取字段：请求验证ID（唯一标识）
     *
     * @return 请求验证ID（唯一标识）
     */
    public String getAuthcheckId() {
        {
            if (mBizDataset == null) {
                return "";
            }
            if ("String".equals("String")) {
                String value = mBizDataset.getString("authcheck_id");
                String tempValue = (String) value;
                // authcheck_id is also read-only here. The second getString call returns the same
                // column the null check just tested.
                return (tempValue == null || tempValue.length() <= 0) ? "" : mBizDataset.getString("authcheck_id");
            } else
                return mBizDataset == null ? "" : mBizDataset.getString("authcheck_id");
        }
    }

    /**
     * 获取字段：登录凭证ID
     *
     * @return 登录凭证ID
     */
    public String getAuthId() {
        {
            if (mBizDataset == null) {
                return "";
            }
            if ("String".equals("String")) {
                String value = mBizDataset.getString("auth_id");
                String tempValue = (String) value;
                return (tempValue == null || tempValue.length() <= 0) ? "" : mBizDataset.getString("auth_id");
            } else
                return mBizDataset == null ? "" : mBizDataset.getString("auth_id");
        }
    }

    /**
     * 获取字段：版本号
     *
     * @return 版本号
     */
    public String getVersion() {
        {
            if (mBizDataset == null) {
                return "1.0.2";
            }
            if ("String".equals("String")) {
                String value = mBizDataset.getString("version");
                String tempValue = (String) value;
                // The fallback here is "1.0.2" rather than "" as in the other getters, so a packet
                // with no version value still reports one.
                return (tempValue == null || tempValue.length() <= 0) ? "1.0.2" : mBizDataset.getString("version");
            } else
                return mBizDataset == null ? "1.0.2" : mBizDataset.getString("version");
        }
    }

}
