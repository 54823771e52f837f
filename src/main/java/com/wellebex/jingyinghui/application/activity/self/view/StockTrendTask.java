package com.wellebex.jingyinghui.application.activity.self.view;

/**
 * The type Stock trend task.
 */
class StockTrendTask implements Runnable {
    /**
     * Posted by FenshiMainView.refreshTrend for every non-null code that fails the IndexTrendTask
     * test.
     */
    final FenshiMainView mainView;

    /**
     * Instantiates a new Stock trend task.
     *
     * @param trendView the trend view
     */
    StockTrendTask(FenshiMainView trendView) {
        mainView = trendView;
    }

    @Override
    public void run() {
        mainView.requestQuote(mainView.currentCode);
    }
}
