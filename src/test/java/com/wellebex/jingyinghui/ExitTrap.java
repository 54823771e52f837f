package com.wellebex.jingyinghui;

import java.security.Permission;

/** Turns System.exit into an exception that carries the exit code, so that the test's process goes on; all else is allowed. */
public class ExitTrap extends SecurityManager {
	public static class Exit extends SecurityException {
		public final int status;

		Exit(int status) {
			this.status = status;
		}
	}

	@Override
	public void checkExit(int status) {
		throw new Exit(status);
	}

	@Override
	public void checkPermission(Permission perm) {
	}

	@Override
	public void checkPermission(Permission perm, Object context) {
	}
}
