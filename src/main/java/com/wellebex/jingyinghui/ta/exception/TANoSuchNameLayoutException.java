/*
 * Checked exception for a missing named layout; each constructor goes through TAException and so
 * prints the stack trace, and its serialVersionUID is fixed.
 */
package com.wellebex.jingyinghui.ta.exception;

/**
 * 没有相对应的布局nameLayout
 * 
 * 
 */
public class TANoSuchNameLayoutException extends TAException {

	private static final long serialVersionUID = 2780151262388197741L;

	/**
	 * 构造
	 */
	public TANoSuchNameLayoutException() {
		super();
	}

	/**
	 * 构造
	 */
	public TANoSuchNameLayoutException(String detailMessage) {
		super(detailMessage);
	}

}
