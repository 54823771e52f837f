package com.wellebex.jingyinghui.request;

/**
 * 行情请求的另一个名字,方法都在 com.wellebex.jingyinghui.quote.QuoteRequester。
 */
public class QuoteRequester extends com.wellebex.jingyinghui.quote.QuoteRequester {
}
