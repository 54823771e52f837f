/*
 * Detaches the adapter from the keyboard's result list; CodeQueryHandler posts this when a code
 * query returns zero rows.
 */
package com.wellebex.jingyinghui.application.activity.main;

class ClearCodeAdapterRunnable implements Runnable {
    final CodeQueryHandler handler;

    ClearCodeAdapterRunnable(CodeQueryHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.stockList.setAdapter(null);
    }
}
