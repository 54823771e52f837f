package com.wellebex.jingyinghui.application.activity.self;

import android.view.View;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import com.wellebex.jingyinghui.application.adapter.MyStockAdapter;

/**
 * Maps swipe-menu buttons to handleItemAction codes: stock_top sends 2 (move to top) and stock_del
 * sends 4 (delete); stock_alert opens the price alert screen. Other views are ignored.
 */
class StockActionListener implements MyStockAdapter.ItemActionListener {
    final SelfStockFragment fragment;

    StockActionListener(SelfStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemAction(View view, int position) {
        switch (view.getId()) {
            case R.id.stock_top:
                fragment.handleItemAction(2, position); // 置顶
                break;
            case R.id.stock_del:
                fragment.handleItemAction(4, position); // 删除
                break;
            case R.id.stock_alert:
                ((TradeMainActivity) fragment.getActivity()).doActivity(R.string.selfstockalertactivity); // 提醒
                break;
            default:
                break;
        }
    }
}
