/*
 * Callback contract: getCodeInfos names the wanted codes, read at subscribe and at update, and
 * ReceiveAuto receives each function-101 packet.
 */
package com.wellebex.jingyinghui.autopush;

import com.wellebex.armo.quote.CodeInfo;
import com.wellebex.armo.sdk.common.busi.quote.QuoteRtdAutoPacket;

import java.util.List;

public abstract interface Subscriber
{
  public abstract List<CodeInfo> getCodeInfos();

  public abstract void ReceiveAuto(QuoteRtdAutoPacket paramQuoteRtdAutoPacket);
}
