/*
 * Tints the detail row and title bar by comparing the latest price with the activity's prevClose:
 * red when above, green when below. StockDetailHandler posts it to the UI thread when a fields
 * packet arrives. An equal price changes nothing, so the earlier colors stay.
 */
package com.wellebex.jingyinghui.application.activity.self;

import com.wellebex.jingyinghui.R;

class PriceColorTask implements Runnable {
    private final StockDetailHandler handler;

    PriceColorTask(StockDetailHandler stockDetailHandler) {
        this.handler = stockDetailHandler;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void run() {
        if (handler.activity.stockModel.getLatestPrice() > handler.activity.prevClose) {
            handler.activity.detailRow
                    .setBackgroundColor(handler.activity.getResources().getColor(R.color.red));
            handler.activity.setCustomeTitleLineBackground(R.color.title_red_color);
            handler.activity.setCustomeTitleBackground(R.color.red);
        } else if (handler.activity.stockModel.getLatestPrice() < handler.activity.prevClose) {
            handler.activity.detailRow
                    .setBackgroundColor(handler.activity.getResources().getColor(R.color.green));
            handler.activity.setCustomeTitleLineBackground(R.color.title_green_color);
            handler.activity.setCustomeTitleBackground(R.color.green);
        }
    }

}
