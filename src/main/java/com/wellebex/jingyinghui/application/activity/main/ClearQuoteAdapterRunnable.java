/*
 * Empties the keyboard's result list by removing its adapter; QuoteHandler posts it when the
 * search history is empty.
 */
package com.wellebex.jingyinghui.application.activity.main;

class ClearQuoteAdapterRunnable implements Runnable {

    final QuoteHandler handler;

    ClearQuoteAdapterRunnable(QuoteHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.stockList.setAdapter(null);
    }
}
