/*
 * Checked exception for database errors; it extends Exception directly, so unlike TAException it
 * prints nothing when constructed.
 */
package com.wellebex.jingyinghui.ta.exception;

/**
 * DB异常
 * 
 */
public class TADBException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * 构造
	 */
	public TADBException() {
		super();
	}

	/**
	 * 
	 * 构造
	 */
	public TADBException(String detailMessage) {
		super(detailMessage);
	}

}
