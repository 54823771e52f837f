/*
 * Empties the name input of the listener's activity; MyNameUpdateListener posts it with
 * runOnUiThread after a successful rename.
 */
package com.wellebex.jingyinghui.application.activity.my;

/**
 * 修改姓名:清空文本控件<br>
 */
class MyNameClearRunnable implements Runnable {

    final MyNameUpdateListener listener;

    MyNameClearRunnable(MyNameUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.nameInput.setText("");
    }
}
