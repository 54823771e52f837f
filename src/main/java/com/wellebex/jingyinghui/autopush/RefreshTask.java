package com.wellebex.jingyinghui.autopush;

/**
 * Schedules a forced send, so the server request is repeated after the usual delay even when the
 * codes are unchanged.
 */
final class RefreshTask
  implements Runnable
{
  @Override
  public void run()
  {
    synchronized (AutoPushManager.busy)
    {
      AutoPushManager.busy = Boolean.valueOf(true);
      AutoPushManager.scheduleSend(true);
      AutoPushManager.busy = Boolean.valueOf(false);
    }
  }
}
