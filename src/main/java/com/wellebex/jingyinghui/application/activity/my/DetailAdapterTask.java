package com.wellebex.jingyinghui.application.activity.my;

import com.wellebex.jingyinghui.application.adapter.PerformanceAdapter;

/**
 * 在UI线程上装载或刷新明细列表
 */
class DetailAdapterTask implements Runnable {

    /**
     * Both the adapter and the list view belong to the activity, so this task is the only place
     * shown that creates the adapter.
     */
    final MyPerformanceDetailActivity activity;

    DetailAdapterTask(MyPerformanceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The first run builds the adapter over filteredRecords and attaches it; later runs only
        // notify, so they show whatever that adapter's list now holds.
        if (activity.adapter == null) {
            activity.adapter = new PerformanceAdapter(activity, activity.filteredRecords);
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
