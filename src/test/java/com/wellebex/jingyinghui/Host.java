package com.wellebex.jingyinghui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.wellebex.jingyinghui.application.activity.launch.LaunchActivity;
import com.wellebex.jingyinghui.application.activity.launch.LoginActivity;
import com.wellebex.jingyinghui.application.activity.launch.SplashActivity;
import com.wellebex.jingyinghui.application.activity.main.TradeMainActivity;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The host's part under Robolectric, and nothing more: builds LaunchActivity with the app's own application,
 * grants the permissions a user would, lets the main looper and the app's threads run, and follows each activity
 * and service that the app itself starts. Tests and {@link Start} drive the screens through it.
 */
public class Host {
	public Activity current;
	private ActivityController<? extends Activity> controller;

	public static Host start() throws Exception {
		Host h = new Host();
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
		shadowOf(app).grantPermissions(info.requestedPermissions);
		h.controller = Robolectric.buildActivity(LaunchActivity.class).setup();
		h.current = h.controller.get();
		return h;
	}

	/** From a first start, as a user: the guide's "立即体验", then the login screen with the phone and password. */
	public static Host login(String mobile, String password) throws Exception {
		Host h = start();
		h.until(SplashActivity.class, 20000);
		h.click(R.id.now);
		h.until(LoginActivity.class, 10000);
		h.type(R.id.login_account, mobile);
		h.type(R.id.login_password, password);
		h.tap(R.id.login_btn);
		h.until(TradeMainActivity.class, 20000);
		return h;
	}

	/** The check code that the back end would have sent by SMS (its loopback-only request). */
	public static String smsCode(String mobile) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:7180/debug/sms?mobile=" + mobile).openConnection();
		try (InputStream in = c.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** A mobile number no test has used: 139 and eight digits from the clock and a counter. */
	public static String newMobile() {
		return String.format("139%08d", (System.currentTimeMillis() / 10 + (counter++)) % 100000000L);
	}

	private static int counter;

	/** Runs the main looper and follows what the app starts, for the given time. */
	public void run(long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		do {
			step();
			Thread.sleep(20);
		} while (System.currentTimeMillis() < end);
		step();
	}

	/** Runs until the condition holds; fails after the time given. */
	public void until(String what, long millis, BooleanSupplier condition) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			step();
			if (condition.getAsBoolean()) return;
			if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what + "; screen: " + screen());
			Thread.sleep(20);
		}
	}

	/** Until the given activity is the current screen. */
	public <T extends Activity> T until(Class<T> screen, long millis) throws Exception {
		until(screen.getSimpleName(), millis, () -> screen.isInstance(current));
		return screen.cast(current);
	}

	private long clock = System.currentTimeMillis();

	@SuppressWarnings("unchecked")
	private void step() throws Exception {
		// the device's clock runs as the real one does, so that delayed messages and timers come due
		long now = System.currentTimeMillis();
		shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - clock));
		clock = now;
		Application app = RuntimeEnvironment.getApplication();
		Intent next;
		while ((next = shadowOf(app).getNextStartedActivity()) != null) {
			if (next.getComponent() == null) continue; // the installer, the camera...: not the app's
			Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
			ActivityController<? extends Activity> old = controller;
			controller = Robolectric.buildActivity(cls, next).setup();
			current = controller.get();
			if (old.get().isFinishing() && !old.get().isDestroyed()) old.pause().stop().destroy();
			shadowOf(Looper.getMainLooper()).idle();
		}
		while ((next = shadowOf(app).getNextStartedService()) != null) {
			Class<? extends Service> cls = (Class<? extends Service>) Class.forName(next.getComponent().getClassName());
			Robolectric.buildService(cls, next).create().startCommand(0, 1);
		}
		if (current.isFinishing() && !current.isDestroyed()) controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public View view(int id) {
		Dialog d = ShadowDialog.getLatestDialog();
		View v = d != null && d.isShowing() ? d.findViewById(id) : null;
		PopupWindow p = popup();
		if (v == null && p != null) v = p.getContentView().findViewById(id);
		return v != null ? v : current.findViewById(id);
	}

	/** The popup window the app shows last (a keyboard...), while it shows. */
	public PopupWindow popup() {
		PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		return p != null && p.isShowing() ? p : null;
	}

	/** The Back key, pressed and released. */
	public void back() throws Exception {
		current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		current.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		step();
	}

	/**
	 * The user leaves the app at a test's end: the screen is paused, stopped and destroyed, and the app's threads
	 * finish what that starts (the quote push is cancelled 2 s later), so that the next test, in this same JVM,
	 * finds no subscription of a screen that is gone.
	 */
	public void leave() throws Exception {
		if (!current.isDestroyed()) controller.pause().stop().destroy();
		run(2500);
	}

	/** The system rebuilds the current screen (a turn of the device, or the app's process coming back) from its saved state. */
	public void recreate() throws Exception {
		controller.recreate();
		current = controller.get();
		step();
	}

	public void type(int id, String text) throws Exception {
		TextView v = (TextView) focus(id);
		v.setText(text);
		step();
	}

	/** A touch gives a focusable view the focus, as on a device. */
	public View focus(int id) {
		View v = view(id);
		if (v.isFocusable() && v.requestFocus()) shadowOf(current).setCurrentFocus(v);
		return v;
	}

	public void click(int id) throws Exception {
		View v = focus(id);
		if (!v.isEnabled() || !v.isShown()) throw new AssertionError("cannot click " + current.getResources().getResourceEntryName(id) + "; screen: " + screen());
		v.performClick();
		step();
	}

	/** A user's tap, half a second or more after the last one (the app drops faster taps as double clicks). */
	public void tap(int id) throws Exception {
		run(600);
		click(id);
	}

	/** A tap on the item at this position of a list or grid. */
	public void item(int listId, int position) throws Exception {
		run(600);
		AdapterView<?> list = (AdapterView<?>) view(listId);
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
				list.getItemIdAtPosition(position));
		run(300);
	}

	/** Runs until this text is the latest toast. */
	public void toast(String text) throws Exception {
		until("toast " + text, 10000, () -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	/** Runs until the screen shows this text. */
	public void shows(String text) throws Exception {
		until(text, 10000, () -> texts().contains(text));
	}

	/** The visible texts of the current screen and of a showing dialog. */
	public List<String> texts() {
		List<String> out = new ArrayList<>();
		collect(current.getWindow().getDecorView(), out);
		Dialog d = ShadowDialog.getLatestDialog();
		if (d != null && d.isShowing()) collect(d.getWindow().getDecorView(), out);
		if (popup() != null) collect(popup().getContentView(), out);
		return out;
	}

	private static void collect(View v, List<String> out) {
		if (v.getVisibility() != View.VISIBLE) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
		}
	}

	public String screen() {
		return current.getClass().getSimpleName() + " " + texts() + (ShadowToast.getTextOfLatestToast() == null ? "" : " toast: " + ShadowToast.getTextOfLatestToast());
	}
}
