/*
 * Turns the result of a version check into user feedback on the main thread; a background thread
 * leaves that result in the setting activity's versionResult field. The text "timeout" gives a
 * network toast. Anything else is parsed as JSON and leads to a no-update toast, an
 * optional-upgrade dialog or a forced-upgrade dialog. The dialog buttons are separate listener
 * classes that receive this handler so they can reach the activity.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Handler;
import android.os.Message;

import com.wellebex.jingyinghui.application.view.UpdateDialog;
import com.wellebex.jingyinghui.update.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

class SettingUpdateHandler extends Handler {
    final MySettingActivity activity;

    SettingUpdateHandler(MySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // every message is handled as a finished version check
        switch (1) {
            case 1:
                //进行了网络请求，根据结果进行处理
                if ("timeout".equals(activity.versionResult)) {
                    ToastUtil.showMessage("网络连接超时，请检查网络");
                } else {
                    // All five keys are read before update is checked, so any missing key throws.
                    // Then no dialog appears, even when update is "false"; a failure toast is shown.
                    try {
                        JSONObject json = new JSONObject(activity.versionResult);
                        String update = json.getString("update");
                        int version = json.getInt("version");
                        String force = json.getString("force");
                        String content = json.getString("content");
                        String url = json.getString("url");
                        // Any update value other than the exact strings true and false ends in the
                        // no-update toast, as does true with a version of 10 or lower; for
                        // example, update true with version 10 shows no dialog, while version 11
                        // does.
                        if ("false".equals(update)) {
                            //update为false，则当前版本无须更新，tips
                            ToastUtil.showMessage("暂无版本更新");
                        } else if ("true".equals(update) && version > 10) {
                            //update为true，并且version大于10，则进行版本更新
                            if ("true".equals(force)) {
                                //force为true为强制更新，url为下载地址
                                UpdateDialog.UpdateDialogBuilder upBuilder = new UpdateDialog.UpdateDialogBuilder(activity);
                                // Forced path, taken only when force is exactly the string true;
                                // any other force value builds the optional dialog below instead.
                                upBuilder.setTitle("提示");
                                // An empty content string falls back to a built-in prompt, so the
                                // dialog never shows a blank message.
                                if (content.length() > 0) {
                                    upBuilder.setMessage(content);
                                } else {
                                    upBuilder.setMessage("检测到有新版本，需要强制升级");
                                }
                                // Confirming starts the download service with the url, while the
                                // negative button exits the app instead of just closing the
                                // dialog.
                                upBuilder.setPositiveButton("强制升级", new UpgradeConfirmListener(this, url));
                                upBuilder.setNegativeButton("退出", new ExitClickListener(this));
                                upBuilder.create().show();
                            } else {
                                //force为false时，不强制升级，url为下载地址
                                UpdateDialog.UpdateDialogBuilder upBuilder = new UpdateDialog.UpdateDialogBuilder(activity);
                                upBuilder.setTitle("提示");
                                if (content.length() > 0) {
                                    upBuilder.setMessage(content);
                                } else {
                                    upBuilder.setMessage("检测到有新版本，是否升级？");
                                }
                                // Here the negative button only closes the dialog, and the app
                                // keeps running.
                                upBuilder.setPositiveButton("升级", new UpdateConfirmListener(this, url));
                                upBuilder.setNegativeButton("忽略", new DismissClickListener(this));
                                upBuilder.create().show();
                            }

                        } else {
                            //此处为update为true，但是version不大于10
                            ToastUtil.showMessage("暂无版本更新");
                        }
                    } catch (JSONException e) {
                        // A parse failure is logged and the user gets a failure message.
                        e.printStackTrace();
                        ToastUtil.showMessage("版本检查失败，请稍后重试");
                    }
                }
                break;
        }
    }
}
