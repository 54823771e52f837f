package com.wellebex.jingyinghui.request;

/**
 * 主推订阅 requestAutoPush 所在的名字,方法都在 com.wellebex.jingyinghui.quote.QuoteRequester。
 */
public class ConfigChecker extends com.wellebex.jingyinghui.quote.QuoteRequester {
}
