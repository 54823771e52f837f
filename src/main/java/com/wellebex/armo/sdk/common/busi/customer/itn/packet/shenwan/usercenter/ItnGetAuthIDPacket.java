/*
 * Builds and reads a one-row table packet for the request to obtain a login credential ID. The
 * no-argument constructor creates an outgoing packet with this class's function ID and writes a
 * default version column. The byte-array constructor wraps received bytes and stamps the same
 * function ID on them. Setters write string columns into mBizDataset, appending the first row when
 * none exists. Getters read columns back and turn a null or empty value into a fixed default.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.usercenter;

/**
 * 请求登录凭证ID
 * <p/>
 * Field dataset{auth_id=登录凭证ID,version=版本号}
 */
public class ItnGetAuthIDPacket extends ItnUserCenterPacket {

    public final static int FUNCTION_ID = 100005;

    public ItnGetAuthIDPacket(byte[] src) {
        super(src);
        // Stamps this class's ID on a packet parsed from bytes, so it carries the same function ID
        // that the no-argument constructor passes up.
        setFunctionId(FUNCTION_ID);
    }

    public ItnGetAuthIDPacket() {
        super(FUNCTION_ID);
        // On a fresh packet getVersion finds no non-empty version, so it returns the default
        // "1.0.2" and this line writes that into the dataset. If mBizDataset is null, setVersion
        // writes nothing.
        setVersion(getVersion());
    }

    public void setAuthUsername(String auth_username) {
        if (mBizDataset != null) {
            mBizDataset.addColumn("auth_username");
            if (mBizDataset.getRowCount() == 0) {
                mBizDataset.appendRow();
            }
            mBizDataset.updateString("auth_username", auth_username);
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
                // Null and zero-length values both become "", so callers never receive null.
                // Otherwise the column is fetched a second time and that result is returned.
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
                // Unlike the ID getter, the fallback here is "1.0.2" rather than "", so a packet
                // without a version value still reports one.
                return (tempValue == null || tempValue.length() <= 0) ? "1.0.2" : mBizDataset.getString("version");
            } else
                return mBizDataset == null ? "1.0.2" : mBizDataset.getString("version");
        }
    }

}
