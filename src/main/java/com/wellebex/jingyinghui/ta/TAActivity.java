/*
 * Base activity for the framework's screens. Each instance registers with the application's
 * activity manager on create and removes itself on destroy. Its layout is found by class name, and
 * annotated view fields are filled right after the layout is set. doActivity and back share the
 * application's activityHistory stack of Intents: doActivity trims the stack and pushes, while
 * back pops and relaunches. Each navigation also finishes the current screen.
 */
package com.wellebex.jingyinghui.ta;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.wellebex.jingyinghui.ta.annotation.TAInjectView;
import com.wellebex.jingyinghui.ta.exception.TANoSuchCommandException;
import com.wellebex.jingyinghui.ta.exception.TANoSuchNameLayoutException;
import com.wellebex.jingyinghui.ta.mvc.common.TAResponse;
import com.wellebex.jingyinghui.ta.util.TALogger;
import com.wellebex.jingyinghui.ta.util.netstate.TANetWorkUtil;

import java.lang.reflect.Field;
import java.util.Locale;
import java.util.Stack;

/**
 * 框架的界面基类。创建顺序：onPreOnCreate -> super.onCreate -> 按类名加载布局(LoginActivity -> R.layout.login)，
 * 注入@TAInjectView -> onAfterSetContentView -> onAfterOnCreate -> 带数据打开时processData。
 * 界面之间用doActivity(R.string.xxx[, Bundle])打开，当前界面随之结束；back()重新打开上一个界面。
 */
public class TAActivity extends FragmentActivity {

	private static final String TAG = "TAActivity";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs before super.onCreate and before any layout exists, so views are not available in
		// this hook.
		onPreOnCreate(savedInstanceState);
		super.onCreate(savedInstanceState);
		getTAApplication().getAppManager().addActivity(this);
		// Resolves to the override below, so injection and onAfterSetContentView finish inside
		// this call, before onAfterOnCreate.
		setContentView(getLayoutId());
		onAfterOnCreate(savedInstanceState);
		Bundle data = getIntent().getExtras();
		if (data != null) {
			TAResponse response = new TAResponse();
			response.setData(data);
			processData(response);
		}
	}

	/**
	 * 类名去掉"Activity"后小写即为布局名
	 */
	private int getLayoutId() {
		// For example, "LoginActivity" becomes "login", and a name without the suffix, such as
		// "HomeTab", becomes "hometab". Locale.ENGLISH keeps the lowercasing the same on every
		// device locale.
		String name = getClass().getSimpleName();
		if (name.endsWith("Activity")) {
			name = name.substring(0, name.length() - "Activity".length());
		}
		name = name.toLowerCase(Locale.ENGLISH);
		int layoutId = getResources().getIdentifier(name, "layout", getPackageName());
		// getIdentifier returns 0 when no such layout exists; throwing makes onCreate fail at once
		// instead of continuing without a layout.
		if (layoutId == 0) {
			throw new RuntimeException(new TANoSuchNameLayoutException("R.layout." + name
					+ " for " + getClass().getName()));
		}
		return layoutId;
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		injectViews();
		onAfterSetContentView();
	}

	/**
	 * 给本类及父类中带@TAInjectView的字段赋上对应id的View
	 */
	private void injectViews() {
		// The loop stops before TAActivity, so fields of this base class are never injected.
		// Private fields at each subclass level are included.
		for (Class<?> cls = getClass(); cls != null && cls != TAActivity.class; cls = cls.getSuperclass()) {
			for (Field field : cls.getDeclaredFields()) {
				TAInjectView injectView = field.getAnnotation(TAInjectView.class);
				// An id of -1 is skipped. If no view has the id, findViewById returns null and the
				// field is set to null.
				if (injectView != null && injectView.id() != -1) {
					field.setAccessible(true);
					try {
						field.set(this, findViewById(injectView.id()));
					} catch (IllegalAccessException e) {
						throw new RuntimeException(e);
					}
				}
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Mirrors addActivity in onCreate, so the manager only tracks live activities.
		getTAApplication().getAppManager().removeActivity(this);
		super.onDestroy();
	}

	public TAApplication getTAApplication() {
		return (TAApplication) getApplication();
	}

	public void doActivity(int resId) {
		doActivity(resId, null);
	}

	/**
	 * 打开getString(resId)下注册的界面，data作为Intent的extras传给它的processData，当前界面结束
	 */
	public void doActivity(int resId, Bundle data) {
		Class<? extends TAActivity> activityClass;
		try {
			// An unregistered resId is only logged; nothing opens and the current activity stays.
			activityClass = getTAApplication().getRegisteredActivity(resId);
		} catch (TANoSuchCommandException e) {
			TALogger.e(TAG, e.getMessage());
			return;
		}
		Intent intent = new Intent(this, activityClass);
		if (data != null) {
			intent.putExtras(data);
		}
		// 目标已在历史中时，去掉它及其后的记录，back()从它回到原来的上一个界面
		Stack<Intent> history = getTAApplication().activityHistory;
		// For example, with history [A, B, C] and opening B, setSize(1) leaves [A], and the push
		// gives [A, B], so back from B returns to A.
		for (int i = 0; i < history.size(); i++) {
			if (activityClass.getName().equals(history.get(i).getComponent().getClassName())) {
				history.setSize(i);
				break;
			}
		}
		history.push(intent);
		startActivity(intent);
		// Finishing after every jump keeps one screen of this flow alive; the history stack, not
		// the system back stack, remembers the path.
		finish();
	}

	/**
	 * 返回：重新打开历史中的上一个界面(带它原来的数据)，结束当前界面；没有上一个时只结束当前界面
	 */
	public void back() {
		Stack<Intent> history = getTAApplication().activityHistory;
		// The pop happens only when the top entry is this class, so a screen opened outside
		// doActivity does not remove another screen's entry.
		if (!history.isEmpty()
				&& getClass().getName().equals(history.peek().getComponent().getClassName())) {
			history.pop();
		}
		if (!history.isEmpty()) {
			// The stored Intent is copied and relaunched with its original extras, so that
			// screen's processData runs again with them.
			startActivity(new Intent(history.peek()));
		}
		finish();
	}

	public void exitApp() {
		getTAApplication().exitApp();
	}

	/** super.onCreate之前调用 */
	protected void onPreOnCreate(Bundle savedInstanceState) {
	}

	/** 布局加载并注入之后调用 */
	protected void onAfterSetContentView() {
	}

	/** onCreate的最后、processData之前调用 */
	protected void onAfterOnCreate(Bundle savedInstanceState) {
	}

	/** 带数据(Bundle)打开时调用，response.getData()为该Bundle */
	public void processData(TAResponse response) {
	}

	/** 网络连上 */
	public void onConnect(TANetWorkUtil.netType type) {
	}

	/** 网络断开 */
	public void onDisConnect() {
	}

}
