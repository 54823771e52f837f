/*
 * Re-syncs a registered subscriber's stored codes with its current getCodeInfos, and schedules a
 * send when a code gained its first or lost its last subscriber.
 */
package com.wellebex.jingyinghui.autopush;

final class UnsubscribeTask
  implements Runnable
{
  final Subscriber subscriber;

  UnsubscribeTask(Subscriber paramSubscriber)
  {
    this.subscriber = paramSubscriber;
  }

  @Override
  public void run()
  {
    synchronized (AutoPushManager.busy)
    {
      AutoPushManager.busy = Boolean.valueOf(true);
      if ((AutoPushManager.subscriberCodes.containsKey(this.subscriber)) && (AutoPushManager.syncCodes(this.subscriber)))
        AutoPushManager.scheduleSend(false);
      AutoPushManager.busy = Boolean.valueOf(false);
    }
  }
}
