// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 证券查询应答(功能号 217),表格列 stock_code、stock_name、stock_type(代码类型)、exchange_type(交易类别)。
 */
public class MacsStockExQuery extends TablePacket {
	/** 空包 */
	public MacsStockExQuery() {
		super(0, 217);
	}

	public MacsStockExQuery(byte[] body) {
		super(body);
		setFunctionId(217);
	}

	/** 应答数据集 */
	public Object getAnsDataObj() {
		return getDataset();
	}

	/** 把游标移到第 index 行 */
	public void setIndex(int index) {
		beforeFirst();
		for (int i = 0; i <= index && nextRow(); i++) {
		}
	}

	public String getStockCode() {
		return text("stock_code");
	}

	public String getStockName() {
		return text("stock_name");
	}

	public int getStockType() {
		String type = text("stock_type");
		return type.length() == 0 ? 0 : Integer.parseInt(type);
	}

	public String getExchangeType() {
		return text("exchange_type");
	}

	private String text(String column) {
		String value = getInfoByParam(column);
		return value == null ? "" : value;
	}
}
