/*
 * Settings screen that shows the app version and handles taps on two rows. The manager row opens
 * the group-owner page. The update row starts a SettingVersionThread, which can call
 * executeHttpGet; the result is handled by the SettingUpdateHandler held in handler.
 */
package com.wellebex.jingyinghui.application.activity.my;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.base.AbstractBaseActivity;
import com.wellebex.jingyinghui.application.base.JYHApplication;
import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.update.ToastUtil;

// 设置
public class MySettingActivity extends AbstractBaseActivity implements View.OnClickListener {

	@TAInjectView(id = R.id.my_setting_about)
	View aboutRow;

	@TAInjectView(id = R.id.my_setting_manager)
	View managerRow;

	@TAInjectView(id = R.id.my_setting_update)
	View updateRow;

	@TAInjectView(id = R.id.my_setting_version)
	TextView versionView;

	/**
	 * 版本检查的结果:"timeout"表示超时或连接失败,其他为服务器返回的JSON
	 */
	String versionResult;

	/**
	 * Created together with the activity, when the field initializers run.
	 */
	Handler handler = new SettingUpdateHandler(this);

	@Override
	public CharSequence getCustomeTitle() {
		return "设置";
	}

	@Override
	protected void onAfterOnCreate(Bundle savedInstanceState) {
		super.onAfterOnCreate(savedInstanceState);

		try {
			// Example: a versionName of "1.2" shows as "V1.2"; if the lookup throws, the view
			// keeps its layout text.
			versionView.setText("V" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// aboutRow gets no listener here, so taps on it fall to the default case only if one is
		// set elsewhere.
		managerRow.setOnClickListener(this);
		updateRow.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.my_setting_manager:
			// 成为群主
			doActivity(R.string.mymanageractivity);
			break;
		case R.id.my_setting_update:
			// 检查更新,结果由SettingUpdateHandler处理
			new SettingVersionThread(this).start();
			break;
		default:
			break;
		}
	}

	/**
	 * 获取最新版本信息，超时或连接失败返回"timeout"，其他错误返回null
	 */
	public String executeHttpGet() {
		// This blocks on the network, and Android forbids that on the main thread, so it must run
		// on a worker thread. The query always sends the same fixed channel and version values.
		return ToastUtil.httpGet("http://"
				+ JYHApplication.getInstance().getConfigStore().getValue("update_server")
				+ "/swjyh/getLatestDroid?channel=test&version=10");
	}
}
