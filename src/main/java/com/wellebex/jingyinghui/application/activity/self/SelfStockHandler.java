/*
 * Does the fragment's list updates on the handler's thread, with a message's what choosing the
 * work. what 1 refreshes after a push, what 2 and what 4 apply the local market-value sort and
 * rebuild codeInfos in row order, and what 3 refreshes after the list changes. After that, any
 * message whose obj is an INetworkEvent is passed to the fragment's onNetworkEvent.
 */
package com.wellebex.jingyinghui.application.activity.self;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.update.ToastUtil;

import java.util.Collections;

class SelfStockHandler extends Handler {
    final SelfStockFragment fragment;

    SelfStockHandler(SelfStockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1) { // 主推刷新
            // Skipped while touching; the pushed prices stay in stocks and show at the next
            // refresh.
            if (fragment.adapter != null && !fragment.touching) {
                fragment.adapter.notifyDataSetChanged();
                ToastUtil.resetListViewHeight(fragment.listView);
                JYHApplication.getInstance().getUserInfo().setHoldings(fragment.stocks);
            }
        } else if (msg.what == 2) {
            if (!fragment.touching) {
                // Local sorting happens only in SORT_MODE_DOWN: sortOrder 2 sorts ascending and 1
                // descending by latest price times cost price. Other modes keep the server's
                // order.
                if (fragment.adapter.getMode() == fragment.SORT_MODE_DOWN 
                		&& fragment.sortOrder == 2) {
                    Collections.sort(fragment.stocks, fragment.new AscendingComparator());
                }
                if (fragment.adapter.getMode() == fragment.SORT_MODE_DOWN 
                		&& fragment.sortOrder == 1) {
                    Collections.sort(fragment.stocks, fragment.new DescendingComparator());
                }
                // codeInfos is rebuilt from the sorted rows so that handleItemAction's positions
                // match in both lists.
                fragment.codeInfos.clear();
                for (int i = 0; i < fragment.stocks.size(); i++) {
                        fragment.codeInfos.add(fragment.stocks.get(i).getCodeInfo());
                }

                fragment.adapter.notifyDataSetChanged();
                ToastUtil.resetListViewHeight(fragment.listView);
            }
        } else if (msg.what == 3) { // 自选股列表变化
            // Runs whether or not a touch is in progress.
            fragment.adapter.notifyDataSetChanged();
            ToastUtil.resetListViewHeight(fragment.listView);
            JYHApplication.getInstance().getUserInfo().setHoldings(fragment.stocks);
        } else if (msg.what == 4) { // 排序后刷新
            
            // Does the same sort and rebuild as what 2, and is not held back by touching.
            if (fragment.adapter.getMode() == fragment.SORT_MODE_DOWN && fragment.sortOrder == 2) {
                Collections.sort(fragment.stocks, fragment.new AscendingComparator());
            }
            if (fragment.adapter.getMode() == fragment.SORT_MODE_DOWN && fragment.sortOrder == 1) {
                Collections.sort(fragment.stocks, fragment.new DescendingComparator());
            }
            fragment.codeInfos.clear();
            for (int i = 0; i < fragment.stocks.size(); i++) {

                    fragment.codeInfos.add(fragment.stocks.get(i).getCodeInfo());

            }

            fragment.adapter.notifyDataSetChanged();
            ToastUtil.resetListViewHeight(fragment.listView);
            if (fragment.adapter.getMode() == fragment.SORT_MODE_DOWN && fragment.sortOrder == 2) {
                Collections.sort(fragment.stocks, fragment.new AscendingComparator());
            }
            if (fragment.adapter.getMode() == fragment.SORT_MODE_DOWN && fragment.sortOrder == 1) {
                Collections.sort(fragment.stocks, fragment.new DescendingComparator());
            }
            fragment.codeInfos.clear();
            for (int i = 0; i < fragment.stocks.size(); i++) {
                
                    fragment.codeInfos.add(fragment.stocks.get(i).getCodeInfo());
                
            }
            
            fragment.adapter.notifyDataSetChanged();
            ToastUtil.resetListViewHeight(fragment.listView);
        }
        // Checked after the what branch, so one message can carry both a what code and a network
        // event.
        if (msg.obj instanceof INetworkEvent) {
            INetworkEvent tmpEvent = (INetworkEvent) msg.obj;
            fragment.onNetworkEvent(tmpEvent);
        }
    }
}
