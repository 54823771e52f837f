package com.wellebex.jingyinghui.trade;

/**
 * 一个配置项: 名称、默认值、保存级别(level 0 存 ConfigStore 表, 1 存 PrefStore)和 count(为 1 时
 * 也写入 ConfigFile 缓存)。alias 是配置文件里的值, remark 是数据库、缓存或 setValue 设置的值。
 */
class ItemInfo {
	private String code;
	private String defaultValue;
	private int level;
	private int count;
	private String alias;
	private String remark;

	ItemInfo(String code, String defaultValue, int level, int count) {
		this.code = code;
		this.defaultValue = defaultValue;
		this.level = level;
		this.count = count;
	}

	public String getCode() {
		return code;
	}

	public int getLevel() {
		return level;
	}

	public int getCount() {
		return count;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setAlias(String alias) {
		this.alias = alias;
	}

	/**
	 * 当前值: 先取 remark, 没有时取 alias, 再没有时取默认值。
	 */
	public String getDisplayName() {
		if (remark != null) {
			return remark;
		}
		if (alias != null) {
			return alias;
		}
		return defaultValue;
	}
}
