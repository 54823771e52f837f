/*
 * Sets the keyboard's adapter field on its list when run, so the list shows whatever adapter
 * QuoteHandler last stored there.
 */
package com.wellebex.jingyinghui.application.activity.main;

class ShowResultAdapterRunnable implements Runnable {

    final QuoteHandler handler;

    ShowResultAdapterRunnable(QuoteHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.stockList.setAdapter(handler.activity.adapter);
    }
}
