/*
 * A serializable holder for one untyped value, read back with getData; it has no other state or
 * behaviour.
 */
package com.wellebex.jingyinghui.ta.mvc.common;

import com.wellebex.jingyinghui.ta.common.TABaseEntity;

/**
 * 交给界面processData的响应，data为打开界面时传入的数据(Bundle)
 */
public class TAResponse extends TABaseEntity {

	private static final long serialVersionUID = 1L;

	/** 响应数据 */
	private Object data;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

}
