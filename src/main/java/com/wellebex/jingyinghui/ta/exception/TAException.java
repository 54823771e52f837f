/*
 * Base checked exception that prints its own stack trace in each constructor, so every subclass
 * instance is logged as soon as it is created.
 */
package com.wellebex.jingyinghui.ta.exception;

/**
 * 异常基类，创建时打印堆栈
 */
public class TAException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * 构造
	 */
	public TAException() {
		super();
		printStackTrace();
	}

	/**
	 * 构造
	 */
	public TAException(String detailMessage) {
		super(detailMessage);
		printStackTrace();
	}

}
