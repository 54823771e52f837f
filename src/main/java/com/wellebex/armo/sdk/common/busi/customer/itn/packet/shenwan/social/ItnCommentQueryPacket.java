/*
 * Request and response packet for function number 700100 in subsystem 5001, backed by string
 * columns in the inherited mBizDataset. A request is filled through setComeFrom, setCommentObject,
 * setPositionStr, setRequestNum and setVersion, which all write into one shared row that the first
 * of them creates. The getters read fields such as content, type, creation time, id, order and
 * total count, each turning a null dataset or a null or empty value into "", except version, which
 * falls back to "1.0.2". Counts such as request_num and total_count are read and written as
 * strings with no conversion.
 */
package com.wellebex.armo.sdk.common.busi.customer.itn.packet.shenwan.social;

public class ItnCommentQueryPacket extends ItnCircleCloudPacket {


    /**
     * Passed to the parent by the no-argument constructor and set explicitly after parsing in the
     * byte-array constructor.
     */
    public static final int FUNCTION_ID = 700100;

    /**
     * For received bytes: the parent handles the message and sets subsystem 5001, then the
     * function number is set to FUNCTION_ID.
     */
    public ItnCommentQueryPacket(byte[] message) {
        super(message);
        setFunctionId(FUNCTION_ID); //700100
    }

    public ItnCommentQueryPacket() {
        super(FUNCTION_ID); //700100
        // Stores "1.0.2" as the version, because getVersion falls back to that value while the new
        // packet holds no version value.
        setVersion(getVersion());
    }

    /**
     * 获取 暱称
     */
    public String getAliasName() {

        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("alias_name");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("alias_name");
    }

    public String getComeFrom() {

        // Every getter here repeats this pattern: no dataset gives "", a stored null or empty
        // string gives "", and any other stored value is returned as is.
        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("come_from");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("come_from");
    }

    public void setComeFrom(String sComeFrom) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("come_from");
            // The row is appended only when the count is zero, so calling several setters in any
            // order adds at most one row in total.
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("come_from", sComeFrom);
        }
    }

    public String getCommentContent() {

        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("comment_content");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("comment_content");
    }

    public String getCommentObject() {

        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("comment_object");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("comment_object");
    }

    public void setCommentObject(String sCommentObject) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("comment_object");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("comment_object", sCommentObject);
        }
    }

    /**
     * comment_type has no setter in this class, unlike in ItnAddCommentPacket, so here it can only
     * be read.
     */
    public String getCommentType() {

        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("comment_type");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("comment_type");
    }

    /**
     * 获取 创建时间
     */
    public String getCreateDatetime() {

        // The creation time is returned as the stored string, with no parsing or format check.
        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("create_datetime");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("create_datetime");
    }

    /**
     * 获取 有效标识
     */
    public String getEnable() {

        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("enable");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("enable");
    }

    /**
     * 获取 文件路径
     */
    public String getFilePath() {

        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("file_path");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("file_path");
    }

    /**
     * 获取 ID
     */
    public String getId() {

        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("id");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("id");
    }

    /**
     * 获取 顺序标识
     */
    public String getOrderIn() {

        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("order_in");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("order_in");
    }

    /**
     * position_str has both a getter and a setter under the same column name, so a value read from
     * one packet can be passed unchanged to setPositionStr on another.
     */
    public String getPositionStr() {

        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("position_str");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("position_str");
    }

    public void setPositionStr(String sPositionStr) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("position_str");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("position_str", sPositionStr);
        }
    }

    /**
     * 设置 请求数量
     */
    public void setRequestNum(String sRequestNum) {

        // The count is stored as a string exactly as given; nothing here checks that it is numeric
        // or positive.
        if (mBizDataset != null) {
            mBizDataset.addColumn("request_num");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("request_num", sRequestNum);
        }
    }

    /**
     * 获取 总数
     */
    public String getTotalCount() {

        // Returns "" rather than "0" when no total is present, so a caller parsing the result as a
        // number must handle the empty case first.
        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("total_count");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("total_count");
    }

    /**
     * 获取 用户ID
     */
    public String getUserId() {

        if (mBizDataset == null) return "";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("user_id");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "";
        }
        return mBizDataset.getString("user_id");
    }

    /**
     * 获取 版本号 
     */
    public String getVersion() {

        // The only getter here with a non-empty default: a null dataset or a null or empty version
        // column yields "1.0.2".
        if (mBizDataset == null) return "1.0.2";
        if ("String".equals("String")) {
            String tempValue = (String) mBizDataset.getString("version");
            if (tempValue != null && tempValue.length() > 0) return tempValue;
            return "1.0.2";
        }
        return mBizDataset.getString("version");
    }

    /**
     * 设置 版本号 
     */
    public void setVersion(String sVersion) {

        if (mBizDataset != null) {
            mBizDataset.addColumn("version");
            if (mBizDataset.getRowCount() == 0) mBizDataset.appendRow();
            mBizDataset.updateString("version", sVersion);
        }
    }
}
