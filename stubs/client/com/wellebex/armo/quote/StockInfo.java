// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.quote;

/**
 * 带名称的代码信息。
 */
public class StockInfo extends CodeInfo {
	private static final long serialVersionUID = 1L;

	private String stockName;

	public StockInfo(String code, int codeType) {
		super(code, codeType);
	}

	public String getStockName() {
		return stockName;
	}

	public void setStockName(String stockName) {
		this.stockName = stockName;
	}
}
