/*
 * Acts as the launch screen's message switch: worker threads and network callbacks post numbered
 * messages, and this handler turns each one into navigation or a dialog. Message 1 opens the
 * guide, 2 tries a remembered login once or falls back to the login screen, and 3 opens the main
 * screen. Message 4 shows a login error, and 6 and 7 show the forced and optional update dialogs.
 * After the switch, any message that carries a network event is also checked for a quote
 * initialisation reply.
 */
package com.wellebex.jingyinghui.application.activity.launch;

import android.os.Handler;
import android.os.Message;

import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.armo.sdk.interfaces.event.INetworkEvent;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.application.view.SimpleDialog.SimpleDialogBuilder;
import com.wellebex.jingyinghui.application.view.UpdateDialog.UpdateDialogBuilder;

/**
 * 消息处理器
 */
class LaunchHandler extends Handler {

	// 引用
	final LaunchActivity activity;

	/**
	 * 构造方法
	 */
	LaunchHandler(LaunchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// 跳转新手引导
			activity.doActivity(R.string.splashactivity);
			break;
		case 2:
			// 自动登录，否则跳转登录界面
			if (activity.loadRememberedLogin() && !activity.flag) {
				activity.requestLogin();
				activity.flag = true;
			} else {
				activity.doActivity(R.string.loginactivity);
			}
			break;
		case 3:// 跳转到主界面
			activity.doActivity(R.string.trademainactivity);
			break;
		case 4:// 登录请求错误
			SimpleDialogBuilder builder = new SimpleDialogBuilder(
					activity);
			builder.setTitle("\u63d0\u793a");
			// msg.obj holds the error text that LaunchLoginNetListener sets when login fails;
			// confirming clears the saved password and opens the login screen.
			builder.setMessage((String) msg.obj);
			builder.setConfirmButton("\u786e\u5b9a", new LaunchRetryClickListener(this));
			activity.customDialog = builder.create();
			activity.customDialog.show();
			break;
		case 6: {
			// 强制更新
			UpdateDialogBuilder natifyUpdate = new UpdateDialogBuilder(
					activity);
			natifyUpdate.setTitle("\u63d0\u793a");
			// An empty updateContent falls back to a fixed message; the positive button starts the
			// upgrade service and the negative one exits the app.
			if (activity.updateContent.length() > 0) {
				natifyUpdate.setMessage(activity.updateContent);
			} else {
				natifyUpdate.setMessage("\u68c0\u6d4b\u5230\u6709\u65b0\u7248\u672c\uff0c\u9700\u8981\u5f3a\u5236\u5347\u7ea7");
			}
			natifyUpdate.setPositiveButton("\u5f3a\u5236\u5347\u7ea7",
					new LaunchUpgradeClickListener(this));
			natifyUpdate.setNegativeButton("\u9000\u51fa",
					new LaunchExitClickListener(this));
			natifyUpdate.create().show();
			break;
		}
		case 7: {
			// 提示更新
			UpdateDialogBuilder natifyUpdate = new UpdateDialogBuilder(
					activity);
			natifyUpdate.setTitle("\u63d0\u793a");
			// Unlike case 6, the negative button here continues with silent registration, and the
			// positive one does too after starting the download.
			if (activity.updateContent.length() > 0) {
				natifyUpdate.setMessage(activity.updateContent);
			} else {
				natifyUpdate.setMessage("\u68c0\u6d4b\u5230\u6709\u65b0\u7248\u672c\uff0c\u662f\u5426\u5347\u7ea7\uff1f");
			}
			natifyUpdate.setPositiveButton("\u5347\u7ea7",
					new LaunchUpgradeOkListener(this));
			natifyUpdate.setNegativeButton("\u5ffd\u7565",
					new LaunchIgnoreClickListener(this));
			natifyUpdate.create().show();
			break;
		}
		default:
			break;
		}

		// 行情初始化回调
		if (msg.obj != null && msg.obj instanceof INetworkEvent) {
			// This check runs for every message whatever its what value, so a network event may
			// arrive under any number.
			INetworkEvent networkEvent = (INetworkEvent) msg.obj;
			if (networkEvent.getReturnCode() == 0) {
				if (networkEvent.getFunctionId() == 5006) {
					QuoteSimpleInitPacket simpleInitPacket = null;
					byte[] data = networkEvent.getMessageBody();
					// An empty or missing body skips parsing and leaves the packet null, so the
					// quote session is initialised again; a body that fails to parse still marks
					// data ready and also retries.
					if (data != null && data.length > 0) {
						try {
							simpleInitPacket = new QuoteSimpleInitPacket(data);
						} catch (Exception e) {
							e.printStackTrace();
							simpleInitPacket = null;
						}

						JYHApplication.getInstance().setDataReady();
					}
					if (simpleInitPacket == null) {
						activity.initQuoteSession();
					}
				}
			}
		}
	}
}
