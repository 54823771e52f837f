/*
 * Runnable that empties both password inputs of the activity reached through the given listener.
 */
package com.wellebex.jingyinghui.application.activity.my;

/**
 * 修改密码:清空原密码和新密码<br>
 */
class ClearTextTask implements Runnable {

    final MyPasswordUpdateListener listener;

    ClearTextTask(MyPasswordUpdateListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.activity.oldPasswordInput.setText("");
        listener.activity.newPasswordInput.setText("");
    }
}
