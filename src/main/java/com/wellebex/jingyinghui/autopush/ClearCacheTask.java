package com.wellebex.jingyinghui.autopush;

import android.os.Handler;

import com.wellebex.jingyinghui.request.QuoteRequester;

/**
 * Forgets the sent codes and cancels the server push, but only if codes had been sent; otherwise
 * it does nothing.
 */
final class ClearCacheTask
  implements Runnable
{
  @Override
  public void run()
  {
    if ((AutoPushManager.subscribedCodes != null) && (AutoPushManager.subscribedCodes.length != 0))
    {
      AutoPushManager.subscribedCodes = null;
      QuoteRequester.cancelAutoPush((Handler) null);
    }
  }
}
