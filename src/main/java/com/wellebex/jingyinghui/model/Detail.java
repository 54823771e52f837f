/*
 * Mutable bean for one bound fund account; every field is a raw string, null until set.
 */
package com.wellebex.jingyinghui.model;

/**
 * 绑定的资金账户。各处约定: title 存公司编号(company_id), subtitle 存业务系统号(businsys_no),
 * icon 存业务账号(busin_account), url 存资产属性(asset_prop), summary 存主账户标志(main_flag)。
 */
public class Detail {
	/**
	 * No parsing or defaults are applied, so callers must handle an unset title, icon or summary
	 * reading null.
	 */
	private String title;
	private String subtitle;
	private String icon;
	private String url;
	private String summary;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getSummary() {
		return summary;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
