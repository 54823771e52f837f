/*
 * Reacts to the adapter's column-type switch. It stores the new mode, posts what 4 so the handler
 * re-sorts, renames the change header to match the mode, and clears the latest-price sort.
 */
package com.wellebex.jingyinghui.application.activity.self;

import com.wellebex.jingyinghui.application.adapter.MyStockAdapter;

class SortTypeChangeListener implements MyStockAdapter.SortListener {
    final SelfStockFragment fragment;

    SortTypeChangeListener(SelfStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSortChanged(int newType) {
        // The mode is set before posting, so the handler reads the new mode.
        fragment.adapter.setMode(newType);
        fragment.handler.sendEmptyMessage(4);
        switch (newType) {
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
        // sortState is left unchanged, so the next change-header tap continues its cycle.
        fragment.latestPriceText.setText("最新价");
        fragment.priceSortState = 0;
        fragment.priceSortOrder = 0;
    }
}
