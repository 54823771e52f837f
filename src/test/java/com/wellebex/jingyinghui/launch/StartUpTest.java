/*
 * Checks what a start does before login. The quote init reply replaces the QuoteSimpleInitPacket
 * instance, and the first start shows the guide while later ones show the login screen. Silent
 * registration stores the back end's user id under silence_register. Only the first start
 * broadcasts a home-screen shortcut to the launch activity. prefs reads the stored id and silentId
 * asks the local back end for the id it holds for a device id, so the two can be compared.
 */
package com.wellebex.jingyinghui.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.wellebex.armo.sdk.common.busi.quote.QuoteSimpleInitPacket;
import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.application.activity.launch.LaunchActivity;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;
import com.wellebex.jingyinghui.application.activity.launch.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * 启动：检查更新(无新版本)、连接ITN、行情初始化(5006)、首次进入引导页/之后进入登录页；静默注册；桌面快捷方式
 */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {

	/** 首次启动：没有更新提示，ITN连通、行情初始化应答后进入引导页；再次启动进入登录页 */
	@Test
	public void firstStartShowsGuideLaterStartShowsLogin() throws Exception {
		// Kept to check that start-up installs a new instance rather than keeping this one.
		QuoteSimpleInitPacket before = QuoteSimpleInitPacket.getInstance();
		Host h = Host.start();
		h.until(SplashActivity.class, 20000);
		// 行情初始化的应答建立了新的证券类型参数
		QuoteSimpleInitPacket init = QuoteSimpleInitPacket.getInstance();
		assertNotNull(init);
		assertNotSame(before, init);
		assertNotNull(init.getSecuType(0x1100));
		// Either no dialog was shown or the latest one is closed, so no update prompt is up.
		assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

		Host again = Host.start();
		again.until(LoginActivity.class, 20000);
	}

	/** 首次启动时静默注册(HTTP mRegister)，后台返回的user_id保存在首选项里 */
	@Test
	public void silentRegistrationSavesUserId() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// A device id unique to this run, so the back end sees a device it has not registered.
		String imei = "86" + System.currentTimeMillis();
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
		Host h = Host.start();
		// prefs returns an empty string until the id is saved, so a non-empty value marks silent
		// registration as done.
		h.until("silence_register", 20000, () -> prefs().length() > 0);
		// 后台为这台设备登记的就是保存的那个id
		assertEquals(silentId(imei), prefs());
	}

	/** 首次启动创建桌面快捷方式(指向启动页)，以后的启动不再创建 */
	@Test
	public void shortcutOnFirstRunOnly() throws Exception {
		Host.start().until(SplashActivity.class, 20000);
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		Intent shortcut = shortcut(sent);
		assertNotNull(shortcut);
		assertEquals("精英汇", shortcut.getStringExtra(Intent.EXTRA_SHORTCUT_NAME));
		Intent target = shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT);
		assertEquals(LaunchActivity.class.getName(), target.getComponent().getClassName());

		// Clearing the recorded broadcasts means the next check sees only intents from the second
		// start.
		sent.clear();
		Host.start().until(LoginActivity.class, 20000);
		assertNull(shortcut(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()));
	}

	/**
	 * First broadcast with the launcher install-shortcut action, or null.
	 */
	private static Intent shortcut(List<Intent> sent) {
		for (Intent i : sent) {
			if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(i.getAction())) return i;
		}
		return null;
	}

	private static String prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("jingyinghui", 0).getString("silence_register", "");
	}

	/** 后台为这个设备号登记的静默用户id */
	private static String silentId(String uid) throws Exception {
		// Calls the back end's mRegister endpoint with the same uid and reads user_id from its
		// JSON reply.
		try (InputStream in = new URL("http://127.0.0.1:7180/uc/mRegister?uid=" + uid).openStream()) {
			String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
			return new org.json.JSONObject(json).getString("user_id");
		}
	}
}
