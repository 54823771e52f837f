/*
 * Checked exception for a database that is not open; it extends Exception directly and adds
 * nothing beyond the optional message.
 */
package com.wellebex.jingyinghui.ta.exception;

/**
 * DB Open 异常<br/>
 * 
 * 
 */
public class TADBNotOpenException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * 构造
	 */
	public TADBNotOpenException() {
		super();
	}

	/**
	 * 构造
	 */
	public TADBNotOpenException(String detailMessage) {
		super(detailMessage);
	}

}
