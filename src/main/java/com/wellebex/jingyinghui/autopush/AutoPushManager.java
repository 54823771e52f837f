/*
 * Keeps a registry of which subscribers watch which quote codes, and keeps one auto-push request
 * to the server in step with the union of those codes. Public calls only queue a task on the
 * executor; the tasks edit the two maps and call scheduleSend when a code gains its first or loses
 * its last subscriber. scheduleSend posts one delayed task on the "autopush" handler thread, which
 * either sends the codes or cancels the push when none remain. PushDispatcher fans each response
 * out to every registered subscriber.
 */
package com.wellebex.jingyinghui.autopush;

import android.os.Handler;
import android.os.HandlerThread;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class AutoPushManager
{
  /**
   * Codes last handed to the server; codesChanged sets it and ClearCacheTask resets it to null.
   */
  static CodeInfo[] subscribedCodes;
  /**
   * Maps each code to its subscribers; a key exists while at least one subscriber watches it, and
   * the key set is what gets sent.
   */
  static HashMap<CodeInfo, LinkedList<Subscriber>> codeSubscribers = new HashMap<CodeInfo, LinkedList<Subscriber>>();
  /**
   * Maps each subscriber to a deep copy of its codes from its last subscribe or sync; its keys are
   * the subscribers that receive packets.
   */
  static HashMap<Subscriber, List<CodeInfo>> subscriberCodes = new HashMap<>();
  /**
   * One worker and a queue of 20; when the queue is full, the submitting thread runs the task
   * itself.
   */
  static ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 2L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(20), new ThreadPoolExecutor.CallerRunsPolicy());
  private static int delayMillis = 2000;
  private static Runnable pendingTask;
  /**
   * Tasks set this to true while they edit the maps, and PushDispatcher skips delivery while it is
   * true.
   */
  static Boolean busy = Boolean.valueOf(false);
  static Handler handler;
  static NetworkListener listener;

  /**
   * The thread must be started before getLooper, which waits for the thread's looper to exist.
   */
  static
  {
    HandlerThread localHandlerThread = new HandlerThread("autopush");
    localHandlerThread.start();
    handler = new Handler(localHandlerThread.getLooper());
    listener = new NetworkCallback();
  }

  // Copies the list by serializing and deserializing it; null for a null or empty list or on failure
  static List<?> deepCopy(List<?> paramList)
  {
    List localList = null;
    if ((paramList != null) && (paramList.size() != 0))
    {
      // The list and every element must be Serializable; any exception is swallowed and null is
      // returned, and the subscribe and sync steps store that null as the subscriber's codes.
      try
      {
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        new ObjectOutputStream(localByteArrayOutputStream).writeObject(paramList);
        localList = (List)new ObjectInputStream(new ByteArrayInputStream(localByteArrayOutputStream.toByteArray())).readObject();
      }
      catch (Exception localException)
      {
      }
    }
    return localList;
  }

  public static void shutdown()
  {
    executor.shutdown();
  }

  public static synchronized void subscribe(Subscriber paramSubscriber)
  {
    executor.execute(new SubscribeTask(paramSubscriber));
  }

  // Replaces the pending delayed task with a clear or send task
  static void scheduleSend(boolean paramBoolean)
  {
    // Cancelling first means a burst of calls gives one run: calls at 0, 500 and 1000 ms lead to a
    // single task at 3000 ms.
    handler.removeCallbacks(pendingTask);
    if (codeSubscribers.keySet().size() == 0)
      pendingTask = new ClearCacheTask();
    else
      pendingTask = new SendCodesTask(paramBoolean);
    handler.postDelayed(pendingTask, delayMillis);
  }

  public static synchronized void refresh()
  {
    executor.execute(new RefreshTask());
  }

  public static synchronized void updateSubscriber(Subscriber paramSubscriber)
  {
    executor.execute(new UnsubscribeTask(paramSubscriber));
  }

  // Returns true when the code no longer has any subscriber
  static boolean removeSubscriber(CodeInfo paramCodeInfo, Subscriber paramSubscriber)
  {
    LinkedList<Subscriber> localLinkedList = codeSubscribers.get(paramCodeInfo);
    if (localLinkedList != null)
    {
      // The key is dropped only when this subscriber is the sole entry; otherwise only its first
      // occurrence is removed and false is returned.
      if ((localLinkedList.size() == 1) && localLinkedList.contains(paramSubscriber))
      {
        codeSubscribers.remove(paramCodeInfo);
        return true;
      }
      localLinkedList.remove(paramSubscriber);
    }
    return false;
  }

  // Stores the given codes as the subscribed ones and reports whether they differ
  static boolean codesChanged(CodeInfo[] paramArrayOfCodeInfo)
  {
    // With nothing stored, an empty input returns false and any other input is stored and returns
    // true; a length change is likewise stored and returns true.
    boolean bool = true;
    if ((subscribedCodes != null) && (subscribedCodes.length != 0))
    {
      // For equal lengths, each new code is looked up in the stored array: [A,B] against a stored
      // [B,A] returns false and keeps the stored array, while [A,C] stores the new array and
      // returns true.
      if (paramArrayOfCodeInfo.length == subscribedCodes.length)
      {
        for (CodeInfo localCodeInfo : paramArrayOfCodeInfo)
        {
          if (!Arrays.asList(subscribedCodes).contains(localCodeInfo))
          {
            subscribedCodes = paramArrayOfCodeInfo;
            return bool;
          }
        }
        return false;
      }
      subscribedCodes = paramArrayOfCodeInfo;
    }
    else if (paramArrayOfCodeInfo.length == 0)
    {
      bool = false;
    }
    else
    {
      subscribedCodes = paramArrayOfCodeInfo;
    }
    return bool;
  }

  public static synchronized void cancel(Subscriber paramSubscriber)
  {
    executor.execute(new CancelTask(paramSubscriber));
  }

  // Returns true when the code had no subscriber before
  private static boolean addSubscriber(CodeInfo paramCodeInfo, Subscriber paramSubscriber)
  {
    // Null codes are ignored, and a subscriber already in the list is appended again without a
    // check.
    if (paramCodeInfo == null)
      return false;
    LinkedList<Subscriber> localLinkedList = codeSubscribers.get(paramCodeInfo);
    if (localLinkedList != null)
    {
      localLinkedList.add(paramSubscriber);
      return false;
    }
    localLinkedList = new LinkedList<Subscriber>();
    localLinkedList.add(paramSubscriber);
    codeSubscribers.put(paramCodeInfo, localLinkedList);
    return true;
  }

  // Brings the registered codes of a subscriber in line with its current codes
  static boolean syncCodes(Subscriber paramSubscriber)
  {
    boolean changed = false;
    // Unregistered subscribers are left alone and false is returned, since SubscribeTask handles
    // first registration.
    if (subscriberCodes.containsKey(paramSubscriber))
    {
      List<CodeInfo> localList1 = subscriberCodes.get(paramSubscriber);
      List<CodeInfo> localList2 = paramSubscriber.getCodeInfos();
      ArrayList<CodeInfo> localArrayList = new ArrayList<>();
      // A null or empty current list counts as no codes, so all stored codes are removed below.
      if ((localList2 != null) && (localList2.size() > 0))
        localArrayList.addAll(localList2);
      if ((localList1 != null) && (localList1.size() != 0))
      {
        // For example, with stored [A,B] and current [B,C], A is removed and C is added; the
        // result is true if A lost its last subscriber or C gained its first.
        for (int k = 0; k < localList1.size(); k++)
        {
          CodeInfo localCodeInfo = localList1.get(k);
          if (!localArrayList.contains(localCodeInfo))
          {
            boolean removed = removeSubscriber(localCodeInfo, paramSubscriber);
            if (!changed)
              changed = removed;
          }
        }
        for (int k = 0; k < localArrayList.size(); k++)
        {
          CodeInfo localCodeInfo = localArrayList.get(k);
          if ((localCodeInfo != null) && (!localList1.contains(localCodeInfo)))
          {
            boolean added = addSubscriber(localCodeInfo, paramSubscriber);
            if (!changed)
              changed = added;
          }
        }
      }
      else if ((localArrayList != null) && (localArrayList.size() != 0))
      {
        for (int j = 0; j < localArrayList.size(); j++)
        {
          boolean added = addSubscriber(localArrayList.get(j), paramSubscriber);
          if (!changed)
            changed = added;
        }
      }
      // The stored copy is replaced after every sync so it matches the registered codes.
      subscriberCodes.put(paramSubscriber, (List<CodeInfo>)deepCopy(localArrayList));
    }
    return changed;
  }

  static class PushDispatcher
    implements Runnable
  {
    INetworkEvent event;

    public PushDispatcher()
    {
    }

    public PushDispatcher(INetworkEvent paramINetworkEvent)
    {
      this.event = paramINetworkEvent;
    }

    public void setEvent(INetworkEvent paramINetworkEvent)
    {
      this.event = paramINetworkEvent;
    }

    @Override
    public void run()
    {
      // Only function id 101 is handled, and other events are dropped.
      if (this.event.getFunctionId() == 101)
        synchronized (AutoPushManager.busy)
        {
          if (!AutoPushManager.busy.booleanValue())
          {
            // The packet is parsed once, and the same object goes to every registered subscriber,
            // whatever codes each one watches.
            QuoteRtdAutoPacket localQuoteRtdAutoPacket = new QuoteRtdAutoPacket(this.event.getMessageBody());
            Iterator localIterator = AutoPushManager.subscriberCodes.keySet().iterator();
            while (localIterator.hasNext())
            {
              Subscriber localSubscriber = (Subscriber)localIterator.next();
              localSubscriber.ReceiveAuto(localQuoteRtdAutoPacket);
            }
          }
        }
    }
  }

}
