/*
 * A button listener that only dismisses the dialog it was clicked in, leaving ToastUtil's shared
 * dialog fields unchanged.
 */
package com.wellebex.jingyinghui.update;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener {
    final MessageDialogTask owner;

    /**
     * 创建取消点击监听器
     */
    DismissClickListener(MessageDialogTask owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
