/*
 * Handles taps on the change-column header of the watch-list screen. It picks the sort function id
 * from the adapter's mode, steps the header through its three-state arrow cycle and clears any
 * latest-price sort. It then asks for a freshly sorted quote list, and the answer reaches the
 * fragment's handler.
 */
package com.wellebex.jingyinghui.application.activity.self;

import android.view.View;

import com.wellebex.jingyinghui.request.QuoteRequester;

class ChangeRateClickListener implements View.OnClickListener {
    final SelfStockFragment fragment;

    ChangeRateClickListener(SelfStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // In SORT_MODE_DOWN neither branch runs, so sortRequestId keeps whatever value the last
        // header click set.
        if (fragment.adapter.getMode() == fragment.SORT_MODE_NONE) {
            fragment.sortRequestId = 10057;
        } else if (fragment.adapter.getMode() == fragment.SORT_MODE_UP) {
            fragment.sortRequestId = 10050;
        }
        fragment.latestPriceText.setText("最新价");
        fragment.priceSortState = 0;
        fragment.priceSortOrder = 0;
        // Cycles 0→1→2→0: the first tap shows an up arrow with sortOrder 2, the second a down
        // arrow with 1, and the third removes the arrow with 0.
        switch (fragment.sortState) {
            case 0:
                fragment.changeRateText.setText(fragment.sortType + "↑");
                fragment.sortState = 1;
                fragment.sortOrder = 2;
                break;

            case 1:
                fragment.changeRateText.setText(fragment.sortType + "↓");
                fragment.sortState = 2;
                fragment.sortOrder = 1;
                break;

            case 2:
                fragment.changeRateText.setText(fragment.sortType);
                fragment.sortState = 0;
                fragment.sortOrder = 0;
                break;
            default:
                break;
        }
        // Asks for 100 rows starting at 0 and sends sortOrder, not priceSortOrder, which was just
        // zeroed above.
        QuoteRequester.requestSortedQuotes(-1, (short) 0,
                (short) 100, fragment.sortRequestId,
                fragment.sortOrder, fragment.quoteFieldIds,
                fragment.codeInfos, fragment.handler);
    }
}
