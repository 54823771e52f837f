/*
 * Holds an order's code, name, direction, type, quantity, price and remark as strings, each set
 * and read through its own accessor pair.
 */
package com.wellebex.jingyinghui.model;

public class OrderParams {
	/**
	 * Fields start as empty strings and quantity as "0", so getters return non-null values until a
	 * setter stores null.
	 */
	String code = "", name = "", direction = "", type = "", quantity = "0",
			price = "", remark = "";

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getQuantity() {
		return quantity;
	}

	public void setQuantity(String quantity) {
		this.quantity = quantity;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}


}
