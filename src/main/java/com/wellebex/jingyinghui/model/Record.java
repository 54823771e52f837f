/*
 * Generic record bean whose bank getters read the generic fields directly.
 */
package com.wellebex.jingyinghui.model;

/**
 * 通用记录。存银行信息时 name 为银行代码, status 为银行名称, phone 为银行账号, email 为币种,
 * remark 为客户账号(见 BankTransferResponseListener)。
 */
public class Record {
	private String name;
	private String status;
	private String phone;
	private String email;
	private String remark;

	public void setName(String name) {
		this.name = name;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * Reads name, so the bank code must be stored with setName. The other bank getters map status,
	 * phone and email the same way.
	 */
	public String getBankNo() {
		return name;
	}

	public String getBankName() {
		return status;
	}

	public String getBankAccount() {
		return phone;
	}

	public String getMoneyType() {
		return email;
	}
}
