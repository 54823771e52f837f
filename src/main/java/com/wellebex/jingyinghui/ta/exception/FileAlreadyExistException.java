/*
 * Checked exception carrying a message; as a TAException it prints its stack trace when
 * constructed.
 */
package com.wellebex.jingyinghui.ta.exception;

public class FileAlreadyExistException extends TAException {

	private static final long serialVersionUID = 1L;

	public FileAlreadyExistException(String detailMessage) {
		super(detailMessage);
	}

}
