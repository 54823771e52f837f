/*
 * Handles taps on the latest-price header and switches the screen to price sorting. It steps that
 * header's own arrow cycle and resets the change header to the plain label for the adapter's
 * current mode. It then requests a freshly sorted quote list for the fragment's handler.
 */
package com.wellebex.jingyinghui.application.activity.self;

import android.view.View;

import com.wellebex.jingyinghui.request.QuoteRequester;

class LatestPriceClickListener implements View.OnClickListener {
    final SelfStockFragment fragment;

    LatestPriceClickListener(SelfStockFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Cycles priceSortState 0→1→2→0 with priceSortOrder 2, 1 and 0, and requests the first 100
     * rows with function 10049. sortOrder and sortState are zeroed and the change header loses
     * its arrow, so the next change-header click starts again from its first step.
     */
    @Override
    public void onClick(View view) {
        fragment.sortRequestId = 10049;
        fragment.sortOrder = 0;
        fragment.sortState = 0;
        switch (fragment.priceSortState) {
            case 0:
                fragment.latestPriceText.setText("最新价↑");
                fragment.priceSortState = 1;
                fragment.priceSortOrder = 2;
                break;

            case 1:
                fragment.latestPriceText.setText("最新价↓");
                fragment.priceSortState = 2;
                fragment.priceSortOrder = 1;
                break;

            case 2:
                fragment.latestPriceText.setText("最新价");
                fragment.priceSortState = 0;
                fragment.priceSortOrder = 0;
                break;

            default:
                break;
        }
        // Modes 0, 1 and 2 map to the three change-column labels. sortType is set as well, because
        // ChangeRateClickListener builds its arrowed header text from it. Any other mode leaves
        // both the label and sortType unchanged.
        switch (fragment.adapter.getMode()) {
            case 0:
                fragment.changeRateText.setText("涨跌幅");
                fragment.sortType = "涨跌幅";
                break;
            case 1:
                fragment.changeRateText.setText("涨跌值");
                fragment.sortType = "涨跌值";
                break;
            case 2:
                fragment.changeRateText.setText("市值");
                fragment.sortType = "市值";
                break;
            default:
                break;
        }
        // Unlike the change header's request, this one sends priceSortOrder; after the third tap
        // the state is back at 0 and the order sent is 0.
        QuoteRequester.requestSortedQuotes(-1, (short) 0,
                (short) 100, fragment.sortRequestId,
                fragment.priceSortOrder, fragment.quoteFieldIds,
                fragment.codeInfos, fragment.handler);
    }
}
