/*
 * Sets a prepared search-result adapter on the keyboard's list. CodeQueryHandler builds the
 * adapter and posts this runnable, so the swap happens as a separate message.
 */
package com.wellebex.jingyinghui.application.activity.main;

class ShowCodeAdapterRunnable implements Runnable {
    final CodeQueryHandler handler;
    final StockKeyboard.SearchResultAdapter adapter;

    ShowCodeAdapterRunnable(CodeQueryHandler handler, StockKeyboard.SearchResultAdapter adapter) {
        this.handler = handler;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        handler.activity.stockList.setAdapter(adapter);
    }
}
