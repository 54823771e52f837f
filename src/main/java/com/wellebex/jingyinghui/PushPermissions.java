package com.wellebex.jingyinghui;

/**
 * Custom permission names used by the application.
 */
public final class PushPermissions {

  public static final class PermissionNames {
    /**
     * Full permission name, kept as one string under the application's package prefix.
     */
    public static final String jpushMessagePermission = "com.wellebex.jingyinghui.permission.JPUSH_MESSAGE";
  }

}
