/*
 * Confirm button of the forced-upgrade dialog. It behaves like the optional dialog's confirm: it
 * closes the dialog and starts AppUpgradeService through the handler's activity, with the download
 * URL under the mDownloadUrl extra.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.jingyinghui.service.AppUpgradeService;

class UpgradeConfirmListener implements DialogInterface.OnClickListener {
    final SettingUpdateHandler handler;
    /**
     * Taken from the url field of the version reply when the dialog is built.
     */
    final String downloadUrl;

    UpgradeConfirmListener(SettingUpdateHandler handler, String downloadUrl) {
        this.handler = handler;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        //更新APP,启动service,进行下载
        Intent intent = new Intent(handler.activity, AppUpgradeService.class);
        intent.putExtra("mDownloadUrl", downloadUrl);
        handler.activity.startService(intent);
    }
}
