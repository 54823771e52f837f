/*
 * Exercises the TA activity framework under Robolectric without any back end. A screen registered
 * on the TAApplication under a string resource id is started from the register screen with extras.
 * The layout of an activity is found from its class name, and a field marked for injection holds
 * the same view that findViewById returns. Each test builds its activity with
 * buildActivity(...).setup(), which takes it through create, start and resume.
 */
package com.wellebex.jingyinghui.ta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.wellebex.jingyinghui.R;
import com.wellebex.jingyinghui.application.activity.launch.RegisterActivity;
import com.wellebex.jingyinghui.application.activity.launch.UserTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * TA界面框架：doActivity带Bundle打开注册的界面、按类名加载布局、@TAInjectView注入
 */
@RunWith(RobolectricTestRunner.class)
public class TAActivityTest {

	/** 注册页点用户协议：doActivity(R.string.usertextactivity, bundle)打开用户须知，type=register显示注册协议 */
	@Test
	public void doActivityOpensRegisteredScreenWithBundle() {
		// The cast holds only because the test application is a TAApplication.
		TAApplication app = (TAApplication) RuntimeEnvironment.getApplication();
		// 与LaunchActivity.onPreOnCreate相同的注册
		app.registerActivity(R.string.usertextactivity, UserTextActivity.class);

		RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		register.findViewById(R.id.register_user_text).performClick();

		// Robolectric records the started intent instead of opening the screen, so the screen is
		// built by hand below.
		Intent next = shadowOf(register).getNextStartedActivity();
		assertNotNull(next);
		assertEquals(UserTextActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("register", next.getStringExtra("type"));
		// The register screen finishes itself after it starts the next one.
		assertTrue(register.isFinishing());

		// Passing the recorded intent gives the new activity its type extra.
		UserTextActivity userText = Robolectric.buildActivity(UserTextActivity.class, next).setup().get();
		TextView message = (TextView) userText.findViewById(R.id.message);
		// With type "register" the message shows the user_text string.
		assertEquals(userText.getString(R.string.user_text), message.getText().toString());
	}

	/** 用户须知界面的布局是类名去掉Activity的小写：R.layout.usertext */
	@Test
	public void layoutIsChosenByClassName() {
		// Built without intent extras; only the layout inflation is checked.
		UserTextActivity userText = Robolectric.buildActivity(UserTextActivity.class).setup().get();
		assertNotNull(userText.findViewById(R.id.message));
	}

	/** @TAInjectView(id=R.id.message)的字段注入的是界面上的那个View */
	@Test
	public void injectViewFillsAnnotatedField() throws Exception {
		UserTextActivity userText = Robolectric.buildActivity(UserTextActivity.class).setup().get();
		// The private field is read by reflection, so renaming it breaks this test.
		Field field = UserTextActivity.class.getDeclaredField("messageText");
		field.setAccessible(true);
		assertNotNull(field.get(userText));
		// assertSame requires the very view instance on screen to be injected, not an equal one.
		assertSame(userText.findViewById(R.id.message), field.get(userText));
	}

}
