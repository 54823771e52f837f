/*
 * Unregisters a subscriber: it is taken off every code in its stored list, its registry entry is
 * deleted, and a send is scheduled when any code lost its last subscriber. Unregistered
 * subscribers are ignored.
 */
package com.wellebex.jingyinghui.autopush;

import com.wellebex.armo.quote.CodeInfo;

import java.util.Iterator;
import java.util.List;

final class CancelTask
  implements Runnable
{
  final Subscriber subscriber;

  CancelTask(Subscriber paramSubscriber)
  {
    this.subscriber = paramSubscriber;
  }

  @Override
  public void run()
  {
    synchronized (AutoPushManager.busy)
    {
      AutoPushManager.busy = Boolean.valueOf(true);
      if (AutoPushManager.subscriberCodes.containsKey(this.subscriber))
      {
        Object localObject = (List)AutoPushManager.subscriberCodes.get(this.subscriber);
        boolean bool = false;
        if (localObject != null)
        {
          int i = ((List)localObject).size();
          bool = false;
          if (i != 0)
          {
            Iterator localIterator = ((List)localObject).iterator();
            while (localIterator.hasNext())
            {
              // Every code is processed, and the flag ends true if any removal emptied a code,
              // because a true value is kept once set.
              boolean bool2 = AutoPushManager.removeSubscriber((CodeInfo)localIterator.next(), this.subscriber);
              if (bool)
                bool2 = bool;
              bool = bool2;
            }
          }
        }
        // The entry is removed even when the stored list was null.
        AutoPushManager.subscriberCodes.remove(this.subscriber);
        if (bool)
          AutoPushManager.scheduleSend(false);
      }
      AutoPushManager.busy = Boolean.valueOf(false);
    }
  }
}
