/*
 * Logging contract with one method per level and setPath for choosing the output location.
 */
package com.wellebex.module.log;

public interface ILogger {
	public void v(String tag, String message);

	public void d(String tag, String message);

	public void i(String tag, String message);

	public void w(String tag, String message);

	public void e(String tag, String message);

	public void setPath(String path);
}
