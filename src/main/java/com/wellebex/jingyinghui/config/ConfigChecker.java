/*
 * Checks whether a comma-separated config value has enough non-blank items.
 */
package com.wellebex.jingyinghui.config;

/**
 * 配置检查：判断站点等配置项是否可用
 */
public class ConfigChecker {

	/**
	 * 配置值非空，且至少含有minCount个以逗号分隔的非空项时有效
	 * 
	 * @param value
	 *            配置值，如site_un
	 * @param minCount
	 *            最少项数
	 */
	public static boolean isConfigValid(String value, int minCount) {
		// Blank input and the text "null" fail whatever minCount is.
		if (value == null || value.trim().length() == 0 || "null".equals(value.trim())) {
			return false;
		}
		int count = 0;
		// Blank items are skipped, so "a,,b, " counts 2.
		for (String item : value.split(",")) {
			if (item.trim().length() > 0) {
				count++;
			}
		}
		return count >= minCount;
	}
}
