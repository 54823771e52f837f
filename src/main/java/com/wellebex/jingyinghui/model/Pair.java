/*
 * Mutable key/value bean; both fields start null.
 */
package com.wellebex.jingyinghui.model;

/**
 * 键值对(问题与回答)。
 */
public class Pair {
	private String key;
	private String value;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
