/*
 * Covers the settings page, the broker application, the real-name row and two rows whose modules
 * are not yet built. settings() logs in and opens settings. seedName asks the backend for a seed
 * user's name so that myTab can wait for it. The update test publishes a version through ItnClient
 * and republishes version 10 in a finally block.
 */
package com.wellebex.jingyinghui.my;

import com.wellebex.jingyinghui.ItnClient;

import static org.junit.Assert.assertTrue;

import android.widget.Spinner;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.my.MyCheckActivity;
import com.wellebex.jingyinghui.application.activity.my.MyManagerActivity;
import com.wellebex.jingyinghui.application.activity.my.MyPersonInfoActivity;
import com.wellebex.jingyinghui.application.activity.my.MySettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** 设置：版本与检查更新、成为经纪人；个人信息的实名认证行；业务办理和我的钱包 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	static Host settings(String mobile, String name) throws Exception {
		Host h = MySteps.myTab(mobile, MySteps.PASSWORD, name);
		h.tap(R.id.my_setting);
		h.until(MySettingActivity.class, 10000);
		return h;
	}

	@Test
	public void versionAndUpdateCheck() throws Exception {
		Host h = settings("13800000003", seedName("13800000003"));
		h.shows("V5.5.1.11");
		h.tap(R.id.my_setting_update);
		MySteps.said(h, "暂无版本更新");
		// 发布了新版本（可选升级）：检查更新弹出升级框，"忽略"关掉它。发布的版本所有启动都看得到，随即发布回10
		try {
			// Optional version 11 with release notes and a three-byte payload.
			ItnClient.publish(11, false, "修复若干问题", new byte[] { 1, 2, 3 });
			h.tap(R.id.my_setting_update);
			h.shows("修复若干问题");
			assertTrue(h.texts().contains("升级"));
			h.tap(R.id.cancel_btn);
			// Tapping cancel must remove the upgrade notes from the screen.
			assertTrue(!h.texts().contains("修复若干问题"));
		} finally {
			ItnClient.publish(10, false, "", new byte[0]);
		}
	}

	@Test
	public void applyAsBroker() throws Exception {
		String mobile = MySteps.newUser("经纪人甲");
		Host h = settings(mobile, "经纪人甲");
		h.tap(R.id.my_setting_manager);
		h.until(MyManagerActivity.class, 10000);
		h.tap(R.id.my_manager_confirm);
		MySteps.said(h, "员工号不能为空");
		// The employee code is "E" plus the mobile from index 5, so it differs per new user.
		h.type(R.id.my_manager_code, "E" + mobile.substring(5));
		h.type(R.id.my_manager_name, "经纪人甲");
		((Spinner) h.view(R.id.my_manager_id_type)).setSelection(0);
		h.type(R.id.my_manager_id, "110101199001011234");
		h.tap(R.id.my_manager_confirm);
		MySteps.said(h, "申请成为经纪人提交成功");
		h.until(MySettingActivity.class, 10000);
		// 后台存下了申请：再申请一次，告知正在审核
		h.tap(R.id.my_setting_manager);
		h.until(MyManagerActivity.class, 10000);
		h.type(R.id.my_manager_code, "E" + mobile.substring(5));
		h.type(R.id.my_manager_name, "经纪人甲");
		h.type(R.id.my_manager_id, "110101199001011234");
		h.tap(R.id.my_manager_confirm);
		// Resubmitting the same data gets the under-review reply, which shows the first
		// application was stored.
		MySteps.said(h, "您的申请正在审核中");
	}

	@Test
	public void realNameAndUnbuiltRows() throws Exception {
		Host h = MySteps.myTab("13800000003", MySteps.PASSWORD, seedName("13800000003"));
		h.tap(R.id.my_yewu);
		h.toast("模块正在建设中。。。");
		// Clears the first toast so the next check cannot pass on the same text again.
		org.robolectric.shadows.ShadowToast.reset();
		h.tap(R.id.my_zijin);
		h.toast("模块正在建设中。。。");
		h.tap(R.id.my_account);
		h.until(MyPersonInfoActivity.class, 10000);
		h.tap(R.id.my_person_check);
		h.until(MyCheckActivity.class, 10000);
		h.shows("实名认证");
	}

	/** 种子用户的姓名（后台的848507） */
	static String seedName(String mobile) throws Exception {
		try (ItnClient c = new ItnClient()) {
			c.login(mobile, MySteps.PASSWORD);
			// Takes alias_name from the first row; it logs in as the same user first.
			return c.call(848507, "mobile_tel", mobile).get(0).get("alias_name");
		}
	}
}
