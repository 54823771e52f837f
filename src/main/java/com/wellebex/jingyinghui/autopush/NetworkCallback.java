package com.wellebex.jingyinghui.autopush;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.armo.sdk.interfaces.net.NetworkListener;

/**
 * Hands every network response to the push executor as a PushDispatcher, and drops responses once
 * the executor is shut down.
 */
final class NetworkCallback extends NetworkListener
{
  @Override
  public void onNetResponse(INetworkEvent paramINetworkEvent)
  {
    if (!AutoPushManager.executor.isShutdown())
      AutoPushManager.executor.execute(new AutoPushManager.PushDispatcher(paramINetworkEvent));
  }
}
