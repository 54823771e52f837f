/*
 * Bean for one message-center entry, filled by setters.
 */
package com.wellebex.jingyinghui.model;

/**
 * 消息中心的一条消息: 名称、说明、日期时间文字和图标(rank 存 drawable 资源)。
 */
public class Entry {
	private String name;
	private String description;
	private String extra;
	/**
	 * An int, so it reads 0 until setRank is called.
	 */
	private int rank;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getExtra() {
		return extra;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public int getRank() {
		return rank;
	}

	public void setRank(int rank) {
		this.rank = rank;
	}
}
