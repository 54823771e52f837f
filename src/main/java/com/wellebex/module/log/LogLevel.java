package com.wellebex.module.log;

public enum LogLevel {

	/**
	 * Log verbose and all other levels.
	 */
	VERBOSE(1),

	/**
	 * Log debug and all other levels (except verbose).
	 */
	DEBUG(2),

	/**
	 * Log info, error and warning prints.
	 */
	INFO(3),

	/**
	 * Log warning and error prints.
	 */
	WARNING(4),

	/**
	 * Log only error prints.
	 */
	ERROR(5);

	private int level;

	private LogLevel(int i) {
		this.level = i;
	}

	/**
	 * True when otherLevel is at or above this threshold. For example, WARNING enables WARNING and
	 * ERROR only.
	 */
	public boolean isEnabled(LogLevel otherLevel) {
		return this.level <= otherLevel.level;
	}
}
