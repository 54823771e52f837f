/*
 * Registers a subscriber seen for the first time: a deep copy of its codes is stored and it is
 * added to each code's list without duplicates. A send is scheduled only when some code gets its
 * first subscriber. Later calls for the same subscriber do nothing, and code changes go through
 * syncCodes instead.
 */
package com.wellebex.jingyinghui.autopush;

import com.wellebex.armo.quote.CodeInfo;

import java.util.LinkedList;
import java.util.List;

final class SubscribeTask
  implements Runnable
{
  final Subscriber subscriber;

  SubscribeTask(Subscriber paramSubscriber)
  {
    this.subscriber = paramSubscriber;
  }

  @Override
  public void run()
  {
    boolean bool = false;
    synchronized (AutoPushManager.busy)
    {
      AutoPushManager.busy = Boolean.valueOf(true);
      if (!AutoPushManager.subscriberCodes.containsKey(this.subscriber))
      {
        // The copy fixes the baseline that syncCodes compares against, so later edits to the
        // subscriber's own list are not seen until an update.
        List<CodeInfo> localList = (List<CodeInfo>)AutoPushManager.deepCopy(this.subscriber.getCodeInfos());
        AutoPushManager.subscriberCodes.put(this.subscriber, localList);
        if (localList != null)
        {
          for (CodeInfo localCodeInfo : localList)
          {
            if (localCodeInfo == null)
              continue;
            LinkedList<Subscriber> localLinkedList = AutoPushManager.codeSubscribers.get(localCodeInfo);
            if (localLinkedList != null)
            {
              if (!localLinkedList.contains(this.subscriber))
                localLinkedList.add(this.subscriber);
            }
            else
            {
              localLinkedList = new LinkedList<Subscriber>();
              localLinkedList.add(this.subscriber);
              AutoPushManager.codeSubscribers.put(localCodeInfo, localLinkedList);
              bool = true;
            }
          }
        }
        if (bool)
          AutoPushManager.scheduleSend(false);
      }
      AutoPushManager.busy = Boolean.valueOf(false);
    }
  }
}
