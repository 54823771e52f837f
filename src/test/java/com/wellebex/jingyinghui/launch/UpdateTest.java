/*
 * Publishes versions newer than the app's own version 10 through ItnClient, starts the app and
 * checks the update dialog in three passes: forced, optional and accepted, optional and ignored.
 * Each pass publishes, then waits for the dialog in offered, which at once republishes version 10.
 * When upgrading, downloaded waits for the recorded notifications to reach completion and compares
 * the saved package with the published bytes. NotificationRecorder.posted is static state shared
 * by the passes, so it is cleared after each download and before the ignore tap.
 */
package com.wellebex.jingyinghui.launch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Notification;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wellebex.jingyinghui.Host;
import com.wellebex.jingyinghui.ItnClient;
import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.LaunchActivity;
import com.wellebex.jingyinghui.application.activity.launch.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 有新版本：后台发布比10新的版本(POST /admin/release)后启动，弹出强制或可选的升级框；"升级"经AppUpgradeService和
 * FileDownloader从后台下载安装包，通知栏显示进度；"忽略"继续启动。
 * 发布的版本改变所有测试启动时看到的更新检查，所以整个流程放在一个方法里，升级框一出现就发布回版本10(无更新)，
 * finally中也是。
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = NotificationRecorder.class)
public class UpdateTest {

	@Test
	public void updateOfferedForcedAndOptional() throws Exception {
		// The download target is under external storage, so the shadow storage is marked mounted
		// before any pass.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The same file is checked after both downloads, so each check expects the bytes of the
		// version just published.
		File apk = new File(Environment.getExternalStorageDirectory(), "winner/JingYingHui.apk");
		try {
			// 强制升级：只能升级或退出；升级即下载，启动停在启动页
			byte[] forced = release(11, true, "修复若干问题");
			Host h = offered("强制升级");
			assertTrue(h.texts().containsAll(List.of("退出", "修复若干问题")));
			h.click(R.id.confirm_btn);
			downloaded(h, apk, forced);
			// Runs two more seconds to show that a forced upgrade leaves the app on the launch
			// activity instead of moving on.
			h.run(2000);
			assertTrue(h.current instanceof LaunchActivity);

			// 可选升级：升级则下载，同时继续启动进入引导页
			byte[] optional = release(12, false, "");
			Host h2 = offered("忽略");
			assertTrue(h2.texts().containsAll(List.of("升级", "检测到有新版本，是否升级？")));
			h2.click(R.id.confirm_btn);
			downloaded(h2, apk, optional);
			h2.until(SplashActivity.class, 20000);

			// 可选升级，忽略：不下载，继续启动(引导页已看过，进入登录页)
			release(13, false, "");
			Host h3 = offered("忽略");
			// Clears earlier notifications so the isEmpty check at the end shows that ignoring
			// started no download.
			NotificationRecorder.posted.clear();
			h3.click(R.id.cancel_btn);
			h3.until("登录页", 20000, () -> h3.current.getClass().getSimpleName().equals("LoginActivity"));
			assertTrue(NotificationRecorder.posted.isEmpty());
		} finally {
			// Restores version 10 even when an assertion fails, so other tests see no update.
			noUpdate();
		}
	}

	/**
	 * 启动，等升级框出现(有这段文字)；随即发布回版本10，别的测试的启动不再看到新版本(已发布的安装包仍可下载)
	 */
	private static Host offered(String text) throws Exception {
		Host h = Host.start();
		try {
			h.until("升级框", 20000, () -> h.texts().contains(text));
		} finally {
			// Republishes even when the wait times out, so a failed wait does not leave a newer
			// version visible to other tests.
			noUpdate();
		}
		return h;
	}

	/** 等下载完成：文件与发布的相同，通知栏的进度一次次更新到100%，最后显示下载完成 */
	private static void downloaded(Host h, File apk, byte[] published) throws Exception {
		// Checks isEmpty first because last() reads index size-1 and would throw on an empty list.
		h.until("下载完成", 20000, () -> !NotificationRecorder.posted.isEmpty()
				&& texts(last()).contains("下载完成"));
		assertArrayEquals(published, Files.readAllBytes(apk.toPath()));
		// More than three notifications means progress was posted several times, not just at the
		// start and the end.
		assertTrue(NotificationRecorder.posted.size() > 3);
		assertTrue(texts(last()).contains("当前进度：100%"));
		// Leaves the recorder empty for the next pass's download.
		NotificationRecorder.posted.clear();
	}

	private static Notification last() {
		return NotificationRecorder.posted.get(NotificationRecorder.posted.size() - 1);
	}

	/** 通知栏上这条通知显示的文字 */
	private static List<String> texts(Notification n) {
		Application app = RuntimeEnvironment.getApplication();
		// Inflates the notification's RemoteViews into a throwaway FrameLayout so its texts can be
		// read as ordinary views.
		View v = n.contentView.apply(app, new FrameLayout(app));
		List<String> out = new ArrayList<String>();
		collect(v, out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		// A view that is not visible is skipped together with its whole subtree, so hidden labels
		// are not counted.
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
		}
	}

	/** 发布一个带安装包(随机内容，300KB)的版本，返回安装包 */
	private static byte[] release(int version, boolean force, String content) throws Exception {
		byte[] file = new byte[300 * 1024];
		// Seeding with the version makes the bytes repeatable for one version and distinct between
		// 11 and 12, so a leftover copy of the earlier package fails the byte comparison.
		new Random(version).nextBytes(file);
		ItnClient.publish(version, force, content, file);
		return file;
	}

	/** 发布回版本10：应用自己的版本，没有更新 */
	private static void noUpdate() throws Exception {
		// Publishes an empty package together with version 10.
		ItnClient.publish(10, false, "", new byte[0]);
	}
}
