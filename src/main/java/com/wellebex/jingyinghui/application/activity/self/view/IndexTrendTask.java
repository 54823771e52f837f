/*
 * Posted by FenshiMainView.refreshTrend; when run it calls requestQuote with the main view's
 * current code.
 */
package com.wellebex.jingyinghui.application.activity.self.view;

class IndexTrendTask implements Runnable {
    final FenshiMainView mainView;

    IndexTrendTask(FenshiMainView trendView) {
        mainView = trendView;
    }

    @Override
    public void run() {
        mainView.requestQuote(mainView.currentCode);
    }
}
