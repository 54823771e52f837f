/*
 * Checked exception for a command with no matching method; both constructors delegate to
 * TAException, which prints the stack trace on construction.
 */
package com.wellebex.jingyinghui.ta.exception;

/**
 * 此命令没有对应的方法<br/>
 * 
 * 
 */
public class TANoSuchCommandException extends TAException {

	private static final long serialVersionUID = 1L;

	/**
	 * 构造
	 */
	public TANoSuchCommandException() {
		super();
	}

	/**
	 * 构造
	 */
	public TANoSuchCommandException(String detailMessage) {
		super(detailMessage);
	}

}
