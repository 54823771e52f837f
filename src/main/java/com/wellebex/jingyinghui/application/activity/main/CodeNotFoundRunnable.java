/*
 * Clears the keyboard's result list and shows a toast saying the searched code does not exist; it
 * is posted when a query's only row has an empty stock name.
 */
package com.wellebex.jingyinghui.application.activity.main;

import com.wellebex.jingyinghui.update.ToastUtil;

class CodeNotFoundRunnable implements Runnable {
    final CodeQueryHandler handler;

    CodeNotFoundRunnable(CodeQueryHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.activity.stockList.setAdapter(null);
        ToastUtil.showToast("你要搜索的代码不存在");
    }

}
