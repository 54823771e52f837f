/*
 * Mutable bean for one comment and its poster. Callers fill it field by field through setters, and
 * each getter returns whatever was last set, or null.
 */
package com.wellebex.jingyinghui.model;

/**
 * 评论及其发表人信息。CommentAdapter 读取 city(名称)、title(时间)、company(内容)、website(头像)。
 */
public class Profile {
	/**
	 * phone, remark, zone, address, postcode, email, mobile and fax have setters but no getters
	 * here. Only title, company, city and website can be read back from this class.
	 */
	private String phone;
	private String title;
	private String remark;
	private String company;
	private String zone;
	private String city;
	private String address;
	private String postcode;
	private String email;
	private String mobile;
	private String website;
	private String fax;

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public void setZone(String zone) {
		this.zone = zone;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getWebsite() {
		return website;
	}

	public void setWebsite(String website) {
		this.website = website;
	}

	public void setFax(String fax) {
		this.fax = fax;
	}
}
