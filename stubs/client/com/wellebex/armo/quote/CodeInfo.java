// 本文件是厂商 SDK 的替身(stand-in),只含应用调用的成员。
package com.wellebex.armo.quote;

import java.io.Serializable;

/**
 * 证券代码信息:代码 + 代码类型(16 位无符号,short 传入的负数按无符号存)。
 * 代码类型的高 4 位是市场(0x1000 ...),低字节是品种(kind)。
 * 文本形式 "代码类型-代码",如 "4352-1A0001"。
 */
public class CodeInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String code;
	private int codeType;

	/** 由 "代码类型-代码" 构造;没有 '-' 时整串为代码,类型为 0 */
	public CodeInfo(String key) {
		int pos = key.indexOf('-');
		if (pos < 0) {
			code = key;
		} else {
			codeType = Integer.parseInt(key.substring(0, pos).trim()) & 0xFFFF;
			code = key.substring(pos + 1);
		}
	}

	public CodeInfo(String code, int codeType) {
		this.code = code;
		this.codeType = codeType & 0xFFFF;
	}

	public String getCode() {
		return code;
	}

	public int getCodeType() {
		return codeType;
	}

	/** 市场:代码类型 & 0xF000 */
	public int getMarket() {
		return codeType & 0xF000;
	}

	/** 品种:代码类型的低字节 */
	public int getKind() {
		return codeType & 0xFF;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof CodeInfo)) {
			return false;
		}
		CodeInfo other = (CodeInfo) o;
		return codeType == other.codeType && (code == null ? other.code == null : code.equals(other.code));
	}

	@Override
	public int hashCode() {
		return (code == null ? 0 : code.hashCode()) * 31 + codeType;
	}
}
