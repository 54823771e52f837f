// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.sdk.common.busi.macs;

import com.wellebex.armo.sdk.common.busi.TablePacket;

/**
 * 代码查询应答(功能号 200),表格列 stock_code、stock_name、stock_type(代码类型);
 * 没有匹配时为一行空名称。
 */
public class MacsCodeQuery extends TablePacket {
	public MacsCodeQuery(byte[] body) {
		super(body);
		setFunctionId(200);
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

	private String text(String column) {
		String value = getInfoByParam(column);
		return value == null ? "" : value;
	}
}
