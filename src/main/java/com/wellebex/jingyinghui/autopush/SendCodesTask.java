package com.wellebex.jingyinghui.autopush;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.quote.util.MarketCovertUtils;
import com.wellebex.jingyinghui.request.ConfigChecker;

/**
 * Runs after the scheduling delay. It snapshots the codes that have subscribers, then requests
 * auto push for the stored code set when the task is forced or codesChanged finds a difference.
 * The shared listener and handler are passed along.
 */
final class SendCodesTask
  implements Runnable
{
  final boolean forceSend;

  SendCodesTask(boolean paramBoolean)
  {
    this.forceSend = paramBoolean;
  }

  @Override
  public void run()
  {
    CodeInfo[] arrayOfCodeInfo = AutoPushManager.codeSubscribers.keySet().toArray(new CodeInfo[0]);
    if ((this.forceSend) || (AutoPushManager.codesChanged(arrayOfCodeInfo)))
    {
      ConfigChecker.requestAutoPush(AutoPushManager.listener, MarketCovertUtils.codeInfosToStr(AutoPushManager.subscribedCodes), AutoPushManager.handler);
    }
  }
}
